/*
 * Told when an input connection (HandwritingDelegateBase) closes.
 */
package unnamed;

public interface HeaderListener {
}
