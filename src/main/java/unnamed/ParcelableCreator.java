/*
 * Creates saved states from a parcel: kind 1 makes a BottomSheetSavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * createFromParcel and newArray ignore kind and always make BottomSheetSavedState objects, so T
 * must be BottomSheetSavedState or a supertype of it.
 */
public final class ParcelableCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final T createFromParcel(Parcel in, ClassLoader loader) {
        // The cast to T is unchecked; a caller that declared another T gets a ClassCastException
        // where it uses the result.
        return (T) new BottomSheetSavedState(in, loader);
    }

    @Override
    public final T createFromParcel(Parcel in) {
        // A null class loader is passed on to the two-argument form.
        return createFromParcel(in, null);
    }

    @Override
    public final T[] newArray(int size) {
        return (T[]) new BottomSheetSavedState[size];
    }
}
