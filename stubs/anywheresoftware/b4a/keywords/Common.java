package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for the B4J runtime's Common: the keywords that the generated code calls. */
public class Common {
    public static final boolean True = true, False = false;
    public static final FileSystem File = new FileSystem();
    public static final Regex Regex = new Regex();

    /** A dip is one pixel on the desktop. */
    public static int DipToCurrent(int dips) {
        return dips;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** A random number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** Files in folders; DirAssets is the classpath folder Files/. */
    public static class FileSystem {
        private static final String ASSETS = "AssetsDir";

        public String getDirAssets() {
            return ASSETS;
        }

        private InputStream open(String dir, String name) throws IOException {
            return dir.equals(ASSETS) ? Common.class.getResourceAsStream("/Files/" + name) : Files.newInputStream(Path.of(dir, name));
        }

        public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
            try (InputStream in = open(dirSource, fileSource)) {
                Files.copy(in, Path.of(dirTarget, fileTarget), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        public String ReadString(String dir, String name) throws IOException {
            try (InputStream in = open(dir, name)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}
