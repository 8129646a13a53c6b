/*
 * Gives access to an object's local state, typed as Object.
 */
package state;

public interface StateSupplier {
    Object getLocalState();
}
