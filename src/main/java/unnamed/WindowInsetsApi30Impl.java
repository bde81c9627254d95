/*
 * Answers inset queries by converting the compat type mask with TypeConverter.toPlatformType,
 * asking the wrapped platform WindowInsets directly and wrapping the results in androidx Insets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsApi30Impl extends WindowInsetsImpl {
   public static final WindowInsetsCompat CONSUMED_INSETS;

   static {
      // Wraps the platform's consumed-insets constant once, with no view, so that every caller
      // shares this single instance.
      CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
   }

   public WindowInsetsApi30Impl(WindowInsetsCompat host, WindowInsets insets) {
      super(host, insets);
   }

   @Override
   public Insets getInsets(int typeMask) {
      return Insets.toCompatInsets(this.platformInsets.getInsets(TypeConverter.toPlatformType(typeMask)));
   }

   @Override
   public Insets getInsetsIgnoringVisibility(int typeMask) {
      return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(TypeConverter.toPlatformType(typeMask)));
   }

   @Override
   public boolean isVisible(int typeMask) {
      return this.platformInsets.isVisible(TypeConverter.toPlatformType(typeMask));
   }
}
