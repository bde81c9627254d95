/*
 * A value of the help center article screens that cx2.v turns into another.
 */
package unnamed;

public final class qc5 {
}
