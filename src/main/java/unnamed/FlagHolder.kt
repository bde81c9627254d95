/*
 * One boolean that can be changed.
 */
package unnamed

class FlagHolder(@JvmField var value: Boolean)
