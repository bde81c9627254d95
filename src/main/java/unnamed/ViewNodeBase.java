/*
 * Base of the view nodes (ViewEntry).
 */
package unnamed;

public abstract class ViewNodeBase {
}
