/*
 * Controls a window's system bars: hides them, and lets a swipe show them for a while.
 */
package unnamed;

public abstract class SystemBarsController {
   public abstract void hideSystemBars();

   public abstract void configureBehavior();
}
