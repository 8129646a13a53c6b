/*
 * Receives the Exception of a failed operation through onFailure.
 */
package app.media;

public interface FailureHandler {
    void onFailure(Exception exc);
}
