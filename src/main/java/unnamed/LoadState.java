/*
 * Lists the four states a load can be in: idle, succeeded, in progress and failed.
 */
package unnamed;

public enum LoadState {
    IDLE,
    SUCCESS,
    LOADING,
    FAILED;
}
