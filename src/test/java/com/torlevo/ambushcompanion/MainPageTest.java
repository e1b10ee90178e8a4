/*
 * Drives the program's page end to end, as a user would. start boots the JavaFX toolkit and runs
 * main.start on one Stage, and every test then works on that shared stage, so page state carries
 * from test to test and the BeforeEach step resets it. fx runs view changes on the JavaFX thread
 * and blocks until they finish, and label reads follow on the test thread. Views are found by
 * their fx:id. assertNoCursorLeftOpen opens a second SQLite connection to prove that the page
 * released its read cursors.
 */
package com.torlevo.ambushcompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the page does, driven through its views as a user drives them, on the program that main starts. */
class MainPageTest {
    /**
     * The page's whole text when a lookup finds nothing; tests compare it exactly, so the page's
     * wording and this string must match.
     */
    static final String NOT_EXIST = "This condition doesn't exist in this scenario, or the scenario is not available in the database.";
    /** The copy of the database that the page opens in its data folder. */
    static final Path DATABASE = Path.of(System.getProperty("user.home"), "AmbushCompanion", "AmbushDB.db");
    /**
     * Set once in start on the JavaFX thread; tests read it from their own thread only after fx
     * has waited.
     */
    static Stage stage;

    /**
     * Like Runnable but allowed to throw checked exceptions, so view code passes through fx to the
     * caller unchanged.
     */
    interface Action {
        void run() throws Exception;
    }

