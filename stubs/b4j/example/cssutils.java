package b4j.example;

/** Stand-in for the B4X library cssutils, which the page only declares. */
public class cssutils {
}
