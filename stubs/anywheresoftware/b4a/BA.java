package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Stand-in for the B4J runtime's BA: the sub table of a class, event raising by sub name and the
 * conversion helpers that the generated code calls.
 */
public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;

    public BA(Object eventsTarget) {
        this.eventsTarget = eventsTarget;
    }

    /** Indexes the class's public "_" methods by their name less the underscore. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1), m);
    }

    /** Calls the sub named by the (lower case) event on the events target; does nothing when there is none. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs.get(event.toLowerCase());
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /** Whole numbers print without a fraction: 5.0 gives "5". */
    public static String NumberToString(double value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : o.toString().charAt(0);
    }

    /** The index of the first value that equals o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(o))
                return i;
        return -1;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
