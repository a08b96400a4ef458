/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * preview page of a video, with its player, seek bar and play button.
 */
package app.gallery.holder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.IOException;

public final class VideoPlayerHolder {
    public final MediaPlayer player = new MediaPlayer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Source source = new Source();
    public SeekBar seekBar;
    public ImageView playButton;
    public View controls;
    /** Moves the seek bar along while playing. */
    public Runnable progressTask;
    public boolean paused;

    /** The path of the video the page shows. */
    public static final class Source {
        public String path;

        public void setSource(String path) {
            this.path = path;
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void updateState(boolean playing) {
        playButton.setSelected(playing);
    }

    public void showControls(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void startPlayback(VideoPlayerHolder holder, String path) throws IOException {
        holder.player.reset();
        holder.player.setDataSource(path);
        holder.player.prepare();
        holder.player.start();
        holder.paused = false;
        holder.updateState(true);
        holder.handler.post(holder.progressTask);
    }
}
