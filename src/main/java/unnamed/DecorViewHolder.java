/*
 * The decor view of a window, for the system bars controller.
 */
package unnamed;

import android.view.View;

public final class DecorViewHolder {
   public final View view;

   public DecorViewHolder(View view) {
      this.view = view;
   }
}
