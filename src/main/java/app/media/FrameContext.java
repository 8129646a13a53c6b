package app.media;

/** Chooses the ID3 frames that Id3Decoder.decodeFrame keeps. */
public interface FrameContext {
    boolean keep(String frameId);
}
