package app.media;

/** Marks a factory of media components. */
public interface ComponentFactory {
}
