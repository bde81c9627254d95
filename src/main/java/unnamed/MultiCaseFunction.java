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
                bk4 item = (bk4) value;
                // Returns Boolean.TRUE for any bk4 argument, including null.
                return !false;
            }
            case 1: {
                f6 entry = (f6) value;
                // getClass here serves only as a null check: a null argument throws
                // NullPointerException before it can be returned.
                entry.getClass();
                return entry;
            }
            case 2: {
                yb2 item = (yb2) value;
                return Boolean.TRUE;
            }
            case 3:
                return cx2.v((qc5) value);
            case 4:
                return (gj4) value;
            case 5: {
                ug4 node = (ug4) value;
                vs1 local = nd.a;
                node.getClass();
                // The result of the first lookup is discarded; only the Context read through nd.b
                // supplies the returned Resources.
                my6.I(node, local);
                return ((Context) my6.I(node, nd.b)).getResources();
            }
            case 6:
                return cx2.v((qc5) value);
            case 7: {
                yc5 receiver = (yc5) value;
                KProperty[] properties = vc5.properties;
                xc5 key = uc5.x;
                Unit unit = Unit.INSTANCE;
                // Cases 7 and 9 differ only in the key, uc5.x versus uc5.w, and each stores Unit
                // as its value.
                receiver.a(key, unit);
                return unit;
            }
            case 8: {
                ((Long) value).getClass();
                return Unit.INSTANCE;
            }
            case 9: {
                yc5 receiver = (yc5) value;
                KProperty[] properties = vc5.properties;
                xc5 key = uc5.w;
                Unit unit = Unit.INSTANCE;
                receiver.a(key, unit);
                return unit;
            }
            case 10: {
                ((Long) value).getClass();
                return Unit.INSTANCE;
            }
            case 11: {
                hi4 item = (hi4) value;
                return Unit.INSTANCE;
            }
            case 12:
                // Returns false for td4 values and true for every other fk; null also gives true,
                // because instanceof is false for null.
                return !((fk) value instanceof td4);
            case 13: {
                String url = (String) value;
                // Logs and returns false; case 20 follows the same pattern for shouldOverrideUrl.
                Logger.w("ArticleContentRendering", "onUrlClicked == null");
                return Boolean.FALSE;
            }
            case 14: {
                ((cr) value).getClass();
                Logger.w("ArticleContentRendering", "onLoadingUpdated == null");
                return Unit.INSTANCE;
            }
            case 15: {
                ((xq) value).getClass();
                Logger.w("ArticleContentRendering", "onAttachmentItemClicked == null");
                return Unit.INSTANCE;
            }
            case 16: {
                ((ns4) value).getClass();
                Logger.w("ArticleFeedbackBannerRendering", "FeedbackBannerOptionClicked == null");
                return Unit.INSTANCE;
            }
            case 17: {
                ((mr) value).getClass();
                Logger.w("ArticleHeaderRendering", "onMenuItemClicked == null");
                return Unit.INSTANCE;
            }
            case 18: {
                ((ns4) value).getClass();
                Logger.w("ArticleViewerRendering", "FeedbackBannerOptionClicked == null");
                return Unit.INSTANCE;
            }
            case 19: {
                ((mr) value).getClass();
                Logger.w("ArticleViewerRendering", "onMenuItemClicked == null");
                return Unit.INSTANCE;
            }
            case 20: {
                String url = (String) value;
                Logger.w("ArticleViewerRendering", "shouldOverrideUrl == null");
                return Boolean.FALSE;
            }
            case 21: {
                ((xq) value).getClass();
                Logger.w("ArticleViewerRendering", "onAttachmentItemClicked == null");
                return Unit.INSTANCE;
            }
            case 22:
                return (qs) value;
            case 23: {
                n00 item = (n00) value;
                int h = AvatarImageView.h;
                item.getClass();
                return item;
            }
            case 24: {
                p10 node = (p10) value;
                node.getClass();
                vd7.G(node);
                return Unit.INSTANCE;
            }
            case 25:
                ((p10) value).M0();
                return Unit.INSTANCE;
            case 26: {
                m06 item = (m06) value;
                return Unit.INSTANCE;
            }
            case 27:
                ((j63) value).b();
                return Unit.INSTANCE;
            case 28: {
                e70 item = (e70) value;
                item.getClass();
                return item;
            }
            // Reached for caseId 29 and any other unlisted value, and treats the argument as hi4
            // in the same way as case 11.
            default: {
                hi4 item = (hi4) value;
                return Unit.INSTANCE;
            }
        }
    }
}
