/*
 * The system bars controller of a window. Mode 1 (API 30 and later) uses the window's
 * WindowInsetsController; mode 0 uses the decor view's system UI visibility flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * In both methods, mode 1 takes the insets-controller path and any other value takes the
 * visibility-flag path.
 */
public class InsetsControllerImpl extends SystemBarsController {
   public final Window window;
   public final DecorViewHolder decorView;
   public final int mode;

   public InsetsControllerImpl(Window window, DecorViewHolder decorView, int mode) {
      this.window = window;
      this.decorView = decorView;
      this.mode = mode;
   }

   @Override
   public void hideSystemBars() {
      if (this.mode == 1) {
         // Window.getInsetsController exists only from API 30, so mode 1 must only be used there.
         this.window.getInsetsController().hide(WindowInsets.Type.systemBars());
      } else {
         View view = this.decorView.view;
         // ORing with the current flags keeps every bit already set. The LAYOUT flags keep the
         // content laid out as if the bars were hidden, so it does not shift when they appear.
         view.setSystemUiVisibility(view.getSystemUiVisibility()
               | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
               | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
      }
   }

   @Override
   public void configureBehavior() {
      if (this.mode == 1) {
         this.window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
      } else {
         View view = this.decorView.view;
         // Sticky immersive makes a swipe show the bars only for a while, which matches the
         // transient-by-swipe behaviour on the other path.
         view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   }
}
