package app.ui.calendar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A solar term row: its name, its date ("yyyy-MM-dd"), the lunar date and weekday as text, and
 * the days from the shown day (negative when past). Parcelable, as the calendar page hands its
 * list to FestivalsActivity.
 */
public final class LunarItem implements Parcelable {
    public String title;
    public String dateKey;
    public String lunarLabel;
    public int daysLeft;

    public LunarItem() {
    }

    public LunarItem(Parcel in) {
        title = in.readString();
        dateKey = in.readString();
        lunarLabel = in.readString();
        daysLeft = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(dateKey);
        dest.writeString(lunarLabel);
        dest.writeInt(daysLeft);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LunarItem> CREATOR = new Creator<LunarItem>() {
        @Override
        public LunarItem createFromParcel(Parcel in) {
            return new LunarItem(in);
        }

        @Override
        public LunarItem[] newArray(int size) {
            return new LunarItem[size];
        }
    };
}
