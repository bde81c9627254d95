/*
 * The saved state of one back stack entry, as a SelectionState writes it.
 */
package unnamed;

import android.os.Parcelable;

public interface BackStackEntryState extends Parcelable {
}
