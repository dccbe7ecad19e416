/*
 * Restarts the fragment's bound VideoView each time playback completes, so the video plays again
 * from its start.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AdInfoFragment fragment;

    public VideoCompletionListener(AdInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ((VideoView) this.fragment.binding.g_2).start();
    }
}
