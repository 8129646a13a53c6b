/*
 * A single callback that passes a text message on.
 */
package messaging;

public interface MessageSink {
    void forward(String message);
}
