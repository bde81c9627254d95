/*
 * Media placeholder with no content: getDrawable returns null and getView always throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class EmptyMediaDelegate implements ViewWithDrawable {
   @Override
   public final View getView() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Drawable getDrawable() {
      return null;
   }
}
