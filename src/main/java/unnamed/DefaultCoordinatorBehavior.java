/*
 * Exposes a single shared draw style instance (the fill style) that adds no fields or overrides of
 * its own.
 */
package unnamed;

public final class DefaultCoordinatorBehavior extends IntHashCombiner {

    public static final DefaultCoordinatorBehavior instance = new DefaultCoordinatorBehavior();
}
