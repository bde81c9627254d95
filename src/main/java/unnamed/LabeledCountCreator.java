/*
 * Rebuilds a LabeledCountParcelable from its safe-parcel layout: field 1 is the label, field 2 the
 * number; fields it does not know are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabeledCountCreator implements Parcelable.Creator<LabeledCountParcelable> {
   public final int kind;

   public LabeledCountCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final LabeledCountParcelable createFromParcel(Parcel parcel) {
      // Reads the object header and gives the parcel position where this object's fields end; the
      // loop reads up to that position.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String label = null;
      // A field that is absent leaves its default, a null label or zero. A field that repeats
      // keeps its last value.
      int number = 0;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               label = SafeParcelReader.createString(parcel, header);
               break;
            case 2:
               number = SafeParcelReader.readInt(parcel, header);
               break;
            default:
               // Skipping unknown fields by their length lets parcels with extra fields still be
               // read.
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // Throws when reading did not stop exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LabeledCountParcelable(label, number);
   }

   @Override
   public final LabeledCountParcelable[] newArray(int size) {
      return new LabeledCountParcelable[size];
   }
}
