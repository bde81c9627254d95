/*
 * The OK button of the bootstrap's error dialog: the game cannot go on, so the activity finishes.
 */
package unnamed;

import android.content.DialogInterface;

import com.telberex.uflm.BootstrapActivity;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
   public final BootstrapActivity activity;

   public ErrorDialogClickListener(BootstrapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.finish();
   }
}
