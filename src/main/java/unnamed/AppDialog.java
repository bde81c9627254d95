/*
 * A dialog run through an AppCompat delegate, as appcompat's AppCompatDialog is. That class stands
 * on androidx.activity 1.5 or newer, and the fragment and lifecycle libraries that Play services
 * load here stand on activity 1.0, so this one is a plain Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public class AppDialog extends Dialog {
	private AppCompatDelegate delegate;

	public AppDialog(Context context) {
		super(context);
	}

	public AppCompatDelegate getDelegate() {
		if (this.delegate == null) {
			this.delegate = AppCompatDelegate.create(this, null);
		}
		return this.delegate;
	}
}
