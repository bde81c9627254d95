/*
 * Turns a campaign model into the domain objects the rest of the code uses: targeting info with
 * its limits, promoted-app links, the creative and the LTO context. Every method is stateless and
 * reads only its arguments. Missing optional fields become defaults such as ALL_USERS statuses,
 * empty sets and lists, or zero durations, while a few required ones give a null result or an
 * exception. toLtoContext requires ltoTag and turns minutes into milliseconds, so 15 becomes
 * 900000. resolveNestedCampaigns reuses toPromoApp to rewrite nested cross-promo URLs.
 */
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

/**
 * Converts [CampaignModel] and its nested models into domain objects.
 */
internal object CampaignMapper {

    // region ── CampaignInfo ────────────────────────────────────

    @JvmStatic
    fun toCampaignInfo(model: CampaignModel): CampaignInfo = CampaignInfo(
        model.name,
        model.subscriptionStatus  ?: CampaignSubscriptionStatus.ALL_USERS,
        model.inAppStatus         ?: CampaignInAppStatus.ALL_USERS,
        model.authorizationStatus ?: CampaignAuthorizationStatus.ALL_USERS,
        model.payingStatus        ?: CampaignPayingStatus.ALL_USERS,
        model.events,
        model.placements,
        model.impressionLimit,
        model.clickLimit,
        toPurchaseLimits(model),
        toReferrerLimits(model),
        toRewardLimits(model),
        toBonusLimits(model),
        model.storeName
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

    @JvmStatic
    fun toPromoApp(app: PromotedApplication, creativeId: String): PromoApp? {
        // Any of three missing inputs makes the whole result null: no bundle id, a mediation
        // string other than the two exact lowercase names, or no raw link.
        val identifier = app.bundleId ?: return null
        val mediation  = when (app.mediationModel) {
            "adjust" -> MediationModel.ADJUST
            "appsflyer" -> MediationModel.APPSFLYER
            else -> null
        } ?: return null
        val rawUrl     = app.rawPromoLink ?: return null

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
     * their application's promoUrl replaced by toPromoApp's link, which is null when toPromoApp
     * rejects the app. A missing application stays null.
     */
    @JvmStatic
    fun resolveNestedCampaigns(
        creativeId: String,
        nested: List<NestedCampaign>?
    ): ArrayList<NestedCampaign>? = nested?.mapTo(ArrayList(nested.size)) { campaign ->
        if (campaign.type != ProductType.CROSS_PROMO) return@mapTo campaign

        campaign.copy(
            application = campaign.application?.let { app ->
                app.copy(promoUrl = toPromoApp(app, creativeId)?.promoUrl)
            }
        )
    }

    // endregion

    // region ── Creative ────────────────────────────────────────

    @JvmStatic
    fun toCreative(model: CampaignModel): Creative =
        model.info?.creative?.let { Creative.createFromModel(it) } ?: NoUiCreative(emptyMap())

    // endregion

    // region ── LTO context ─────────────────────────────────────

    @JvmStatic
    fun toLtoContext(model: CampaignModel): LtoContext = LtoContext(
        model.triggers         ?: emptyList(),
        model.spots            ?: emptyList(),
        model.ltoTag!!,
        model.ltoBadge?.info,
        (model.durationMinutes ?: 0) * 60_000L,
        model.startsAt,
        model.endsAt,
        (model.delayMinutes    ?: 0) * 60_000L,
        model.activationLimit,
        model.dailyActivationLimit,
        model.appVersionLimit,
        model.impressionLimitPerActivation,
        model.finishAt,
        model.timezone,
        model.activationPeriod,
        model.stopOfferOnPurchase,
        if (model.shouldStopRewardOfferAfterWatch == true) 1 else model.stopRewardOfferAfterWatchLimit,
        model.isLtoCached == false
    )

    // endregion

    // region ── Shared Helpers ──────────────────────────────────

    /** Appends `<separator>label=<creativeId>` to this URL. */
    private fun String.appendLabel(separator: String, creativeId: String): String =
        "$this${separator}label=$creativeId"

    // endregion
}
