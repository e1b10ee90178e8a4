package com.torlevo.ambushcompanion;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.stage.Stage;

/** Stand-in for the B4X library B4XPages: the program's one page, on the form that main hands in. */
public class b4xpages {
    private static Stage form;
    private static b4xmainpage mainPage;

    /** Creates the page, initializes it and raises its B4XPage_Created with the form's root. */
    public static void _initialize(Stage stage) throws Exception {
        form = stage;
        mainPage = new b4xmainpage();
        mainPage._initialize(null);
        B4XViewWrapper root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), stage.getScene().getRoot());
        mainPage.callSub("B4XPAGE_CREATED", null, new Object[] {root});
    }

    public static b4xmainpage _mainpage() {
        return mainPage;
    }

    public static void _settitle(Object page, String title) {
        form.setTitle(title);
    }
}
