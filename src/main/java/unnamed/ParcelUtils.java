/*
 * Writes an optional Bundle to a parcel: 0 when there is none, else 1 followed by the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelUtils {
   private ParcelUtils() {
   }

   public static void writeBundle(Parcel parcel, Bundle bundle) {
      if (bundle == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         bundle.writeToParcel(parcel, 0);
      }
   }
}
