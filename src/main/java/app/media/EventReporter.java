/*
 * Reports an int event code together with a long value and an Exception.
 */
package app.media;

public interface EventReporter {
    void report(int event, long value, Exception exc);
}
