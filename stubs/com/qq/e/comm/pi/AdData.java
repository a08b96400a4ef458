/*
 * Stand-in for the GDT ad SDK (not rebuilt): what an ad view shows. A placeholder has no
 * properties, so getProperty (for example the VideoPlayer) gives null.
 */
package com.qq.e.comm.pi;

public final class AdData {
    private final String title;
    private final String desc;
    private final int adPatternType;

    public AdData(String title, String desc, int adPatternType) {
        this.title = title;
        this.desc = desc;
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public <T> T getProperty(Class<T> type) {
        return null;
    }

    public interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
