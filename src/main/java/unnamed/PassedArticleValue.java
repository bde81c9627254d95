/*
 * A value of the help center article screens that ArticleValues.passOn turns into another.
 */
package unnamed;

public final class PassedArticleValue {
}
