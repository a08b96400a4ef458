package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the day's five lucky gods for the compass: its one-character label (财), its title
 * (财神), its value text, the direction it sits in (正东 ...) and that direction in degrees.
 * Lists of these travel to the compass screen inside an intent, hence Parcelable.
 */
public final class FortuneItem implements Parcelable {
    public String label;
    public String title;
    public String value;
    public String direction;
    public int degrees;

    public FortuneItem() {
    }

    public static final Creator<FortuneItem> CREATOR = new Creator<FortuneItem>() {
        @Override
        public FortuneItem createFromParcel(Parcel in) {
            FortuneItem item = new FortuneItem();
            item.label = in.readString();
            item.title = in.readString();
            item.value = in.readString();
            item.direction = in.readString();
            item.degrees = in.readInt();
            return item;
        }

        @Override
        public FortuneItem[] newArray(int size) {
            return new FortuneItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(label);
        out.writeString(title);
        out.writeString(value);
        out.writeString(direction);
        out.writeInt(degrees);
    }
}
