package model;

/** The meridian ruling one two-hour period, its role and the health advice for that time. */
public final class AlmanacEntry {
    public final String meridian;
    public final String role;
    public final String advice;

    public AlmanacEntry(String meridian, String role, String advice) {
        this.meridian = meridian;
        this.role = role;
        this.advice = advice;
    }
}
