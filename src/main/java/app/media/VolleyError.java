/*
 * Checked exception type carried by ErrorWrapper and passed to Request.deliverError.
 */
package app.media;

public class VolleyError extends Exception {
}
