/*
 * Carries one media item's data as a Parcelable, with several candidate titles and flags saying
 * which one to show. resolveTitle settles those candidates by a fixed precedence. equals treats
 * two items as the same when any one identifier agrees, and records the match in matchedItem.
 * writeToParcel fixes the field order that the CREATOR built from InfoCreator(11) has to read
 * back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ItemInfo implements Parcelable {
    public static final Parcelable.Creator<ItemInfo> CREATOR = new InfoCreator(11);
    public String alias;
    public boolean useAlias;
    public String cover;
    public String customTitle;
    public String displayName;
    public int duration;
    public long endTime;
    public boolean favorite;
    public int frameCount;
    public String fullPath;
    public int height;
    public boolean hidden;
    public boolean locked;
    /**
     * Set by equals to the item last found equal to this one, or to null after a failed
     * comparison; it is not written to the parcel.
     */
    public ItemInfo matchedItem;
    public long recordId;
    public float ratio;
    public long size;
    public long startTime;
    public String tagA;
    public String tagB;
    public int mediaType;
    public int totalCount;
    public int rotation;
    public long updateTime;
    public boolean useLocalized;
    public boolean useFallback;
    public boolean useAltFallback;
    public String fallbackTitle;
    public String localizedTitle;
    public boolean pinned;
    public int listPos;
    public int width;
    public String key;
    public String title;
    public String sourceName;
    public int isVideo;

    /**
     * Later checks override earlier ones. It starts from fallbackTitle (only when
     * hasFallbackTitle) or title, then takes localizedTitle if useLocalized, then any non-empty
     * displayName, then alias if useAlias, and a non-empty customTitle wins over all. For example,
     * with title A, a non-empty displayName B and no customTitle, the result is B. If every
     * candidate is null or empty, the result is title, which may be null.
     */
    public final String resolveTitle() {
        String str;
        if (hasFallbackTitle()) {
            str = this.fallbackTitle;
        } else {
            str = this.title;
        }
        if (this.useLocalized && !TextUtils.isEmpty(this.localizedTitle)) {
            str = this.localizedTitle;
        }
        if (!TextUtils.isEmpty(this.displayName)) {
            str = this.displayName;
        }
        if (this.useAlias && !TextUtils.isEmpty(this.alias)) {
            str = this.alias;
        }
        return !TextUtils.isEmpty(this.customTitle) ? this.customTitle : str;
    }

    public final boolean hasFallbackTitle() {
        return this.useFallback && !TextUtils.isEmpty(this.fallbackTitle);
    }

    /**
     * Uses the same fallbackTitle as hasFallbackTitle, gated by the separate useAltFallback flag;
     * resolveTitle doesn't consult it.
     */
    public final boolean hasAltFallbackTitle() {
        return this.useAltFallback && !TextUtils.isEmpty(this.fallbackTitle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemInfo)) {
            return false;
        }
        ItemInfo itemInfo = (ItemInfo) obj;
        boolean matches = true;
        // Items match when title, key or recordId agree, and any single one suffices.
        // TextUtils.equals counts two nulls as equal, so two items that both lack a title match.
        // The check also writes matchedItem on this object, so every comparison changes state.
        if (!TextUtils.equals(this.title, itemInfo.title) && !TextUtils.equals(this.key, itemInfo.key)
                && this.recordId != itemInfo.recordId) {
            matches = false;
        }
        if (matches) {
            this.matchedItem = itemInfo;
        } else {
            this.matchedItem = null;
        }
        return matches;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as single bytes 1 or 0, and the reader must consume these fields in
        // exactly this order and these types.
        parcel.writeLong(this.recordId);
        parcel.writeString(this.title);
        parcel.writeString(this.key);
        parcel.writeString(this.alias);
        parcel.writeString(this.localizedTitle);
        parcel.writeString(this.fallbackTitle);
        parcel.writeString(this.customTitle);
        parcel.writeString(this.sourceName);
        parcel.writeString(this.displayName);
        parcel.writeLong(this.updateTime);
        parcel.writeByte(this.pinned ? (byte) 1 : 0);
        parcel.writeByte(this.useFallback ? (byte) 1 : 0);
        parcel.writeInt(this.isVideo);
        parcel.writeInt(this.width);
        parcel.writeString(this.fullPath);
        parcel.writeInt(this.totalCount);
        parcel.writeByte(this.hidden ? (byte) 1 : 0);
        parcel.writeByte(this.useLocalized ? (byte) 1 : 0);
        parcel.writeInt(this.listPos);
        parcel.writeInt(this.mediaType);
        parcel.writeInt(this.height);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.frameCount);
        parcel.writeFloat(this.ratio);
        parcel.writeLong(this.size);
        parcel.writeByte(this.useAlias ? (byte) 1 : 0);
        parcel.writeString(this.tagA);
        parcel.writeString(this.tagB);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeString(this.cover);
        parcel.writeByte(this.favorite ? (byte) 1 : 0);
        parcel.writeByte(this.locked ? (byte) 1 : 0);
        parcel.writeByte(this.useAltFallback ? (byte) 1 : 0);
    }
}
