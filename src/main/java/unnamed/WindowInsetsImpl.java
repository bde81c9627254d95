/*
 * Answers a WindowInsetsCompat's inset queries from the platform WindowInsets it wraps (androidx's
 * own implementation classes are not public).
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsImpl {
   public final WindowInsetsCompat host;
   public final WindowInsets platformInsets;

   public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
      this.host = host;
      this.platformInsets = platformInsets;
   }

   public abstract Insets getInsets(int typeMask);

   public abstract Insets getInsetsIgnoringVisibility(int typeMask);

   public abstract boolean isVisible(int typeMask);
}
