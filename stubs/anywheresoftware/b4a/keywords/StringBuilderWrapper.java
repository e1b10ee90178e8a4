package anywheresoftware.b4a.keywords;

/** Stand-in for the B4J runtime's StringBuilder; its string is its text. */
public class StringBuilderWrapper {
    private StringBuilder sb;

    public void Initialize() {
        sb = new StringBuilder();
    }

    public StringBuilderWrapper Append(String text) {
        sb.append(text);
        return this;
    }

    public StringBuilderWrapper Insert(int offset, String text) {
        sb.insert(offset, text);
        return this;
    }

    public String ToString() {
        return sb.toString();
    }

    @Override
    public String toString() {
        return ToString();
    }
}
