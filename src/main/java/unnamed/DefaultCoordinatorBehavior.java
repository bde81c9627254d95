/*
 * Exposes a single shared ViewBehavior instance that adds no fields or overrides of its own.
 */
package unnamed;

public final class DefaultCoordinatorBehavior extends ViewBehavior {

    public static final DefaultCoordinatorBehavior instance = new DefaultCoordinatorBehavior();
}
