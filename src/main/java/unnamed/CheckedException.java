/*
 * A checked failure with no message, thrown by SwitchingCallback.throwCheckedException.
 */
package unnamed;

public final class CheckedException extends Exception {
}
