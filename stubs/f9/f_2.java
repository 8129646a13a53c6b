// Stand-in for a renamed Kotlin runtime helper (Intrinsics): null checks, equality, lateinit reads.
package f9;

public final class f_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void c(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void h(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
