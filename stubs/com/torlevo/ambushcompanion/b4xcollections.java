package com.torlevo.ambushcompanion;

/** Stand-in for the B4X library b4xcollections, which the page only declares. */
public class b4xcollections {
}
