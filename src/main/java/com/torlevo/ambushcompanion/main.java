package com.torlevo.ambushcompanion;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/** The program's Main module: starts JavaFX and hands the form to B4XPages, which shows the page. */
public class main extends Application {
    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage form) throws Exception {
        form.setScene(new Scene(new Pane()));
        b4xpages._initialize(form);
        form.show();
    }
}
