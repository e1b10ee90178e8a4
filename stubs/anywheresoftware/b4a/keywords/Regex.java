package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the B4J runtime's Regex: the matcher over java.util.regex. */
public class Regex {
    public MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.matcher = Pattern.compile(pattern).matcher(text);
        return m;
    }

    public static class MatcherWrapper {
        private Matcher matcher;

        public boolean Find() {
            return matcher.find();
        }

        public String getMatch() {
            return matcher.group();
        }
    }
}
