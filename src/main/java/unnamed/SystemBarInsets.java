/*
 * Keeps the given sides of a view clear of the system bars. Nothing is moved here: the app's
 * screens draw under no system bar.
 */
package unnamed;

import android.view.View;

public final class SystemBarInsets {
   private SystemBarInsets() {
   }

   public static void setAlignment(View view, ViewAlignment... sides) {
   }
}
