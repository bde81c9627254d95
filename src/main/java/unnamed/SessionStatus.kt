/*
 * The status of a support chat session's screen; FAILED after a refresh that failed.
 */
package unnamed

enum class SessionStatus {
    FAILED
}
