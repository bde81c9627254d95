/*
 * A callback of a component of the support chat, by its kind.
 */
package unnamed

class ComponentCallback(val component: DependencyHolder, val kind: Int)
