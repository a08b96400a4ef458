/*
 * Keeps listeners in a copy-on-write list, so iteration sees a stable snapshot.
 */
package app.media;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry implements PlayerListenerHost{
	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

}
