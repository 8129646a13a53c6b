package app.media;

/** Media input that can be peeked ahead of its read position. */
public interface ExtractorInputSource {
    /** Brings the peek position back to the read position. */
    void resetPeek();
}
