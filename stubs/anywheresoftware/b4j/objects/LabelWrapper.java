package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Label;

/** Stand-in for the B4J runtime's LabelWrapper: a JavaFX Label. */
public class LabelWrapper extends NodeWrapper<Label> {
    public void Initialize(BA ba, String eventName) {
        setObject(new Label());
        wire(ba, getObject(), eventName);
    }
}
