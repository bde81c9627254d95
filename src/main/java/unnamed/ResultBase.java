/*
 * A result that the support chat's conversation kit hands back from a call.
 */
package unnamed;

public abstract class ResultBase {
}
