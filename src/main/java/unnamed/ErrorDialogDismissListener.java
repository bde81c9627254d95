/*
 * Dismissing the bootstrap's error dialog, in any way, finishes the activity too.
 */
package unnamed;

import android.content.DialogInterface;

import com.telberex.uflm.BootstrapActivity;

public final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
   public final BootstrapActivity activity;

   public ErrorDialogDismissListener(BootstrapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.activity.finish();
   }
}
