// Stand-in for Gson's writer settings (indent, lenient, HTML-safe, serialize nulls).
package json;

public class WriterSettings {
    public String indent;
    public boolean lenient;
    public boolean htmlSafe;
    public boolean serializeNulls;
}
