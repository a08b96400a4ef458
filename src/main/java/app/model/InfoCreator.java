/*
 * Rebuilds ItemInfo or GroupInfo objects from a Parcel, choosing the class from kind, and makes
 * arrays of the matching type. Each reader takes the values in one fixed order, which must stay in
 * step with what the class writes, or every later field gets a shifted value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator shared by several model classes; kind picks the class: 11 ItemInfo,
 * 12 GroupInfo. Each reader consumes the fields in the order the class's writeToParcel writes
 * them.
 */
public final class InfoCreator implements Parcelable.Creator {
    /**
     * Only 11 is tested; 12 and any other value all produce GroupInfo.
     */
    public final int kind;

    public InfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 11:
                return readItem(parcel);
            default:
                return readGroup(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new ItemInfo[size];
            default:
                return new GroupInfo[size];
        }
    }

    /**
     * Reads 35 values in sequence; booleans travel as one byte each, and any non-zero byte means
     * true.
     */
    private static ItemInfo readItem(Parcel parcel) {
        ItemInfo item = new ItemInfo();
        item.recordId = parcel.readLong();
        item.title = parcel.readString();
        item.key = parcel.readString();
        item.alias = parcel.readString();
        item.localizedTitle = parcel.readString();
        item.fallbackTitle = parcel.readString();
        item.customTitle = parcel.readString();
        item.sourceName = parcel.readString();
        item.displayName = parcel.readString();
        item.updateTime = parcel.readLong();
        item.pinned = parcel.readByte() != 0;
        item.useFallback = parcel.readByte() != 0;
        // isVideo travels as an int, not as a boolean byte.
        item.isVideo = parcel.readInt();
        item.width = parcel.readInt();
        item.fullPath = parcel.readString();
        item.totalCount = parcel.readInt();
        item.hidden = parcel.readByte() != 0;
        item.useLocalized = parcel.readByte() != 0;
        item.listPos = parcel.readInt();
        item.mediaType = parcel.readInt();
        item.height = parcel.readInt();
        item.rotation = parcel.readInt();
        item.duration = parcel.readInt();
        item.frameCount = parcel.readInt();
        // ratio is the only float in the sequence, between the int frameCount and the long size.
        item.ratio = parcel.readFloat();
        item.size = parcel.readLong();
        item.useAlias = parcel.readByte() != 0;
        item.tagA = parcel.readString();
        item.tagB = parcel.readString();
        item.startTime = parcel.readLong();
        item.endTime = parcel.readLong();
        item.cover = parcel.readString();
        item.favorite = parcel.readByte() != 0;
        item.locked = parcel.readByte() != 0;
        item.useAltFallback = parcel.readByte() != 0;
        return item;
    }

    private static GroupInfo readGroup(Parcel parcel) {
        GroupInfo group = new GroupInfo(0);
        group.timeout = parcel.readLong();
        group.title = parcel.readString();
        group.subtitle = parcel.readString();
        group.content = parcel.readString();
        group.count = parcel.readInt();
        group.checked = parcel.readByte() != 0;
        // The nested item list sits mid-stream, so mode and enabled are read only after all of its
        // items; a list written as null (length -1) comes back as null.
        group.items = parcel.createTypedArrayList(ItemInfo.CREATOR);
        group.mode = parcel.readInt();
        group.enabled = parcel.readByte() != 0;
        return group;
    }
}
