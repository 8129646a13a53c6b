package media;

/** A byte array read big-endian from a position up to a limit. */
public final class ParsableByteArray {
    public final byte[] data;
    private int position;
    private int limit;

    /** The trailing int of both constructors is unused. */
    public ParsableByteArray(int length, int unused) {
        this(new byte[length], length, unused);
    }

    public ParsableByteArray(byte[] data, int limit, int unused) {
        this.data = data;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedInt24();
    }

    /** Four bytes of which only the low 7 bits count. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | readUnsignedByte() & 0x7F;
        }
        return value;
    }
}
