/*
 * The source of a ViewDataHolder's views.
 */
package unnamed;

public interface ViewSource {
}
