package com.torlevo.ambushcompanion;

import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Background;

/** Stand-in for the B4X library class B4XLongTextTemplate: a long text that scrolls, for b4xdialog. */
public class b4xlongtexttemplate {
    public String _text = "";
    public customlistview _customlistview1 = new customlistview();
    private int width, height;

    public void _initialize(BA ba) {
    }

    public void _resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The text in the list's colours, wrapped and scrolling within the template's size. */
    Node view() {
        Label text = new Label(_text);
        text.setWrapText(true);
        text.setMaxWidth(Double.MAX_VALUE);
        text.setTextFill(b4xdialog.color(_customlistview1._defaulttextcolor));
        text.setBackground(Background.fill(b4xdialog.color(_customlistview1._defaulttextbackgroundcolor)));
        ScrollPane list = new ScrollPane(text);
        list.setFitToWidth(true);
        list.setPrefSize(width, height);
        return list;
    }
}
