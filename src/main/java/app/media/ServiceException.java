/*
 * A checked exception that can only be built from a wrapped cause.
 */
package app.media;

public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
