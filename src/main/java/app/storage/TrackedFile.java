/*
 * A File that also carries a modification time, which stays -1 until assigned.
 */
package app.storage;

import java.io.File;

public final class TrackedFile extends File {
    public long modifiedTime = -1L;

    public TrackedFile(File parent, String name) {
        super(parent, name);
    }
}
