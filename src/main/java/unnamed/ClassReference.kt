/*
 * Wraps a Java Class and compares and hashes by that class; its text notes that Kotlin reflection
 * is unavailable.
 */
package unnamed

class ClassReference(@JvmField val jClass: Class<*>) : xi0 {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

    override fun a(): Class<*> = jClass
}
