/*
 * Stand-in for the picture selector's video-preview internals (com.luck.picture, not served): a
 * listener kept in a ListenerRegistry that tells its owner when playback completes.
 */
package playback;

public final class PlaybackListener {
    public final Owner owner;

    public PlaybackListener(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void onPlaybackComplete();
    }
}
