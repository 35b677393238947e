/*
 * Carries a shortcut between components as a Parcelable: writeToParcel writes id, title, uri,
 * iconRes and type in that order, the Parcel constructor reads them back in the same order, and
 * CREATOR rebuilds single items and arrays for Android.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quick-start shortcut: its id, label, the URI it opens and its icon. type tells
 * DrawboardActivity how to start it; each shortcut is started its own way, so type is its id.
 */
public class QuickStartItem implements Parcelable {
    public int id;
    public String title;
    public String uri;
    public int iconRes;
    public int type;

    public QuickStartItem(int id, String title, String uri, int iconRes) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.iconRes = iconRes;
        this.type = id;
    }

    /**
     * Reads must follow writeToParcel's field order exactly; a field added to one side must be
     * added to the other at the same place, or every later field reads the wrong value.
     */
    public QuickStartItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        uri = in.readString();
        iconRes = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(uri);
        dest.writeInt(iconRes);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 says the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<QuickStartItem> CREATOR = new Creator<QuickStartItem>() {
        @Override
        public QuickStartItem createFromParcel(Parcel source) {
            return new QuickStartItem(source);
        }

        @Override
        public QuickStartItem[] newArray(int size) {
            return new QuickStartItem[size];
        }
    };
}
