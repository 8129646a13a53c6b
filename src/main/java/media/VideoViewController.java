package media;

/** Controls a video view; a holder of the view registers as its callback. */
public interface VideoViewController {
    interface VideoViewCallback {
    }
}
