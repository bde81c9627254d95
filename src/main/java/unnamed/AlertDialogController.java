/*
 * Holds the views, layouts and state for an alert dialog, set up once against its context, dialog
 * and window. The constructor reads layout resource ids and a show-title flag from the alert
 * dialog style. It keeps only a weak reference to the dialog in dialogRef and requests a window
 * feature through the dialog's delegate. replaceView picks the view group that content should go
 * into, inflating stubs on demand.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.xten.ufl.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
	public TextView titleView;
	public TextView messageView;
	public Button positiveButton;
	public Button negativeButton;
	public Button neutralButton;
	public NestedScrollView scrollView;
	public ImageView iconView;
	public Drawable icon;
	public ListAdapter adapter;
	public RecycleListView listView;
	public View customView;
	public final Context context;
	public final AppDialog dialog;
	public final Window window;
	public CharSequence title;
	/**
	 * Starts at -1, below any list position, so no item counts as checked until one is set.
	 */
	public int checkedItem = -1;
	public final ClickDispatcher buttonHandler;
	public final int alertDialogLayout;
	public final int listLayout;
	public final int singleChoiceItemLayout;
	public final int listItemLayout;
	public final boolean showTitle;
	public final DialogReferenceHolder dialogRef;

	public AlertDialogController(
			Context context,
			AppDialog dialog,
			Window window
	) {
		this.buttonHandler = new ClickDispatcher(this, 1);
		this.context = context;
		this.dialog = dialog;
		this.window = window;
		this.dialogRef = new DialogReferenceHolder();
        // The holder reaches the dialog only through a WeakReference, so it does not keep the
        // dialog alive by itself, and reads through it can return null once the dialog is
        // collected.
        this.dialogRef.dialog = new WeakReference<>(dialog);

		TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
		this.alertDialogLayout = typedArray.getResourceId(R.styleable.AlertDialog_android_layout, 0);
		typedArray.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
		this.listLayout = typedArray.getResourceId(R.styleable.AlertDialog_listLayout, 0);
		typedArray.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
		this.singleChoiceItemLayout = typedArray.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
		this.listItemLayout = typedArray.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
		this.showTitle = typedArray.getBoolean(R.styleable.AlertDialog_showTitle, true);
		typedArray.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
		// Every value is read before recycle, because a TypedArray must not be used after it has
		// been recycled.
		typedArray.recycle();

        // Window features have to be requested before the dialog's content is set, which is why
        // this call runs in the constructor.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * With no oldRoot, newContent itself is used, inflated first if it is a stub, and two nulls
	 * yield null. Otherwise newContent is detached from any ViewGroup parent, and oldRoot is
	 * returned, inflated if it is a stub. Either way the result is cast to ViewGroup, so a view
	 * that is not a group throws ClassCastException.
	 */
	public static ViewGroup replaceView(View oldRoot, View newContent) {
		if (oldRoot == null) {
			if (newContent instanceof ViewStub) {
				return (ViewGroup) ((ViewStub) newContent).inflate();
			}

			return (ViewGroup) newContent;
		}

		if (newContent != null) {
			ViewParent parent = newContent.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(newContent);
			}
		}

		if (oldRoot instanceof ViewStub) {
			return (ViewGroup) ((ViewStub) oldRoot).inflate();
		}

		return (ViewGroup) oldRoot;
	}
}
