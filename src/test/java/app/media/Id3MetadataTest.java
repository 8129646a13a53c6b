package app.media;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.zzaav;
import com.google.android.gms.internal.ads.zzabx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Id3MetadataTest {
    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) {
                out.writeBytes(((String) part).getBytes());
            } else if (part instanceof byte[]) {
                out.writeBytes((byte[]) part);
            } else {
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    /** A tag header, sizes under 128 being synchsafe as they are, then the body. */
    private static byte[] tag(int version, int flags, byte[] body) {
        return bytes("ID3", version, 0, flags, 0, 0, 0, body.length, body);
    }

    private static byte[] frame(String id, byte[] body) {
        return bytes(id, 0, 0, 0, body.length, 0, 0, body);
    }

    /** Parses data followed by bytes that are no tag, and checks that the next peek starts there. */
    private static zzaav parse(byte[] data) throws IOException {
        BufferedExtractorInput input = new BufferedExtractorInput(new ByteArrayInputStream(bytes(data, "xyz0123456789")));
        zzaav metadata = new CallbackAdapter(0).parseId3Metadata(input, null);
        byte[] next = new byte[3];
        input.peekFully(next, 0, 3, false);
        assertEquals("xyz", new String(next));
        return metadata;
    }

    @Test
    public void decodesFirstTagAndPeeksPastAll() throws IOException {
        // An empty text frame and one with an unknown encoding decode to nothing and are dropped.
        byte[] frames = bytes(frame("TIT2", bytes(3, "Title", 0)), frame("TXXX", bytes(3, "lang", 0, "ja-JP")),
                frame("TIT3", new byte[0]), frame("TPE1", bytes(7, "x")), frame("PRIV", bytes(1, 2, 3)));
        zzaav metadata = parse(bytes(tag(4, 0x40, bytes(0, 0, 0, 6, 1, 0, frames, 0, 0)),
                tag(4, 0, frame("TALB", bytes(0, "Second")))));
        assertEquals(3, metadata.frames.size());
        zzabx title = metadata.frames.get(0), user = metadata.frames.get(1), priv = metadata.frames.get(2);
        assertEquals("TIT2 Title PRIV", title.id + " " + title.text + " " + priv.id);
        assertEquals("TXXX lang\0ja-JP", user.id + " " + user.text);
        assertArrayEquals(new byte[] {1, 2, 3}, priv.data);

        // Version 3, unsynchronized: the 0x00 after 0xFF is dropped before frames are read.
        zzaav unsynced = parse(tag(3, 0x80, bytes("TIT2", 0, 0, 0, 4, 0, 0, 0, "a", 0xFF, 0, "b")));
        assertEquals("a\u00FFb", unsynced.frames.get(0).text);
    }

    @Test
    public void noTagOrUnsupportedVersionGivesNull() throws IOException {
        assertNull(parse(new byte[0]));
        assertNull(parse(tag(5, 0, frame("TIT2", bytes(0, "Title")))));
    }
}
