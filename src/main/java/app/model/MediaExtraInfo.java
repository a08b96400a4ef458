/*
 * Holds media width, height, duration and orientation, and prints them on one line.
 */
package app.model;

import strings.StringHelpers;

public final class MediaExtraInfo {
    public int width;
    public int height;
    public long duration;
    public String orientation;

    /**
     * The videoThumbnail slot appends a null reference, so it always prints as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaExtraInfo{videoThumbnail='");
        sb.append((Object) null);
        sb.append("', width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", orientation='");
        return StringHelpers.appendAndFinish(sb, this.orientation, "'}");
    }
}
