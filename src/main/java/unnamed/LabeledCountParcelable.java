/*
 * Writes a label string and an int to a Parcel in a safe-parcel layout; CREATOR rebuilds instances
 * from that layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCountParcelable extends ParcelableBase {
   public static final Parcelable.Creator<LabeledCountParcelable> CREATOR = new LabeledCountCreator(21);
   public final String label;
   public final int number;

   public LabeledCountParcelable(String label, int number) {
      super(0);
      this.label = label;
      this.number = number;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header start is kept so that finishObjectHeader can fill in the object's length once
      // the fields are written.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      SafeParcelWriter.writeString(parcel, 1, this.label);
      // The int is written raw with Parcel.writeInt, so it needs its own field header giving 4
      // bytes.
      SafeParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.number);
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
