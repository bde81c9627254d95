/*
 * Evaluates one rejection rule, chosen by kind, against an LtoInfo and returns Boolean true when
 * its campaign should be filtered out. The owning LtoCampaignFilter supplies everything the rules
 * read: stored authorization and subscription values, the in-app status, purchased products, the
 * Application for package and version lookups, and, for kinds 1 and 2, its own rejection logic.
 * Each of the other rules looks up an optional requirement on the campaign and rejects only when
 * that requirement is present and the current state fails it. A missing campaign, info block or
 * requirement lets the campaign through.
 */
package unnamed;

import android.app.Application;

import com.talvotix.sdk.model.Campaign;
import com.talvotix.sdk.model.CampaignAuthorizationStatus;
import com.talvotix.sdk.model.CampaignInAppStatus;
import com.talvotix.sdk.model.CampaignInfo;
import com.talvotix.sdk.model.CampaignPayingStatus;
import com.talvotix.sdk.model.CampaignSubscriptionStatus;
import com.talvotix.sdk.model.ICampaign;
import com.talvotix.sdk.model.ILtoCampaign;
import com.talvotix.sdk.model.LtoContext;
import com.talvotix.sdk.model.LtoInfo;
import com.talvotix.sdk.model.PromoApp;
import com.talvotix.sdk.model.PromoCampaign;
import com.talvotix.sdk.model.VersionLimit;
import com.talvotix.sdk.model.config.AuthorizationStatus;
import com.talvotix.sdk.model.config.InAppStatus;
import com.talvotix.sdk.model.config.SubscriptionState;
import com.talvotix.sdk.model.internal.PurchaseLimits;
import com.talvotix.sdk.model.internal.PurchaseLimitsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CampaignPredicate extends Lambda implements Function1 {
    /**
     * Selects the rule in invoke: 0 to 7 pick specific checks, and any other value runs the
     * subscription-status check.
     */
    public final int kind;
    /**
     * Supplies the stored state, stores and filters that each rule compares against.
     */
    public final LtoCampaignFilter owner;

    public CampaignPredicate(LtoCampaignFilter owner, int kind) {
        // Arity one, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Starts false, so every path that finds no mismatch returns false.
        boolean rejected = false;
        LtoCampaignFilter owner = this.owner;
        switch (kind) {
            case 0: {
                LtoInfo info = (LtoInfo) value;
                // Throws NullPointerException for a null input; each branch repeats this check.
                info.getClass();
                // The campaign may be null, and a null campaign is never rejected by these rules.
                ICampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    CampaignInfo campaignInfo = campaign.getInfo();
                    if (campaignInfo != null) {
                        CampaignAuthorizationStatus authorizationStatus = campaignInfo.getAuthorizationStatus();
                        if (authorizationStatus != null) {
                            AuthorizationStatus.Companion companion = AuthorizationStatus.Companion;
                            // Reads the stored authorization status, falling back to the UNKNOWN
                            // value's string when none has been saved.
                            String storedStatus = owner.statusStorage.prefs
                                    .getString("authorization_status", AuthorizationStatus.UNKNOWN.getStringValue());
                            storedStatus.getClass();
                            // Rejects when the campaign's required authorization status does not
                            // correspond to the stored one.
                            if (!authorizationStatus.isCorresponded(companion.fromValue(storedStatus))) {
                                rejected = true;
                            }
                        }
                    }
                }
                // Returned boxed as a Boolean, since invoke returns Object.
                return rejected;
            }
            case 1: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                // Delegates the whole decision to the owner's isRejected.
                return owner.isRejected(info);
            }
            case 2: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                // Rejected when either owner filter says so. The exclusion filter runs only when
                // the rejection filter returns false, and rejected is still false here, so this is
                // a plain OR.
                return owner.rejectionFilter.invoke(info).booleanValue()
                        || owner.exclusionFilter.invoke(info).booleanValue()
                        ? true : rejected;
            }
            case 3: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                ICampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    CampaignInfo campaignInfo = campaign.getInfo();
                    if (campaignInfo != null) {
                        CampaignInAppStatus inAppStatus = campaignInfo.getInAppStatus();
                        // Compares against the in-app store's current status, converted through
                        // InAppStatus.fromValue.
                        if (inAppStatus != null
                                && !inAppStatus.isCorresponded(InAppStatus.Companion.fromValue(owner.inAppStore.getInAppStatus()))) {
                            rejected = true;
                        }
                    }
                }
                return rejected;
            }
            case 4: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                ICampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    CampaignInfo campaignInfo = campaign.getInfo();
                    if (campaignInfo != null) {
                        CampaignPayingStatus payingStatus = campaignInfo.getPayingStatus();
                        // Paying status depends on two inputs at once: the stored subscription
                        // state and the in-app status.
                        if (payingStatus != null
                                && !payingStatus.isCorresponded(
                                        SubscriptionState.Companion.fromValue(owner.statusStorage.subscriptionStateValue()),
                                        InAppStatus.Companion.fromValue(owner.inAppStore.getInAppStatus()))) {
                            rejected = true;
                        }
                    }
                }
                return rejected;
            }
            case 5: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                ICampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    CampaignInfo campaignInfo = campaign.getInfo();
                    if (campaignInfo != null) {
                        PurchaseLimits purchaseLimits = campaignInfo.getPurchaseLimits();
                        // Rejects when the campaign's purchase limits do not fit the products
                        // already bought, as judged by PurchaseLimitsKt.isCorresponds.
                        if (purchaseLimits != null
                                && !PurchaseLimitsKt.isCorresponds(purchaseLimits, owner.purchaseStore.getPurchasedProducts())) {
                            rejected = true;
                        }
                    }
                }
                return rejected;
            }
            case 6: {
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                // Kinds 6 and 7 read the campaign as an ILtoCampaign; kind 7 uses its LtoContext
                // rather than CampaignInfo.
                ILtoCampaign campaign = info.getCampaign$talvotix_release();
                Campaign fullCampaign;
                // Only full Campaign objects are checked; any other ILtoCampaign, or null, fails
                // the instanceof test and passes.
                if (campaign instanceof Campaign) {
                    fullCampaign = (Campaign) campaign;
                } else {
                    fullCampaign = null;
                }
                if (fullCampaign != null) {
                    Application application = owner.application;
                    // Throws NullPointerException if the owner has no Application.
                    application.getClass();
                    PromoCampaign promoCampaign;
                    boolean notInstalled;
                    // Only a promo whose destination is a PromoApp gets a package lookup; every
                    // other campaign counts as not installed and passes.
                    if (fullCampaign instanceof PromoCampaign
                            && (promoCampaign = (PromoCampaign) fullCampaign).getDestination() instanceof PromoApp) {
                        // notInstalled is the negation of FileUtils.isPackageInstalled for the
                        // promoted package name.
                        notInstalled = !FileUtils.isPackageInstalled(application,
                                ((PromoApp) promoCampaign.getDestination()).getPackageName());
                    } else {
                        notInstalled = true;
                    }
                    // a promoted app that is already installed rejects the campaign
                    if (!notInstalled) {
                        rejected = true;
                    }
                }
                return rejected;
            }
            case 7: {
                // Boxed zero, used with lastIndexOf, which compares by equals, to find trailing
                // zero parts.
                Integer zero = 0;
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                ILtoCampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    LtoContext ltoContext = campaign.getLtoContext();
                    if (ltoContext != null) {
                        VersionLimit appVersionLimit = ltoContext.getAppVersionLimit();
                        // A campaign with no version limit passes; otherwise the app's version
                        // name is checked against optional lower and upper bounds.
                        if (appVersionLimit != null) {
                            // The current version comes from FileUtils.versionName for the owning
                            // Application.
                            String appVersion = FileUtils.versionName(owner.application);
                            ArrayList currentVersion = new ArrayList<>();
                            List parts = StringsKt.split(StringsKt.replace(appVersion, "", "", false), new String[]{"."}, false, 0);
                            ArrayList numbers = new ArrayList<>();
                            // each dot-separated part contributes its leading digits, cut to 9 characters
                            nextPart:
                            for (String part : (List<String>) parts) {
                                part.getClass();
                                int length = part.length();
                                // Fast path: a non-empty part made only of digits, such as "10",
                                // is parsed whole; the first non-digit breaks out to the prefix
                                // scan below.
                                if (length > 0) {
                                    int index = 0;
                                    while (true) {
                                        if (index >= length) {
                                            // Keeping at most nine digits keeps parseInt inside
                                            // the int range, since 999999999 fits; for example
                                            // "12345678901" is read as 123456789.
                                            numbers.add(Integer.valueOf(part.length() > 9
                                                    ? Integer.parseInt(part.substring(0, 9)) : Integer.parseInt(part)));
                                            continue nextPart;
                                        }
                                        if (!Character.isDigit(part.charAt(index))) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Prefix scan for parts that contain a non-digit: "3-beta" yields
                                // 3, while a part that starts with a non-digit, or an empty part,
                                // adds nothing.
                                int partLength = part.length();
                                for (int index = 0; index < partLength; index++) {
                                    if (!Character.isDigit(part.charAt(index))) {
                                        if (index > 0) {
                                            String prefix = part.substring(0, index);
                                            numbers.add(Integer.valueOf(prefix.length() > 9
                                                    ? Integer.parseInt(prefix.substring(0, 9)) : Integer.parseInt(prefix)));
                                        }
                                        break;
                                    }
                                }
                            }
                            currentVersion.addAll(numbers);
                            // trailing zero parts do not change the version
                            while (!currentVersion.isEmpty()
                                    && currentVersion.lastIndexOf(zero) == currentVersion.size() - 1) {
                                currentVersion.remove(currentVersion.lastIndexOf(zero));
                            }
                            int aboveFrom;
                            // No lower bound counts as satisfied.
                            if (appVersionLimit.getVersionFrom() != null) {
                                String versionFrom = appVersionLimit.getVersionFrom();
                                versionFrom.getClass();
                                // The lower bound is parsed by the same digit rules as the app
                                // version, so both lists are comparable.
                                ArrayList fromVersion = new ArrayList<>();
                                List fromParts = StringsKt.split(StringsKt.replace(versionFrom, "", "", false), new String[]{"."},
                                        false, 0);
                                ArrayList fromNumbers = new ArrayList<>();
                                nextFromPart:
                                for (String part : (List<String>) fromParts) {
                                    part.getClass();
                                    int length = part.length();
                                    if (length > 0) {
                                        int index = 0;
                                        while (true) {
                                            if (index >= length) {
                                                fromNumbers.add(Integer.valueOf(part.length() > 9
                                                        ? Integer.parseInt(part.substring(0, 9))
                                                        : Integer.parseInt(part)));
                                                continue nextFromPart;
                                            }
                                            if (!Character.isDigit(part.charAt(index))) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    int partLength = part.length();
                                    for (int index = 0; index < partLength; index++) {
                                        if (!Character.isDigit(part.charAt(index))) {
                                            if (index > 0) {
                                                String prefix = part.substring(0, index);
                                                fromNumbers.add(Integer.valueOf(prefix.length() > 9
                                                        ? Integer.parseInt(prefix.substring(0, 9))
                                                        : Integer.parseInt(prefix)));
                                            }
                                            break;
                                        }
                                    }
                                }
                                fromVersion.addAll(fromNumbers);
                                while (!fromVersion.isEmpty()
                                        && fromVersion.lastIndexOf(zero) == fromVersion.size() - 1) {
                                    // Trailing zeros are trimmed from the bound as well, so "2.0"
                                    // and "2" act alike as bounds.
                                    fromVersion.remove(fromVersion.lastIndexOf(zero));
                                }
                                // Fails the lower bound only when VersionComparator orders the app
                                // version before it; a result of zero passes, so the bound is
                                // inclusive.
                                if (VersionComparator.compare(currentVersion, fromVersion) < 0) {
                                    aboveFrom = 0;
                                } else {
                                    aboveFrom = 1;
                                }
                            } else {
                                aboveFrom = 1;
                            }
                            int belowTo;
                            // No upper bound counts as satisfied; a present one is parsed by the
                            // same rules.
                            if (appVersionLimit.getVersionTo() != null) {
                                String versionTo = appVersionLimit.getVersionTo();
                                versionTo.getClass();
                                ArrayList toVersion = new ArrayList<>();
                                List toParts = StringsKt.split(StringsKt.replace(versionTo, "", "", false), new String[]{"."},
                                        false, 0);
                                ArrayList toNumbers = new ArrayList<>();
                                nextToPart:
                                for (String part : (List<String>) toParts) {
                                    part.getClass();
                                    int length = part.length();
                                    if (length > 0) {
                                        int index = 0;
                                        while (true) {
                                            if (index >= length) {
                                                toNumbers.add(Integer.valueOf(part.length() > 9
                                                        ? Integer.parseInt(part.substring(0, 9))
                                                        : Integer.parseInt(part)));
                                                continue nextToPart;
                                            }
                                            if (!Character.isDigit(part.charAt(index))) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    int partLength = part.length();
                                    for (int index = 0; index < partLength; index++) {
                                        if (!Character.isDigit(part.charAt(index))) {
                                            if (index > 0) {
                                                String prefix = part.substring(0, index);
                                                toNumbers.add(Integer.valueOf(prefix.length() > 9
                                                        ? Integer.parseInt(prefix.substring(0, 9))
                                                        : Integer.parseInt(prefix)));
                                            }
                                            break;
                                        }
                                    }
                                }
                                toVersion.addAll(toNumbers);
                                while (!toVersion.isEmpty()
                                        && toVersion.lastIndexOf(zero) == toVersion.size() - 1) {
                                    toVersion.remove(toVersion.lastIndexOf(zero));
                                }
                                // Fails the upper bound only when the app version orders after it;
                                // zero passes here too.
                                if (VersionComparator.compare(currentVersion, toVersion) > 0) {
                                    belowTo = 0;
                                } else {
                                    belowTo = 1;
                                }
                            } else {
                                belowTo = 1;
                            }
                            // Either failed bound rejects the campaign.
                            if (aboveFrom == 0 || belowTo == 0) {
                                rejected = true;
                            }
                        }
                    }
                }
                return rejected;
            }
            default: {
                // Every kind outside 0 to 7 lands here and checks the campaign's subscription
                // status against the stored subscription state.
                LtoInfo info = (LtoInfo) value;
                info.getClass();
                ICampaign campaign = info.getCampaign$talvotix_release();
                if (campaign != null) {
                    CampaignInfo campaignInfo = campaign.getInfo();
                    if (campaignInfo != null) {
                        CampaignSubscriptionStatus subscriptionStatus = campaignInfo.getSubscriptionStatus();
                        if (subscriptionStatus != null
                                && !subscriptionStatus.isCorresponded(
                                        SubscriptionState.Companion.fromValue(owner.statusStorage.subscriptionStateValue()))) {
                            rejected = true;
                        }
                    }
                }
                return rejected;
            }
        }
    }

}
