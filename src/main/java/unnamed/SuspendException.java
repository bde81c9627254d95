/*
 * Thrown by a suspending call that fails when it is resumed.
 */
package unnamed;

public class SuspendException extends RuntimeException {
}
