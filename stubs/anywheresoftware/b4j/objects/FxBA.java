package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4J runtime's FxBA: the BA of a JavaFX class. */
public class FxBA extends BA {
    public FxBA(String packageName, String className, Object eventsTarget) {
        super(eventsTarget);
    }
}
