/*
 * An operation that applyTo runs against a given ListenerRegistry.
 */
package app.media;

public interface RegistryAction {
    void applyTo(ListenerRegistry registry);
}
