/*
 * The composer that a composable lambda draws through: it tells whether the lambda must run
 * again, skips or groups what it draws, and gives the Context the composition runs in.
 */
package unnamed;

import android.content.Context;

public interface ComposerScope {
   /**
    * Whether the lambda must draw again: changed is the low bit of its change flags, and
    * parametersChanged is false only when those flags say nothing changed.
    */
   boolean shouldExecute(int changed, boolean parametersChanged);

   void skipToGroupEnd();

   void startGroup(int key);

   void endGroup(boolean changed);

   Context getContext();
}
