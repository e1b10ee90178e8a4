package anywheresoftware.b4j.objects;

import java.util.HashMap;

/** Stand-in for the B4J runtime's LayoutBuilder: the views of a layout by their lower-case name, for its designer script. */
public class LayoutBuilder {
    public static class LayoutData extends HashMap<String, NodeWrapper<?>> {
    }
}
