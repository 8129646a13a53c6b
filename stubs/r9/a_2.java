// Stand-in for a renamed Kotlin runtime helper: a string writer whose toString() is what was written.
package r9;

import java.io.StringWriter;

public final class a_2 extends StringWriter {
}
