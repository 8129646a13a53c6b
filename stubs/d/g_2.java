// Stand-in for a renamed Kotlin runtime helper (closeFinally): closes, keeping a pending throwable.
package d;

import java.io.Closeable;
import java.io.IOException;

public final class g_2 {
    public static void e(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
