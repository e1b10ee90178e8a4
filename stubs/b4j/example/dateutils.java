package b4j.example;

/** Stand-in for the B4X library dateutils, which the page only declares. */
public class dateutils {
}
