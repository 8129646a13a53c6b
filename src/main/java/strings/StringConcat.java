package strings;

public final class StringConcat {
    /** prefix followed by value; capacity sizes the buffer. */
    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
