/*
 * Why the support chat could not be set up.
 */
package unnamed

enum class SetupError {
    NOT_CONFIGURED,
}
