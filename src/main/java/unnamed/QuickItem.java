/*
 * Parcelable record of a kind, title, subtitle and count; CREATOR rebuilds it by reading the
 * fields in the order writeToParcel wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuickItem implements Parcelable
{
    public static final Creator<QuickItem> CREATOR;

    public int kind;
    public String title;
    public String subtitle;
    public int count;

    public QuickItem()
    {
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The order is kind, count, title, subtitle, and createFromParcel must read in the same
        // order or the values shift.
        parcel.writeInt(kind);
        parcel.writeInt(count);
        parcel.writeString(title);
        parcel.writeString(subtitle);
    }

    /**
     * Leaves kind at its default of 0.
     */
    public QuickItem(String title, String subtitle, int count)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    /**
     * Builds an item with every field at its default, for CREATOR to fill.
     */
    public QuickItem(int ignored)
    {
    }

    static 
    {
        CREATOR = new Creator() {


            public QuickItem createFromParcel(Parcel parcel)
            {
                QuickItem item = new QuickItem(0);
                item.kind = parcel.readInt();
                item.count = parcel.readInt();
                // Title and subtitle may be null, because Parcel's string read and write carry
                // null through.
                item.title = parcel.readString();
                item.subtitle = parcel.readString();
                return item;
            }

            public QuickItem[] newArray(int size)
            {
                return new QuickItem[size];
            }

        }
;
    }
}
