/*
 * The system bars controller from API 35; it works as the API 30 one.
 */
package unnamed;

import android.view.Window;

public final class InsetsControllerImpl35 extends InsetsControllerImpl {
   public InsetsControllerImpl35(Window window, DecorViewHolder decorView, int mode) {
      super(window, decorView, mode);
   }
}
