/*
 * Parses ID3 metadata from an ExtractorInputSource into a zzaav, given a FrameContext.
 */
package app.media;

import com.google.android.gms.internal.ads.zzaav;

import java.io.IOException;

public interface MetadataPeeker {
    zzaav parseId3Metadata(ExtractorInputSource input, FrameContext frameContext) throws IOException;
}
