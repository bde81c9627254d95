/*
 * Gives access to a View together with the Drawable it shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewWithDrawable extends ViewDrawableSource {
    Drawable getDrawable();

    View getView();
}
