package app.media;

import com.google.android.gms.internal.ads.zzabx;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import media.ParsableByteArray;

/** Frames of an ID3v2 tag. A version 2 frame header is a 3-byte id and a 3-byte size; later ones add a byte to the id and to the size and 2 flag bytes. */
public final class Id3Decoder {
    /** Text encodings by the byte that starts a text frame. */
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    /** Drops each 0x00 that follows 0xFF in the length bytes from the position on and returns the new length. */
    public static int removeUnsynchronization(ParsableByteArray data, int length) {
        byte[] bytes = data.data;
        int start = data.getPosition();
        int end = start + length;
        for (int i = start; i + 1 < end; i++) {
            if (bytes[i] == (byte) 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, end - i - 2);
                end--;
            }
        }
        return end - start;
    }

    /** Whether every frame before the padding fits in the bytes left. The position is kept. */
    public static boolean validateFrames(ParsableByteArray data, int majorVersion, int frameHeaderSize, boolean unsignedFrameSize) {
        int start = data.getPosition();
        try {
            // A zero byte where a frame id would start begins the padding.
            while (data.bytesLeft() >= frameHeaderSize && data.data[data.getPosition()] != 0) {
                data.skipBytes(majorVersion == 2 ? 3 : 4);
                long size = readFrameSize(data, majorVersion, unsignedFrameSize);
                data.skipBytes(majorVersion == 2 ? 0 : 2);
                if (size < 0 || size > data.bytesLeft()) {
                    return false;
                }
                data.skipBytes((int) size);
            }
            return true;
        } finally {
            data.setPosition(start);
        }
    }

    /**
     * Reads one frame and always moves past it. A text frame (id starting with T) gives its
     * text (a TXXX frame its description, a 0 char and its value), any other frame its bytes.
     * Padding, a compressed or encrypted frame, a text frame with no known encoding and a frame
     * that frameContext does not keep give null.
     */
    public static zzabx decodeFrame(int majorVersion, ParsableByteArray data, boolean unsignedFrameSize, int frameHeaderSize, FrameContext frameContext) {
        byte[] bytes = data.data;
        if (bytes[data.getPosition()] == 0) {
            data.skipBytes(data.bytesLeft());
            return null;
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        String id = new String(bytes, data.getPosition(), idLength, StandardCharsets.ISO_8859_1);
        data.skipBytes(idLength);
        int size = (int) readFrameSize(data, majorVersion, unsignedFrameSize);
        int flags = majorVersion == 2 ? 0 : data.readUnsignedByte() << 8 | data.readUnsignedByte();
        int start = data.getPosition();
        int end = start + size;
        zzabx frame = null;
        if ((flags & (majorVersion == 4 ? 0x0C : 0xC0)) == 0 && (frameContext == null || frameContext.keep(id))) {
            if (majorVersion == 4 && (flags & 0x02) != 0) {
                // Version 4 unsynchronizes frame by frame.
                size = removeUnsynchronization(data, size);
            }
            frame = id.charAt(0) == 'T'
                    ? size < 1 || (bytes[start] & 0xFF) >= ENCODINGS.length ? null : new zzabx(id, text(id, bytes, start, size), null)
                    : new zzabx(id, null, Arrays.copyOfRange(bytes, start, start + size));
        }
        data.setPosition(end);
        return frame;
    }

    /** An encoding byte, then text up to its terminator; in TXXX, a description and a value, each ended so. */
    private static String text(String id, byte[] bytes, int start, int size) {
        String text = new String(bytes, start + 1, size - 1, ENCODINGS[bytes[start]]);
        int terminator = text.indexOf(0);
        if (id.equals("TXXX")) {
            // The value after the description's terminator has its own byte order mark in UTF-16.
            text = text.replace("\0\uFEFF", "\0");
            terminator = text.indexOf(0, terminator + 1);
        }
        return terminator < 0 ? text : text.substring(0, terminator);
    }

    /** 24 bits in version 2, else 32, synchsafe in version 4 unless unsigned; -1 for a synchsafe size with a high bit set. */
    private static long readFrameSize(ParsableByteArray data, int majorVersion, boolean unsigned) {
        if (majorVersion == 2) {
            return data.readUnsignedInt24();
        }
        long size = data.readInt() & 0xFFFFFFFFL;
        if (majorVersion < 4 || unsigned) {
            return size;
        }
        return (size & 0x80808080L) != 0 ? -1 : size & 0x7F | size >> 1 & 0x3F80 | size >> 2 & 0x1FC000 | size >> 3 & 0xFE00000;
    }
}
