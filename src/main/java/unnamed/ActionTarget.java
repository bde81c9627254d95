/*
 * The action that a template holds until it runs (ActionSheetTarget.pendingAction).
 */
package unnamed;

public class ActionTarget {
}
