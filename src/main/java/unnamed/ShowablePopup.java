/*
 * A popup that shows a drop-down list (ForwardingListener forwards touches to its list).
 */
package unnamed;

public interface ShowablePopup {
    boolean isShowing();

    void dismiss();

    DropDownList getListView();
}
