/*
 * An object that a provider of the support chat's object graph builds, by its kind.
 */
package unnamed

class ProvidedValue(val kind: Int)
