package com.torlevo.ambushcompanion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

/**
 * Stand-in for the B4X library class B4XComboBox over a JavaFX ComboBox. Only a pick by the user
 * raises eventName_SelectedIndexChanged(index); setting the items selects the first one.
 */
public class b4xcombobox {
    private ComboBox<String> comboBox;
    private boolean settingByCode;

    @SuppressWarnings("unchecked")
    public void _designercreateview(Object base, BA ba, String eventName) {
        comboBox = (ComboBox<String>) base;
        comboBox.getSelectionModel().selectedIndexProperty().addListener((o, was, index) -> {
            if (!settingByCode)
                ba.raiseEvent2(comboBox, false, eventName + "_selectedindexchanged", false, index.intValue());
        });
    }

    public void _setitems(List items) {
        settingByCode = true;
        comboBox.getItems().clear();
        for (int i = 0; i < items.getSize(); i++)
            comboBox.getItems().add(String.valueOf(items.Get(i)));
        comboBox.getSelectionModel().selectFirst();
        settingByCode = false;
    }

    public void _setselectedindex(int index) {
        settingByCode = true;
        comboBox.getSelectionModel().select(index);
        settingByCode = false;
    }

    public int _getselectedindex() {
        return comboBox.getSelectionModel().getSelectedIndex();
    }

    public String _getselecteditem() {
        return comboBox.getValue();
    }
}
