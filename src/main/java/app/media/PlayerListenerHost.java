package app.media;

/**
 * A holder of player listeners (see ListenerRegistry).
 */
public interface PlayerListenerHost {
}