    /** Runs the action on the JavaFX thread and waits for it. */
    static void fx(Action action) throws Exception {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // The future carries the outcome back, so a failure on the JavaFX thread, AssertionError
        // included, fails the test instead of being lost there.
        Platform.runLater(() -> {
            try {
                action.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // Throws ExecutionException wrapping the action's throwable, or TimeoutException if the
        // JavaFX thread is still busy after 20 seconds.
        done.get(20, TimeUnit.SECONDS);
    }

    /**
     * T is whatever the caller assigns; a wrong type fails only at the caller's cast, and an
     * unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    static <T extends Node> T view(String id) {
        return (T) stage.getScene().lookup("#" + id);
    }

    static String text(String id) {
        return ((Label) view(id)).getText();
    }

    /**
     * Child n of pnlSightings is box s n; the start test checks that child 7 reads "s7".
     */
    static CheckBox sighting(int n) {
        return (CheckBox) ((Pane) view("pnlSightings")).getChildren().get(n);
    }

    /**
     * Selecting through the selection model fires the combo box's index listener, the same path a
     * user's pick takes, so the page's change handler runs.
     */
    static void pick(String comboId, int index) throws Exception {
        fx(() -> ((ComboBox<?>) view(comboId)).getSelectionModel().select(index));
    }

    /**
     * Indices count from 0, so (0, 0) is column A and row 01; each pick and the button press is
     * its own fx call and is waited for.
     */
    static void checkHex(int column, int row) throws Exception {
        pick("spnColumn", column);
        pick("spnRow", row);
        fx(() -> ((Button) view("btnCheck")).fire());
    }

    /**
     * Calls the Enter handler directly with a null event, so that handler must not read its event.
     */
    static void enterParagraph(String number) throws Exception {
        fx(() -> {
            TextField field = view("txtDPC");
            field.setText(number);
            field.getOnAction().handle(null);
        });
    }

    /**
     * Texts of the reference labels in order; each starts with a space, as in " 102".
     */
    static List<String> referenced() {
        return ((Pane) view("pnlReferenced")).getChildren().stream().map(n -> ((Label) n).getText()).toList();
    }

    /** A cursor left open keeps a read lock on the database file, so no other connection could write it. */
    static void assertNoCursorLeftOpen() throws Exception {
        try (Connection other = DriverManager.getConnection("jdbc:sqlite:" + DATABASE);
                Statement statement = other.createStatement()) {
            // With no busy timeout, a lock held by the page makes the next statement fail at once
            // instead of waiting.
            statement.execute("PRAGMA busy_timeout = 0");
            // An exclusive transaction needs every other connection's read lock released;
            // otherwise SQLite reports the database busy and this throws.
            statement.execute("BEGIN EXCLUSIVE");
            // Releases the lock again so the page can keep using the file.
            statement.execute("ROLLBACK");
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Platform.startup may run only once per JVM and throws IllegalStateException on a second
        // call, hence BeforeAll.
        Platform.startup(() -> { });
        fx(() -> {
            stage = new Stage();
            new main().start(stage);
        });
    }

    @BeforeEach
    void firstMissionAndConditionWithNoSightings() throws Exception {
        // Picking an index that is already selected changes nothing and fires no event, so only a
        // test that moved away from index 0 gets a reset here.
        pick("spnMission", 0);
        pick("spnCondition", 0);
        fx(() -> {
            // The boxes record which sightings are seen (the sighting tests read them), so each
            // test starts with none seen.
            for (int n = 0; n < 10; n++)
                sighting(n).setSelected(false);
        });
    }

    @Test
    void startShowsThePageLaidOutAndFilledFromTheDatabase() {
        assertEquals("Ambush! Companion", stage.getTitle());
        assertTrue(Files.exists(DATABASE));
        assertEquals(List.of("Ambush! mission 1: Sample Patrol", "Ambush! mission 2: Sample Crossing", "Move Out! mission 9: Sample Ridge"),
                ((ComboBox<?>) view("spnMission")).getItems());
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), ((ComboBox<?>) view("spnCondition")).getItems());
        List<?> columns = ((ComboBox<?>) view("spnColumn")).getItems(), rows = ((ComboBox<?>) view("spnRow")).getItems();
        // 25 columns, A to Y, and 19 rows, 01 to 19.
        assertEquals(List.of(25, "A", "Y", 19, "01", "19"), List.of(columns.size(), columns.get(0), columns.get(24), rows.size(), rows.get(0), rows.get(18)));
        assertEquals("s7", sighting(7).getText());
        assertEquals(List.of(12.0, 1.0, 132.0, 51.0), List.of(sighting(0).getLayoutX(), sighting(0).getLayoutY(), sighting(7).getLayoutX(), sighting(7).getLayoutY()));
        Label paragraph = view("txtParagraph");
        assertEquals(List.of(75.0, 155.0, 343.0, 640.0), List.of(view("lblDPC").getLayoutY(), paragraph.getLayoutY(), paragraph.getPrefHeight(), view("spnMission").getLayoutY()));
        assertEquals("0-4", text("lblActivation"));
    }

    @Test
    void checkShowsTheCardOfTheHex() throws Exception {
        fx(() -> ((TextField) view("txtDPC")).setText("12"));
        checkHex(0, 0);
        // Checking hex A01 clears the typed paragraph number, shows NONE as the paragraph
        // reference and M-11 as the movement.
        assertEquals(List.of("(nothing happens)", "NONE", "M-11", ""), List.of(text("txtParagraph"), text("lblParRef"), text("lblMovRef"), ((TextField) view("txtDPC")).getText()));
        checkHex(1, 1);
        // The bracketed numbers are the sightings the card sets: [2 7] checks boxes 2 and 7, as
        // the loop below asserts.
        assertEquals("You hear movement ahead. [2 7]\nRead 102 if you fire, or 103 if you wait. Then 102 again.", text("txtParagraph"));
        assertEquals(List.of(" 101", "M-12"), List.of(text("lblParRef"), text("lblMovRef")));
        assertEquals(List.of(" 102", " 103"), referenced());
        for (int n = 0; n < 10; n++)
            assertEquals(n == 2 || n == 7, sighting(n).isSelected());
        // Run after a card that filled both the boxes and the reference list, so every query on
        // that path must have closed its cursor.
        assertNoCursorLeftOpen();
        // Hex E05 has no card in this scenario.
        checkHex(4, 4);
        assertEquals(NOT_EXIST, text("txtParagraph"));
    }

    @Test
    void sightingCardShowsItsParagraphUntilItsBoxIsChecked() throws Exception {
        checkHex(2, 2);
        assertEquals("A sniper is seen in the ruins. [3]", text("txtParagraph"));
        // The first check set box 3, so the same card now gives "(nothing new)" instead of
        // repeating.
        checkHex(2, 2);
        assertEquals("(nothing new)", text("txtParagraph"));
    }

    /** RE-00 to RE-06 have no paragraph, RE-07 to RE-13 show 105, RE-14 to RE-19 are s1 cards of 106. */
    @Test
    void randomEventShowsTheCardOfTheRoll() throws Exception {
        // Press 0 checks hex D04, whose card rolls the event; later presses roll again through
        // btnRoundsEvent.
        for (int press = 0; press < 12; press++) {
            // Read before the press, because a roll of 14 or more checks box 1, and the expected
            // text depends on the box's state beforehand.
            boolean seen = sighting(1).isSelected();
            if (press == 0)
                checkHex(3, 3);
            else
                fx(() -> ((Button) view("btnRoundsEvent")).fire());
            assertTrue(text("lblParRef").matches(" \\(\\d\\d\\)"), text("lblParRef"));
            // For " (09)", characters 2 and 3 give 9, which lies in 7 to 13 and so expects 105's
            // text.
            int roll = Integer.parseInt(text("lblParRef").substring(2, 4));
            String expected = roll < 7 ? "(nothing happens)" : roll < 14 ? "Shots from the treeline. See 102." : seen ? "(nothing new)" : "A scout is seen. [1]";
            assertEquals(expected, text("txtParagraph"));
            assertEquals("", text("lblMovRef"));
            assertNoCursorLeftOpen();
        }
    }

    @Test
    void enterLooksUpTheTypedParagraph() throws Exception {
        enterParagraph("103");
        assertEquals(List.of("All is quiet. Go back to 101.", "103"), List.of(text("txtParagraph"), text("lblParRef")));
        assertEquals(List.of(" 101"), referenced());
        // 5000 is past the end of the book, so the field is set back to 1000 and that paragraph is
        // shown.
        enterParagraph("5000");
        assertEquals(List.of("The last paragraph of the book.", "1000"), List.of(text("txtParagraph"), ((TextField) view("txtDPC")).getText()));
        // A negative number empties the field and leaves the shown paragraph as it was.
        enterParagraph("-4");
        assertEquals(List.of("The last paragraph of the book.", ""), List.of(text("txtParagraph"), ((TextField) view("txtDPC")).getText()));
        enterParagraph("");
        assertEquals("The last paragraph of the book.", text("txtParagraph"));
    }

    @Test
    void clickOnAReferenceLooksItUp() throws Exception {
        enterParagraph("103");
        // Fires the first reference label's click handler with a null event; 103's first reference
        // is 101, whose card checks box 7.
        fx(() -> ((Pane) view("pnlReferenced")).getChildren().get(0).getOnMouseClicked().handle(null));
        assertEquals(" 101", text("lblParRef"));
        assertTrue(text("txtParagraph").startsWith("You hear movement ahead."));
        assertTrue(sighting(7).isSelected());
    }

    @Test
    void pickedMissionIsTheOneLookedUp() throws Exception {
        checkHex(0, 0);
        pick("spnMission", 1);
        // A new mission clears the card and its reference and shows its own activation level, 0-3.
        assertEquals(List.of("", "", "0-3"), List.of(text("txtParagraph"), text("lblParRef"), text("lblActivation")));
        checkHex(0, 0);
        assertEquals("The bridge is clear. [0]", text("txtParagraph"));
        pick("spnMission", 2);
        checkHex(0, 0);
        assertEquals("The ridge is quiet.", text("txtParagraph"));
    }

    @Test
    void pickedConditionReadsItsActivationLevel() throws Exception {
        checkHex(0, 0);
        // Condition 2 has no activation level, shown as N/A, and the card and movement are
        // cleared.
        pick("spnCondition", 1);
        assertEquals(List.of("", "", "N/A"), List.of(text("txtParagraph"), text("lblMovRef"), text("lblActivation")));
        pick("spnCondition", 2);
        // Picking index 2 alone shows the message, with no hex checked afterwards.
        assertEquals(NOT_EXIST, text("txtParagraph"));
    }

    @Test
    void menuShowsHelpAndAboutUntilOk() throws Exception {
        Pane root = (Pane) stage.getScene().getRoot();
        for (String tag : List.of("About", "Help")) {
            fx(() -> ((MenuBar) view("mnuBar")).getMenus().get(0).getItems().stream().filter(i -> tag.equals(i.getUserData())).findFirst().get().fire());
            // The dialog is the root's second child, an overlay holding a VBox of title, scrolling
            // text and OK button.
            VBox dialog = (VBox) ((StackPane) root.getChildren().get(1)).getChildren().get(0);
            assertEquals("Ambush! Companion", ((Label) dialog.getChildren().get(0)).getText());
            String shown = ((Label) ((ScrollPane) dialog.getChildren().get(1)).getContent()).getText();
            assertTrue(shown.startsWith(tag.equals("About") ? "Ambush! Companion, version 1.0." : "Pick the mission"), shown);
            fx(() -> ((Button) dialog.getChildren().get(2)).fire());
            // OK removes the overlay and leaves only the page, so the loop's second pass starts
            // from the same state.
            assertEquals(1, root.getChildren().size());
        }
    }
}
