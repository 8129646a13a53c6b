/*
 * Base class holding one public, mutable localState object, which RenderHost inherits.
 */
package app.media;

public class LocalStateHolder {
    public Object localState;
}
