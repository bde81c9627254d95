/*
 * The list view of an alert dialog's items (AlertDialogController.listView).
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class RecycleListView extends ListView {
	public RecycleListView(Context context) {
		super(context);
	}
}
