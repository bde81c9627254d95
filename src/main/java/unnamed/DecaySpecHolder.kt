/*
 * A decay animation's specification: the float decay (a DecayWrapper) that each dimension follows.
 */
package unnamed

class DecaySpecHolder(val decaySpec: Any)
