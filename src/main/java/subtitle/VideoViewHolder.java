/*
 * Wraps a media2 VideoView as a VideoViewCallback; the constructor only stores the view in a final
 * field.
 */
package subtitle;

import androidx.media2.widget.VideoView;

import media.VideoViewController;

/**
 * {@link VideoViewController.VideoViewCallback} that holds a {@link VideoView}.
 */
public class VideoViewHolder implements VideoViewController.VideoViewCallback {
    public final VideoView videoView;

    public VideoViewHolder(VideoView videoView) {
        this.videoView = videoView;
    }
}
