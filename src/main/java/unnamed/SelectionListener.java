/*
 * Listens to a SelectableView's selection.
 */
package unnamed;

public interface SelectionListener {
}
