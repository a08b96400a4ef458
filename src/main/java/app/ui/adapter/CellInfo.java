package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the nine-palace (九宫) grid shown by ItemListAdapter: two 0-based star indexes, shown
 * 1-based, and a line of text. The cell holding the day star also carries, for the year, month
 * and day stars in turn, the numeral name, the star's text, its element and its description.
 * Cells travel to the tips and grid screens inside intents, hence Parcelable.
 */
public final class CellInfo implements Parcelable {
	public int firstIndex;
	public int secondIndex;
	public int thirdIndex;
	public String text;
	public String name, secondName;
	public String star, secondStar, thirdStar;
	public String element, secondElement, thirdElement;
	public String description, secondDescription, thirdDescription;

	public static final Creator<CellInfo> CREATOR = new Creator<CellInfo>() {
		@Override
		public CellInfo createFromParcel(Parcel in) {
			CellInfo c = new CellInfo();
			c.firstIndex = in.readInt();
			c.secondIndex = in.readInt();
			c.thirdIndex = in.readInt();
			String[] s = in.createStringArray();
			c.text = s[0]; c.name = s[1]; c.secondName = s[2];
			c.star = s[3]; c.secondStar = s[4]; c.thirdStar = s[5];
			c.element = s[6]; c.secondElement = s[7]; c.thirdElement = s[8];
			c.description = s[9]; c.secondDescription = s[10]; c.thirdDescription = s[11];
			return c;
		}

		@Override
		public CellInfo[] newArray(int size) {
			return new CellInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(firstIndex);
		out.writeInt(secondIndex);
		out.writeInt(thirdIndex);
		out.writeStringArray(new String[]{text, name, secondName, star, secondStar, thirdStar,
				element, secondElement, thirdElement, description, secondDescription, thirdDescription});
	}
}
