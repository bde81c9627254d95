/*
 * Saves a bottom sheet behavior's peek height, state and three flags so they can be restored
 * through a Parcel. One constructor copies them from a live BottomSheetBehavior. writeToParcel
 * appends the five fields after the base state, and the Parcel constructor reads them back in the
 * same order, so the write and read sequences must stay aligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {

    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new ParcelableCreator(1);
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean fitToContents;
    public final boolean skipCollapsed;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        // Booleans are written as ints, and the reader treats only 1 as true.
        out.writeInt(this.hideable ? 1: 0);
        out.writeInt(this.fitToContents ? 1: 0);
        out.writeInt(this.skipCollapsed ? 1: 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior behavior) {
        // Starts from the empty base state, so no parent view state is carried along with these
        // fields.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = behavior.getPeekHeight();
        this.state = behavior.getState();
        this.hideable = behavior.isHideable();
        this.fitToContents = behavior.isFitToContents();
        this.skipCollapsed = behavior.getSkipCollapsed();
    }

    public BottomSheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        this.hideable = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }
}
