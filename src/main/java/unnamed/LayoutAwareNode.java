/*
 * A node whose value is resolved against a layout context, and also given packed in a long.
 */
package unnamed;

public interface LayoutAwareNode {
    long packedValue(LayoutContext context);

    ResolvedValue resolve(LayoutContext context);
}
