/*
 * Base of ViewWithDrawable: something that shows a drawable in a view.
 */
package unnamed;

public interface ViewDrawableSource {
}
