/*
 * Something that is told through onRejected that it has been rejected.
 */
package app.media;

public interface Rejectable {
    void onRejected();
}
