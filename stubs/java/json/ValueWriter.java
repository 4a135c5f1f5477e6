// Stand-in for Gson's JsonWriter.
package json;

import java.io.IOException;
import java.io.Writer;

public class ValueWriter {
    public final Writer out;

    public ValueWriter(Writer out, String indent, boolean lenient, boolean htmlSafe, boolean serializeNulls) {
        this.out = out;
    }

    /**
     * Writes the raw text here, with no JSON quoting or escaping as Gson does.
     */
    public void write(Object value) throws IOException {
        out.write(String.valueOf(value));
    }

    public void finish() throws IOException {
    }
}
