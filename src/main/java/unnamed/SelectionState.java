package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SelectionState implements Parcelable {
    public static final Parcelable.Creator<SelectionState> CREATOR = new IndexedCreator(12);
    public ArrayList entries;
    public ArrayList extras;
    public BackStackEntryState[] items;
    public ArrayList labels;
    public ArrayList names;
    public String title;
    public ArrayList tags;
    public int count;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.tags);
        parcel.writeTypedArray(this.items, flags);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.labels);
        parcel.writeTypedList(this.entries);
        parcel.writeTypedList(this.extras);
    }
}
