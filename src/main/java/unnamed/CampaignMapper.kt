/*
 * Turns a campaign model into the domain objects the rest of the code uses: targeting info with
 * its limits, promoted-app links, the creative and the LTO context. Every function is stateless
 * and reads only its receiver and arguments. Missing optional fields become defaults such as
 * ALL_USERS statuses, empty sets and lists, or zero durations, while a few required ones give a
 * null result or an exception. toLtoContext requires ltoTag and turns minutes into milliseconds,
 * so 15 becomes 900000. resolveNestedCampaigns reuses toPromoApp to rewrite nested cross-promo
 * URLs.
 */
@file:JvmName("CampaignMapper")

package unnamed

import com.talvotix.sdk.model.CampaignAuthorizationStatus
import com.talvotix.sdk.model.CampaignInAppStatus
import com.talvotix.sdk.model.CampaignInfo
import com.talvotix.sdk.model.CampaignModel
import com.talvotix.sdk.model.CampaignPayingStatus
import com.talvotix.sdk.model.CampaignSubscriptionStatus
import com.talvotix.sdk.model.GrantLimits
import com.talvotix.sdk.model.LtoContext
import com.talvotix.sdk.model.NestedCampaign
import com.talvotix.sdk.model.ProductType
import com.talvotix.sdk.model.PromoApp
import com.talvotix.sdk.model.config.MediationModel
import com.talvotix.sdk.model.internal.Creative
import com.talvotix.sdk.model.internal.NoUiCreative
import com.talvotix.sdk.model.internal.PromotedApplication
import com.talvotix.sdk.model.internal.PurchaseLimits
import com.talvotix.sdk.model.internal.ReferrerLimits

// region ── CampaignInfo ────────────────────────────────────

internal fun CampaignModel.toCampaignInfo(): CampaignInfo = CampaignInfo(
    name,
    subscriptionStatus  ?: CampaignSubscriptionStatus.ALL_USERS,
    inAppStatus         ?: CampaignInAppStatus.ALL_USERS,
    authorizationStatus ?: CampaignAuthorizationStatus.ALL_USERS,
    payingStatus        ?: CampaignPayingStatus.ALL_USERS,
    events,
    placements,
    impressionLimit,
    clickLimit,
    toPurchaseLimits(this),
    toReferrerLimits(this),
    toRewardLimits(this),
    toBonusLimits(this),
    storeName
)

/**
 * Each of the four product lists is reduced to its product values. A missing list becomes an
 * empty set, and repeated products collapse into one entry.
 */
private fun toPurchaseLimits(model: CampaignModel): PurchaseLimits = PurchaseLimits(
    model.excludeIfAllPurchased?.map { it.product }?.toSet() ?: emptySet(),
    model.excludeIfAnyPurchased?.map { it.product }?.toSet() ?: emptySet(),
    model.includeIfAllPurchased?.map { it.product }?.toSet() ?: emptySet(),
    model.includeIfAnyPurchased?.map { it.product }?.toSet() ?: emptySet()
)

/**
 * Referrer ids get the same reduction: the include and exclude lists become sets of ids, which
 * are empty when the list is absent.
 */
private fun toReferrerLimits(model: CampaignModel): ReferrerLimits = ReferrerLimits(
    model.includeReferrerIds?.map { it.id }?.toSet() ?: emptySet(),
    model.excludeReferrerIds?.map { it.id }?.toSet() ?: emptySet()
)

/**
 * The global, session and daily limits are passed through as stored in the model, and the
 * bonus limits below use the same three-tier shape.
 */
private fun toRewardLimits(model: CampaignModel): GrantLimits = GrantLimits(
    model.globalRewardLimit,
    model.sessionRewardLimit,
    model.dailyRewardLimit
)

private fun toBonusLimits(model: CampaignModel): GrantLimits = GrantLimits(
    model.globalBonusLimit,
    model.sessionBonusLimit,
    model.dailyBonusLimit
)

// endregion

// region ── Cross-Promo ─────────────────────────────────────

internal fun PromotedApplication.toPromoApp(creativeId: String): PromoApp? {
    // Any of three missing inputs makes the whole result null: no bundle id, a mediation
    // string other than the two exact lowercase names, or no raw link.
    val identifier = bundleId ?: return null
    val mediation  = when (mediationModel) {
        "adjust" -> MediationModel.ADJUST
        "appsflyer" -> MediationModel.APPSFLYER
        else -> null
    } ?: return null
    val rawUrl     = rawPromoLink ?: return null

    // Only the mediation type compared here gets the creative label, so raw link L with
    // creative c7 becomes L&label=c7. The other type keeps the raw link unchanged.
    val promoUrl = if (mediation == MediationModel.ADJUST) {
        rawUrl.appendLabel(separator = "&", creativeId = creativeId)
    } else {
        rawUrl
    }

    return PromoApp(identifier, mediation, promoUrl)
}

/**
 * A null list gives null; otherwise the output keeps the input's order and size. Campaigns
 * that are not cross-promo are returned as the same objects. Cross-promo ones are copied with
 * their application's rawPromoLink replaced by toPromoApp's link, which is null when toPromoApp
 * rejects the app. A missing application stays null.
 */
internal fun resolveNestedCampaigns(
    creativeId: String,
    nested: List<NestedCampaign>?
): ArrayList<NestedCampaign>? = nested?.mapTo(ArrayList(nested.size)) { campaign ->
    if (campaign.type != ProductType.CROSS_PROMO) return@mapTo campaign

    campaign.copy(
        application = campaign.application?.let { app ->
            app.copy(rawPromoLink = app.toPromoApp(creativeId)?.promoUrl)
        }
    )
}

// endregion

// region ── Creative ────────────────────────────────────────

internal fun CampaignModel.toCreative(): Creative =
    info?.creative?.let { Creative.createFromModel(it) } ?: NoUiCreative(emptyMap())

// endregion

// region ── LTO context ─────────────────────────────────────

internal fun CampaignModel.toLtoContext(): LtoContext = LtoContext(
    triggers         ?: emptyList(),
    spots            ?: emptyList(),
    ltoTag!!,
    ltoBadge?.info,
    (durationMinutes ?: 0) * 60_000L,
    startsAt,
    endsAt,
    (delayMinutes    ?: 0) * 60_000L,
    activationLimit,
    dailyActivationLimit,
    appVersionLimit,
    impressionLimitPerActivation,
    finishAt,
    timezone,
    activationPeriod,
    stopOfferOnPurchase,
    if (shouldStopRewardOfferAfterWatch == true) 1 else stopRewardOfferAfterWatchLimit,
    isLtoCached == false
)

// endregion

// region ── Shared Helpers ──────────────────────────────────

/** Appends `<separator>label=<creativeId>` to this URL. */
private fun String.appendLabel(separator: String, creativeId: String): String =
    "$this${separator}label=$creativeId"

// endregion
