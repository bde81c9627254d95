/*
 * Whether the campaigns loader has a context request in flight.
 */
package unnamed

enum class LoadingState {
    IDLE, LOADING
}
