/*
 * Holds the EventReporter given at construction in a final field.
 */
package app.media;

public final class ReportHolder {
    public final EventReporter reporter;

    public ReportHolder(EventReporter reporter) {
        this.reporter = reporter;
    }
}
