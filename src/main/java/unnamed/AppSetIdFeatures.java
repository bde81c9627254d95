/*
 * The API features of the app set ID service that its client asks Google Play services for.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class AppSetIdFeatures {
   public static final Feature[] FEATURES = {new Feature("app_set_id", 1L)};

   private AppSetIdFeatures() {
   }
}
