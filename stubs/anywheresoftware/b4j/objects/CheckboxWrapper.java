package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.CheckBox;

/** Stand-in for the B4J runtime's CheckboxWrapper: a JavaFX CheckBox. */
public class CheckboxWrapper extends NodeWrapper<CheckBox> {
    /**
     * eventName is ignored, so no CheckedChange event is wired, unlike B4J's CheckBox, which
     * raises eventName_CheckedChange.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new CheckBox());
    }

    public boolean getChecked() {
        return getObject().isSelected();
    }

    public void setChecked(boolean checked) {
        getObject().setSelected(checked);
    }
}
