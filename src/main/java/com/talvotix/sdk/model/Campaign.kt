/*
 * Defines the sealed campaign type and the factory that turns a raw CampaignModel into the
 * matching subclass. createFrom switches on the model's type. Kinds that need a specific payload
 * (creative, splash screen, banner position, promoted app or link) get their subclass only when
 * that payload is present, and otherwise become an UnsupportedCampaign. Product-style kinds pass
 * the model's nested campaigns along, mixed kinds first resolve them for the user, and
 * limited-time kinds also attach an LTO context. The nested list is read-only and is replaced
 * through copyCampaign. getCardCreative converts the card creative model of a nested campaign
 * into the public CardCreative.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative
import com.talvotix.sdk.model.internal.Creative
import com.talvotix.sdk.model.internal.CreativeResource
import com.talvotix.sdk.model.internal.CreativeResourceType
import com.talvotix.sdk.model.internal.Splashscreen
import unnamed.resolveNestedCampaigns
import unnamed.toCampaignInfo
import unnamed.toCreative
import unnamed.toLtoContext
import unnamed.toPromoApp

sealed class Campaign : ICampaign {

    /**
     * Concrete subclasses supply the kind: createFrom passes the model's own type for every
     * supported kind and UNSUPPORTED for every fallback.
     */
    abstract val type: CampaignType

    /**
     * Read from info on every access, so it has no backing field of its own.
     */
    val name: String
        get() = info.name

    /**
     * Null unless a subclass overrides it; marked transient, so JVM serialization skips its
     * backing field.
     */
    @Transient
    internal open val nestedCampaigns: List<NestedCampaign>? = null

    companion object {

        /**
         * Map CampaignModel to Campaign domain model object
         */
        fun createFrom(model: CampaignModel, userId: String): Campaign {
            // Every branch yields a Campaign. Branches that return from inside let hand back the
            // specific subclass, and the statement after the let runs only when the required
            // payload was missing.
            return when (model.type) {
                // A null type is handled like UNSUPPORTED. Matching it here first is what lets
                // every later branch assert model.type!!.
                null, CampaignType.UNSUPPORTED ->
                    UnsupportedCampaign(
                        CampaignType.UNSUPPORTED,
                        model.toCampaignInfo()
                    )
                CampaignType.RATE_REVIEW -> {
                    // Both the creative and its converted form must be non-null, or the elvis
                    // supplies an UnsupportedCampaign; for example, a rate-review model with null
                    // info yields UNSUPPORTED instead of failing.
                    model.info?.creative?.let { Creative.createFromModel(it) }?.let {
                        return RateReviewCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            it
                        )
                    }?: UnsupportedCampaign(
                        CampaignType.UNSUPPORTED,
                        model.toCampaignInfo()
                    )
                }
                CampaignType.NOTIFICATION -> {
                    // Same creative requirement and fallback as the rate-review branch.
                    model.info?.creative?.let { Creative.createFromModel(it) }?.let {
                        return NotificationCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            it
                        )
                    }?: UnsupportedCampaign(
                        CampaignType.UNSUPPORTED,
                        model.toCampaignInfo()
                    )
                }
                // Product-style kinds need no extra payload; a null nested list becomes empty, so
                // the subclass is never given null.
                CampaignType.SUBSCRIPTION ->
                    SubscriptionCampaign(
                        model.type!!,
                        model.toCampaignInfo(),
                        model.toCreative(),
                        model.nestedCampaigns ?: emptyList()
                    )
                CampaignType.INTERSTITIAL -> {
                    // Requires a splash model that converts to a non-null Splashscreen; otherwise
                    // control falls through to the unsupported result on the next statement.
                    model.info?.splash?.let { Splashscreen.createFromModel(it) }?.let {
                        return InterstitialCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            it
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                CampaignType.BANNER -> {
                    // Only the presence of a banner position is checked, and its value is passed
                    // through unchanged.
                    model.info?.bannerPosition?.let {
                        return BannerCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            it
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                CampaignType.REWARDED_VIDEO -> RewardedVideoCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList()
                )
                CampaignType.CROSS_PROMO -> {
                    // toPromoApp depends on userId, and a null result downgrades the campaign to
                    // unsupported, the same as a missing application.
                    model.info?.application?.toPromoApp(userId)?.let {
                        return PromoCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            model.toCreative(),
                            it
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                CampaignType.EXTERNAL -> {
                    // EXTERNAL also produces a PromoCampaign, but it wraps the raw promoted link
                    // in PromoLink instead of using an app.
                    model.info?.promotedLink?.let {
                        return PromoCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            model.toCreative(),
                            PromoLink(it)
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                CampaignType.INAPP -> InAppCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList()
                )
                CampaignType.BONUS -> BonusCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList()
                )
                // Mixed kinds resolve the nested list against userId instead of passing it raw,
                // and a null from the resolver also becomes an empty list.
                CampaignType.MIXED -> MixedCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    resolveNestedCampaigns(userId, model.nestedCampaigns) ?: emptyList()
                )
                // Limited-time kinds mirror their plain counterparts and also attach the context
                // built by toLtoContext.
                CampaignType.LTO_INAPP -> LtoInAppCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList(),
                    model.toLtoContext()
                )
                CampaignType.LTO_SUBSCRIPTION -> LtoSubscriptionCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList(),
                    model.toLtoContext()
                )
                // Same link requirement as EXTERNAL, but it produces the limited-time promo
                // subclass.
                CampaignType.LTO_EXTERNAL -> {
                    model.info?.promotedLink?.let {
                        return LtoPromoCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            model.toCreative(),
                            PromoLink(it),
                            model.toLtoContext()
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                // Same application requirement and userId dependency as CROSS_PROMO.
                CampaignType.LTO_CROSS_PROMO -> {
                    model.info?.application?.toPromoApp(userId)?.let {
                        return LtoPromoCampaign(
                            model.type!!,
                            model.toCampaignInfo(),
                            model.toCreative(),
                            it,
                            model.toLtoContext()
                        )
                    }
                    UnsupportedCampaign(CampaignType.UNSUPPORTED, model.toCampaignInfo())
                }
                CampaignType.LTO_REWARDED_VIDEO -> LtoRewardedVideoCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList(),
                    model.toLtoContext()
                )
                CampaignType.LTO_BONUS -> LtoBonusCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    model.nestedCampaigns ?: emptyList(),
                    model.toLtoContext()
                )
                // Same nested resolution as MIXED, plus the limited-time context.
                CampaignType.LTO_MIXED -> LtoMixedCampaign(
                    model.type!!,
                    model.toCampaignInfo(),
                    model.toCreative(),
                    resolveNestedCampaigns(userId, model.nestedCampaigns) ?: emptyList(),
                    model.toLtoContext()
                )
            }
        }
    }

    /**
     * Create copy of [Campaign] with new nested campaigns list
     * @param newNested - new nested campaign list to overwrite with
     * @return copied [Campaign]
     */
    internal abstract fun copyCampaign(newNested: List<NestedCampaign>? = null): Campaign
}

/**
 * Converts a card creative model into the public CardCreative, turning missing text fields into
 * empty strings and choosing exactly one media resource.
 */
internal fun CardCreativeModel.getCardCreative(): CardCreative =
    CardCreative(
        title = info.title.orEmpty(),
        text = info.text.orEmpty(),
        resource = info.getResource(),
        actionButton = info.actionBtn.orEmpty(),
        closeButton = info.closeBtn.orEmpty(),
        attributes = info.attributes.orEmpty()
    )

private fun CardCreativeInfo.getResource(): CreativeResource {
    // Resource precedence is lottieUrl, then compressedLottieUrl, then imageUrl. For example,
    // compressedLottieUrl plus imageUrl yields COMPRESSED_LOTTIE, and no URLs yields IMAGE with an
    // empty string.
    return lottieUrl?.let {
        CreativeResource(CreativeResourceType.LOTTIE, it)
    } ?: compressedLottieUrl?.let {
        CreativeResource(CreativeResourceType.COMPRESSED_LOTTIE, it)
    } ?: CreativeResource(CreativeResourceType.IMAGE, imageUrl.orEmpty())
}
