/*
 * A handle whose single activate method takes no arguments.
 */
package app.media;

public interface SessionHandle {
    void activate();
}
