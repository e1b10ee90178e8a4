package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.scene.text.Font;

/**
 * Stand-in for the B4J runtime's NodeWrapper: position, size, text and state of a JavaFX node,
 * and the wiring of its events to the subs named by its event name.
 */
public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
    public double getLeft() {
        return getObject().getLayoutX();
    }

    public void setLeft(double left) {
        getObject().setLayoutX(left);
    }

    public double getTop() {
        return getObject().getLayoutY();
    }

    public void setTop(double top) {
        getObject().setLayoutY(top);
    }

    public double getPrefWidth() {
        return ((Region) getObject()).getPrefWidth();
    }

    public void setPrefWidth(double width) {
        ((Region) getObject()).setPrefWidth(width);
    }

    public double getPrefHeight() {
        return ((Region) getObject()).getPrefHeight();
    }

    public void setPrefHeight(double height) {
        ((Region) getObject()).setPrefHeight(height);
    }

    /** The width that the view was given. */
    public double getWidth() {
        return getPrefWidth();
    }

    public double getHeight() {
        return getPrefHeight();
    }

    public String getText() {
        return getObject() instanceof Labeled l ? l.getText() : ((TextInputControl) getObject()).getText();
    }

    public void setText(String text) {
        if (getObject() instanceof Labeled l)
            l.setText(text);
        else
            ((TextInputControl) getObject()).setText(text);
    }

    public void setTextSize(double size) {
        ((Labeled) getObject()).setFont(Font.font(size));
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        getObject().setDisable(!enabled);
    }

    /**
     * Raises the node's events on the BA's target: Button eventName_Click, TextField
     * eventName_Action and eventName_FocusChanged, Label eventName_MouseClicked and, for each item
     * of a MenuBar, eventName_Action with the item as Sender.
     */
    public static void wire(BA ba, Node node, String eventName) {
        if (node instanceof Button b)
            b.setOnAction(e -> ba.raiseEvent2(b, false, eventName + "_click", false));
        else if (node instanceof TextField t) {
            t.setOnAction(e -> ba.raiseEvent2(t, false, eventName + "_action", false));
            t.focusedProperty().addListener((o, was, is) -> ba.raiseEvent2(t, false, eventName + "_focuschanged", false, is));
        } else if (node instanceof Label l)
            l.setOnMouseClicked(e -> ba.raiseEvent2(l, false, eventName + "_mouseclicked", false, ConvertToWrapper(new MouseEventWrapper(), e)));
        else if (node instanceof MenuBar bar)
            for (Menu menu : bar.getMenus())
                for (MenuItem item : menu.getItems())
                    item.setOnAction(e -> ba.raiseEvent2(item, false, eventName + "_action", false));
    }

    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
    }
}
