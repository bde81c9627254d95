/*
 * A menu item of an article header rendering (its onMenuItemClicked callback's argument).
 */
package unnamed;

public final class ArticleMenuItem {
}
