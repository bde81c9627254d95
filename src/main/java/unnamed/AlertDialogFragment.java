/*
 * Dialog fragment that gives the framework a dialog set from outside or, failing that, a blank
 * AlertDialog that it builds once and keeps. Cancellation is passed on to cancelListener when one
 * is set. Its public fields are read when the framework asks for the dialog, so they need to be
 * set before then.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialogFragment() {
    }

    public AlertDialogFragment(int unused) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = this.dialog;
        if (result == null) {
            // When no dialog was supplied, showsDialog is turned off before the fallback is
            // returned, so the fragment does not show that fallback itself.
            this.setShowsDialog(false);
            result = this.alertDialog;
            if (result == null) {
                Activity activity = this.getActivity();
                Preconditions.checkNotNull(activity);
                AlertDialog created = new AlertDialog.Builder(activity).create();
                result = created;
                this.alertDialog = created;
            }
        }

        return result;
    }
}
