/*
 * Writes a label string and an int to a Parcel in a safe-parcel layout; CREATOR rebuilds instances
 * from that layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabeledCountParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<LabeledCountParcelable> CREATOR = new LabeledCountCreator(21);
   public final String label;
   public final int number;

   public LabeledCountParcelable(String label, int number) {
      this.label = label;
      this.number = number;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header start is kept so that finishObjectHeader can fill in the object's length once
      // the fields are written.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.label, false);
      SafeParcelWriter.writeInt(parcel, 2, this.number);
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
