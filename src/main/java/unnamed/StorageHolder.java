/*
 * Pairs a Context with a name; the static instances map is a single map shared by every
 * StorageHolder.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class StorageHolder {
   public static final HashMap instances = new HashMap();
   public final Context context;
   public final String name;

   public StorageHolder(Context context, String name) {
      this.context = context;
      this.name = name;
   }
}
