package com.torlevo.ambushcompanion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Background;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

/** Stand-in for the B4X library class B4XDialog: a template shown over the page under a title bar, with its button. */
public class b4xdialog {
    public Object _title = "";
    public int _titlebarcolor;
    private Pane parent;

    public void _initialize(BA ba, B4XViewWrapper parent) {
        this.parent = (Pane) parent.getObject();
    }

    /** Shows the template over the parent; the yes button ("OK") closes the dialog. */
    public Object _showtemplate(b4xlongtexttemplate template, Object yes, Object no, Object cancel) {
        Label title = new Label(String.valueOf(_title));
        title.setMaxWidth(Double.MAX_VALUE);
        title.setBackground(Background.fill(color(_titlebarcolor)));
        Button ok = new Button(String.valueOf(yes));
        VBox dialog = new VBox(5, title, template.view(), ok);
        dialog.setBackground(Background.fill(Color.WHITE));
        dialog.setMaxSize(Region.USE_PREF_SIZE, Region.USE_PREF_SIZE);
        StackPane overlay = new StackPane(dialog);
        overlay.setPrefSize(parent.getWidth(), parent.getHeight());
        overlay.setBackground(Background.fill(Color.rgb(0, 0, 0, 0.4)));
        ok.setOnAction(e -> parent.getChildren().remove(overlay));
        parent.getChildren().add(overlay);
        return null;
    }

    /** A B4X colour (an ARGB int) as a JavaFX colour. */
    static Color color(int argb) {
        return Color.rgb(argb >> 16 & 255, argb >> 8 & 255, argb & 255, (argb >>> 24) / 255.0);
    }
}
