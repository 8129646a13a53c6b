// Stand-in for a renamed Kotlin runtime helper (readText): reads a Reader to its end.
package d;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class h_2 {
    public static String e(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        reader.transferTo(writer);
        return writer.toString();
    }
}
