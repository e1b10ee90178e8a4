package com.torlevo.ambushcompanion;

/** Stand-in for the B4X library xuiviewsutils, which the page only declares. */
public class xuiviewsutils {
}
