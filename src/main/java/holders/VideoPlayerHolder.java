package holders;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A video page of the picture preview: its player, the played-time label, the progress bar and
 * the handler that ticks them.
 */
public final class VideoPlayerHolder {
    public MediaPlayer player;
    public TextView timeText;
    public SeekBar seekBar;
    public Handler handler;
}
