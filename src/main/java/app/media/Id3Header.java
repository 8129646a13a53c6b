package app.media;

public final class Id3Header {
    public final int majorVersion;
    /** Set when the whole tag is unsynchronized, which only versions before 4 do. */
    public final boolean unsynchronized;
    public final int framesSize;

    public Id3Header(int majorVersion, boolean unsynchronized, int framesSize) {
        this.majorVersion = majorVersion;
        this.unsynchronized = unsynchronized;
        this.framesSize = framesSize;
    }
}
