package app.history;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One "today in history" event: the year (negative for BC), its title, a link to read more and
 * the kind of event. Parcelable, as the list travels to TodayInHistoryActivity in an intent.
 */
public final class HistoryItem implements Parcelable {
    public int year;
    public String title;
    public String link;
    public String type;

    public HistoryItem() {
    }

    public HistoryItem(Parcel in) {
        year = in.readInt();
        title = in.readString();
        link = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
