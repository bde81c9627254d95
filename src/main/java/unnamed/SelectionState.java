/*
 * Parcelable holding string lists, a typed back-stack array, an index and an active identifier.
 * writeToParcel fixes the field order, and the IndexedCreator behind CREATOR must read the fields
 * back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SelectionState implements Parcelable {
    public static final Parcelable.Creator<SelectionState> CREATOR = new IndexedCreator(12);
    public ArrayList backStackStates;
    public ArrayList launchedFragments;
    public BackStackEntryState[] backStack;
    public ArrayList backStackStateKeys;
    public ArrayList active;
    public String primaryNavActiveWho;
    public ArrayList added;
    public int backStackIndex;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of the eight writes is the wire format. Reordering or inserting a field breaks
        // reading any parcel written earlier in the same process.
        parcel.writeStringList(this.active);
        parcel.writeStringList(this.added);
        // writeTypedArray records null as a length of -1, so a null backStack survives the round
        // trip.
        parcel.writeTypedArray(this.backStack, flags);
        parcel.writeInt(this.backStackIndex);
        parcel.writeString(this.primaryNavActiveWho);
        parcel.writeStringList(this.backStackStateKeys);
        parcel.writeTypedList(this.backStackStates);
        parcel.writeTypedList(this.launchedFragments);
    }
}
