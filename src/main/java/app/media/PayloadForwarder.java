/*
 * Wraps a Consumer, fixed at construction, whose consume method takes a ResultPayload.
 */
package app.media;

public final class PayloadForwarder {
    public final Consumer consumer;

    public PayloadForwarder(Consumer consumer) {
        this.consumer = consumer;
    }

    public interface Consumer {
        void consume(ResultPayload payload);
    }
}
