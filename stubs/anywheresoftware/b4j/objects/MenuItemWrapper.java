package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;

/** Stand-in for the B4J runtime's MenuItemWrapper: the menu bar and its items, whose tag is their userData. */
public class MenuItemWrapper {
    public static class MenuBarWrapper extends NodeWrapper<MenuBar> {
    }

    public static class ConcreteMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
        public Object getTag() {
            return getObject().getUserData();
        }
    }
}
