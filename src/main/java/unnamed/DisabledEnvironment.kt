/*
 * The environment of a support chat whose integration is off.
 */
package unnamed

class DisabledEnvironment private constructor() : MessagingEnvironment {
    companion object {
        @JvmField
        val INSTANCE = DisabledEnvironment()
    }
}
