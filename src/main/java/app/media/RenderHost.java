package app.media;

/** Hosts rendering and holds its local state. */
public class RenderHost extends LocalStateHolder {
}
