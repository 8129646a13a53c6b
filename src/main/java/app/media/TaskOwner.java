package app.media;

/** Owns a task; its listener learns whether the task succeeded. */
public final class TaskOwner {
    public final Listener listener;

    public TaskOwner(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onResult(boolean success);
    }
}
