/*
 * Is told through a boolean whether something became visible or hidden.
 */
package app.media;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
