// Stand-in for the Firebase encoders JSON settings (not served here): indent, line break, space after a colon and whether nulls are written.
package json;

public class WriterOptions {
    public String indent = "";
    public String newline = "";
    public String space = "";
    public boolean serializeNulls;
}
