/*
 * Runs when the MediaPlayer behind the owning AdInfoFragment's video reports that it is prepared,
 * so playback starts only once the media is ready rather than while it is still loading.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AdInfoFragment owner;

    public VideoPreparedListener(AdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Once the video is prepared, hide the progress bar and start playback.
        AdInfoFragment fragment = this.owner;
        ((ProgressBar) fragment.binding.d_2).setVisibility(View.GONE);
        ((VideoView) fragment.binding.g_2).start();
    }
}
