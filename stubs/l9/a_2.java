// Stand-in for a renamed Kotlin runtime helper (Charsets): a is UTF-8.
package l9;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
