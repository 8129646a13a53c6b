/*
 * Holds the RemoteService given at construction in a final field.
 */
package app.media;

public final class ServiceBinding {
    public final RemoteService service;

    public ServiceBinding(RemoteService service) {
        this.service = service;
    }
}
