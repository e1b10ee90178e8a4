package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LayoutBuilder;
import anywheresoftware.b4j.objects.NodeWrapper;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

/** Stand-in for the B4X XUI library's B4XView: any JavaFX node, a Pane when it holds views. */
public class B4XViewWrapper extends NodeWrapper<Node> {
    /**
     * Adds the layout Files/name.fxml to this pane. Each node with an fx:id is bound to the
     * page's field "_" + its lower-case id, where there is one (a custom view such as b4xcombobox
     * gets the node through its _designercreateview), its events are raised under that id, and the
     * designer script LS_name of the page's package arranges the views.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/Files/" + name + ".fxml"));
        Pane pane = (Pane) getObject();
        pane.getChildren().add(loader.load());
        Object page = ba.eventsTarget;
        LayoutBuilder.LayoutData views = new LayoutBuilder.LayoutData();
        for (Map.Entry<String, Object> entry : loader.getNamespace().entrySet()) {
            if (!(entry.getValue() instanceof Node node))
                continue;
            String id = entry.getKey().toLowerCase();
            views.put(id, ConvertToWrapper(new NodeWrapper<>(), node));
            wire(ba, node, id);
            Field field;
            try {
                field = page.getClass().getField("_" + id);
            } catch (NoSuchFieldException e) {
                continue;
            }
            Object view = field.get(page);
            if (view instanceof NodeWrapper<?> wrapper)
                ConvertToWrapper(wrapper, node);
            else
                view.getClass().getMethod("_designercreateview", Object.class, BA.class, String.class).invoke(view, node, ba, id);
        }
        Class.forName(page.getClass().getPackageName() + ".designerscripts.LS_" + name.toLowerCase())
                .getMethod("LS_general", LayoutBuilder.LayoutData.class, int.class, int.class, float.class)
                .invoke(null, views, (int) pane.prefWidth(-1), (int) pane.prefHeight(-1), 1f);
    }

    public void AddView(Node view, double left, double top, double width, double height) {
        ((Pane) getObject()).getChildren().add(view);
        view.setLayoutX(left);
        view.setLayoutY(top);
        ((Region) view).setPrefSize(width, height);
    }

    public void RemoveAllViews() {
        ((Pane) getObject()).getChildren().clear();
    }

    public void SelectAll() {
        ((TextInputControl) getObject()).selectAll();
    }

    public static class XUI {
        public static final int Color_Black = 0xFF000000;
        private String defaultFolder;

        /** Makes the folder app under the user's home and selects it as the default folder. */
        public void SetDataFolder(String app) throws IOException {
            defaultFolder = Files.createDirectories(Path.of(System.getProperty("user.home"), app)).toString();
        }

        public String getDefaultFolder() {
            return defaultFolder;
        }

        public int Color_ARGB(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}
