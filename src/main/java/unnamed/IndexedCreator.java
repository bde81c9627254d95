/*
 * Creator of saved states: kind 12 is the SelectionState. Its back stack entries and typed lists
 * are written without their types, and nothing here knows how to read them back, so a parcel is
 * not turned into a SelectionState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator<SelectionState> {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SelectionState createFromParcel(Parcel in) {
        throw new UnsupportedOperationException("A SelectionState cannot be read back from a parcel");
    }

    @Override
    public final SelectionState[] newArray(int size) {
        return new SelectionState[size];
    }
}
