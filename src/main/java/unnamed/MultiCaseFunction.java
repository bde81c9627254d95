/*
 * Packs many unrelated one-argument lambdas into a single class and picks the body by the caseId
 * fixed at construction. Several cases are fallbacks: they cast the argument and return it, return
 * a constant, or log through Logger.w that a rendering callback is null and then return Unit or
 * false. Other cases forward to a single helper call. A value of the wrong type throws
 * ClassCastException at its cast, and any caseId outside 0 to 28 takes the default branch.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import zendesk.logger.Logger;
import zendesk.ui.android.conversation.avatar.AvatarImageView;

public final class MultiCaseFunction implements Function1 {
    public final int caseId;

    public MultiCaseFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0: {
                ArticleItem item = (ArticleItem) value;
                // Returns Boolean.TRUE for any ArticleItem argument, including null.
                return !false;
            }
            case 1: {
                ArticleEntry entry = (ArticleEntry) value;
                // getClass here serves only as a null check: a null argument throws
                // NullPointerException before it can be returned.
                entry.getClass();
                return entry;
            }
            case 2: {
                AcceptedArticleItem item = (AcceptedArticleItem) value;
                return Boolean.TRUE;
            }
            case 3:
                return ArticleValues.passOn((PassedArticleValue) value);
            case 4:
                return (ReturnedArticleValue) value;
            case 5: {
                CompositionLocalConsumer node = (CompositionLocalConsumer) value;
                CompositionLocalKey local = ArticleLocals.LocalConfiguration;
                node.getClass();
                // The result of the first lookup is discarded; only the Context read through
                // ArticleLocals.LocalContext supplies the returned Resources.
                CompositionLocals.currentValueOf(node, local);
                return ((Context) CompositionLocals.currentValueOf(node, ArticleLocals.LocalContext)).getResources();
            }
            case 6:
                return ArticleValues.passOn((PassedArticleValue) value);
            case 7: {
                SemanticsReceiver receiver = (SemanticsReceiver) value;
                KProperty[] properties = ArticleSemanticsProperties.properties;
                SemanticsKey key = ArticleSemantics.x;
                Unit unit = Unit.INSTANCE;
                // Cases 7 and 9 differ only in the key, ArticleSemantics.x versus ArticleSemantics.w, and
                // each stores Unit as its value.
                receiver.set(key, unit);
                return unit;
            }
            case 8: {
                ((Long) value).getClass();
                return Unit.INSTANCE;
            }
            case 9: {
                SemanticsReceiver receiver = (SemanticsReceiver) value;
                KProperty[] properties = ArticleSemanticsProperties.properties;
                SemanticsKey key = ArticleSemantics.w;
                Unit unit = Unit.INSTANCE;
                receiver.set(key, unit);
                return unit;
            }
            case 10: {
                ((Long) value).getClass();
                return Unit.INSTANCE;
            }
            case 11: {
                ArticleEvent item = (ArticleEvent) value;
                return Unit.INSTANCE;
            }
            case 12:
                // Returns false for ExcludedContentState values and true for every other
                // ArticleContentState; null also gives true, because instanceof is false for null.
                return !((ArticleContentState) value instanceof ExcludedContentState);
            case 13: {
                String url = (String) value;
                // Logs and returns false; case 20 follows the same pattern for shouldOverrideUrl.
                Logger.w("ArticleContentRendering", "onUrlClicked == null");
                return Boolean.FALSE;
            }
            case 14: {
                ((ArticleLoadingUpdate) value).getClass();
                Logger.w("ArticleContentRendering", "onLoadingUpdated == null");
                return Unit.INSTANCE;
            }
            case 15: {
                ((ArticleAttachmentItem) value).getClass();
                Logger.w("ArticleContentRendering", "onAttachmentItemClicked == null");
                return Unit.INSTANCE;
            }
            case 16: {
                ((FeedbackBannerOption) value).getClass();
                Logger.w("ArticleFeedbackBannerRendering", "FeedbackBannerOptionClicked == null");
                return Unit.INSTANCE;
            }
            case 17: {
                ((ArticleMenuItem) value).getClass();
                Logger.w("ArticleHeaderRendering", "onMenuItemClicked == null");
                return Unit.INSTANCE;
            }
            case 18: {
                ((FeedbackBannerOption) value).getClass();
                Logger.w("ArticleViewerRendering", "FeedbackBannerOptionClicked == null");
                return Unit.INSTANCE;
            }
            case 19: {
                ((ArticleMenuItem) value).getClass();
                Logger.w("ArticleViewerRendering", "onMenuItemClicked == null");
                return Unit.INSTANCE;
            }
            case 20: {
                String url = (String) value;
                Logger.w("ArticleViewerRendering", "shouldOverrideUrl == null");
                return Boolean.FALSE;
            }
            case 21: {
                ((ArticleAttachmentItem) value).getClass();
                Logger.w("ArticleViewerRendering", "onAttachmentItemClicked == null");
                return Unit.INSTANCE;
            }
            case 22:
                return (ArticleRendering) value;
            case 23: {
                ArticleAvatarValue item = (ArticleAvatarValue) value;
                int h = AvatarImageView.h;
                item.getClass();
                return item;
            }
            case 24: {
                ArticleNode node = (ArticleNode) value;
                node.getClass();
                ArticleNodeHelper.G(node);
                return Unit.INSTANCE;
            }
            case 25:
                ((ArticleNode) value).release();
                return Unit.INSTANCE;
            case 26: {
                IgnoredArticleValue item = (IgnoredArticleValue) value;
                return Unit.INSTANCE;
            }
            case 27:
                ((ArticleHandle) value).close();
                return Unit.INSTANCE;
            case 28: {
                ArticleValue item = (ArticleValue) value;
                item.getClass();
                return item;
            }
            // Reached for caseId 29 and any other unlisted value, and treats the argument as
            // ArticleEvent in the same way as case 11.
            default: {
                ArticleEvent item = (ArticleEvent) value;
                return Unit.INSTANCE;
            }
        }
    }
}
