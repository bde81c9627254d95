/*
 * A feature part of the support chat's object graph, by its kind.
 */
package unnamed

class FeatureModule(val kind: Int)
