/*
 * The handler of an alert dialog's buttons, made for its AlertDialogController.
 */
package unnamed;

public final class ClickDispatcher {
	public final AlertDialogController controller;
	public final int kind;

	public ClickDispatcher(AlertDialogController controller, int kind) {
		this.controller = controller;
		this.kind = kind;
	}
}
