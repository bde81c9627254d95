/*
 * A feedback banner option of an article rendering (its FeedbackBannerOptionClicked callback's
 * argument).
 */
package unnamed;

public final class FeedbackBannerOption {
}
