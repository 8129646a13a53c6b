package app.media;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Input over a stream whose peeked bytes are kept, so peeking can start again from the read
 * position. The allowEndOfInput flags are unused: an input that ends early always throws
 * EOFException.
 */
public class BufferedExtractorInput implements ExtractorInputSource {
    private final InputStream stream;
    /** The bytes from the read position on that were peeked so far. */
    private byte[] peeked = new byte[0];
    private int peekPosition;

    public BufferedExtractorInput(InputStream stream) {
        this.stream = stream;
    }

    /** Copies the next length bytes after the peek position into target and moves past them. */
    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        advancePeek(length, allowEndOfInput);
        System.arraycopy(peeked, peekPosition - length, target, offset, length);
    }

    public void advancePeek(int length, boolean allowEndOfInput) throws IOException {
        int end = peekPosition + length;
        if (end > peeked.length) {
            int buffered = peeked.length;
            peeked = Arrays.copyOf(peeked, end);
            int read = stream.readNBytes(peeked, buffered, end - buffered);
            if (read < end - buffered) {
                peeked = Arrays.copyOf(peeked, buffered + read);
                throw new EOFException();
            }
        }
        peekPosition = end;
    }

    @Override
    public void resetPeek() {
        peekPosition = 0;
    }
}
