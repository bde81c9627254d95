/*
 * Reaches an alert dialog through a weak reference, so that it does not keep the dialog alive.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class DialogReferenceHolder {
	public WeakReference<DialogInterface> dialog;
}
