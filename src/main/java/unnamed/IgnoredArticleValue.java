/*
 * A value of the help center article screens that an article lambda ignores.
 */
package unnamed;

public final class IgnoredArticleValue {
}
