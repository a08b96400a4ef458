/*
 * Parcelable group of items with title texts, a count, flags and a timeout, written out by
 * writeToParcel and read back through the CREATOR built from InfoCreator(12).
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class GroupInfo implements Parcelable {
    public static final Parcelable.Creator<GroupInfo> CREATOR = new InfoCreator(12);
    public int count;
    public boolean checked;
    public String subtitle;
    public boolean enabled;
    public ArrayList items;
    public int mode;
    public String content;
    public long timeout;
    public String title;

    /**
     * Defaults are timeout -1, mode 1 and an empty item list. The int constructor below sets none
     * of these, leaving timeout 0, mode 0 and items null.
     */
    public GroupInfo() {
        this.timeout = -1;
        this.items = new ArrayList();
        this.mode = 1;
    }

    /**
     * On a null list, returns a fresh empty list that isn't stored, so items added to it are lost.
     */
    public final ArrayList getItems() {
        ArrayList arrayList = this.items;
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public final String getTitleOrDefault() {
        return TextUtils.isEmpty(this.title) ? "unknown" : this.title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public GroupInfo(int i) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as single bytes 1 or 0, and a reader must consume these fields in
        // exactly this order and these types.
        parcel.writeLong(this.timeout);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.content);
        parcel.writeInt(this.count);
        parcel.writeByte(this.checked ? (byte) 1 : 0);
        parcel.writeTypedList(this.items);
        parcel.writeInt(this.mode);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
    }
}
