/*
 * When playback ends, resets the player, notifies the owner of each registered listener, then sets
 * the holder format twice.
 */
package app.media;

import android.media.MediaPlayer;

import com.luck.picture.lib.widget.MediaPlayerView;

import playback.PlaybackListener;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	public final ListenerRegistry registry;
	public final MediaPlayerView mediaView;


	public PlayerCompletionListener(ListenerRegistry registry, MediaPlayerView mediaView){
		this.registry = registry;
		this.mediaView = mediaView;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		int i;
		mp.reset();
		// toArray takes a snapshot, and every entry must be a PlaybackListener or the cast throws.
		Object[] snapshot = this.registry.listeners.toArray();
		for(i=0 ;i<snapshot.length;i++){
			((PlaybackListener) snapshot[i]).owner.onPlaybackComplete();
		}
		this.mediaView.b.getHolder().setFormat(-1);
		// The second call decides the format that stays set.
		this.mediaView.b.getHolder().setFormat(-2);
	}


}
