/*
 * Builds the JSON-RPC request bodies that NetworkClient sends, with one top-level function per
 * remote method name. Each function returns a JSONRPCPayload with an id, a method string and a
 * params object. Every id defaults to the same constant, so requests differ by method rather than
 * by id. The token request also reads the SDK config, stored preferences and device locale, while
 * the other builders copy their arguments into params.
 */
package com.talvotix.sdk.network

import com.talvotix.sdk.model.config.AcquisitionCost
import com.talvotix.sdk.model.config.MediaSource
import com.talvotix.sdk.network.model.ApplicationParams
import com.talvotix.sdk.network.model.ContextParams
import com.talvotix.sdk.network.model.DeviceParams
import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.ReissueParams
import com.talvotix.sdk.network.model.RestoreStateParams
import com.talvotix.sdk.network.model.SaveStateParams
import com.talvotix.sdk.network.model.SegmentationParams
import com.talvotix.sdk.network.model.SocialAuthParams
import com.talvotix.sdk.network.model.StoreParams
import com.talvotix.sdk.network.model.TokenParams
import com.talvotix.sdk.network.model.VerifyPurchasePayload
import com.talvotix.sdk.purchases.PurchaseRecord
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord

import java.util.Locale

import unnamed.FileUtils
import unnamed.LanguageUtils
import unnamed.UserConfig

/**
 * Shared default id for every payload built here, which changes only when a caller passes id
 * explicitly.
 */
internal const val DEFAULT_REQUEST_ID = "1"

/**
 * Shortcut that sends no acquisition cost.
 */
internal fun contextRequestPayload(
    id: String = DEFAULT_REQUEST_ID,
    disabledCampaignTypes: Set<String>,
    source: MediaSource
): JSONRPCPayload = contextRequestPayload(id, disabledCampaignTypes, source, AcquisitionCost.None)

/**
 * Always requests the same fixed set of context properties. The media source supplies the source
 * name, account and ad group, and the acquisition cost supplies value, currency, model and mmp.
 */
internal fun contextRequestPayload(
    id: String = DEFAULT_REQUEST_ID,
    disabledCampaignTypes: Set<String>,
    source: MediaSource,
    cost: AcquisitionCost
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "getContext",
    params = ContextParams(
        scopes = setOf(
            "limits",
            "product_ids",
            "campaigns",
            "content",
            "app_features",
            "stored_app_features"
        ),
        disabledCampaignTypes = disabledCampaignTypes,
        network = source.network,
        campaign = source.campaign,
        adGroup = source.adGroup,
        acquisitionCostValue = cost.value,
        acquisitionCostCurrency = cost.currency,
        acquisitionCostModel = cost.model,
        mmp = cost.mmp
    )
)

/**
 * Here id comes last, so NetworkClient can pass purchase and waitForResult by position.
 */
internal fun purchaseRequestPayload(
    purchase: PurchaseRecord,
    waitForResult: Boolean = false,
    id: String = DEFAULT_REQUEST_ID
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "verify_purchase",
    params = VerifyPurchasePayload(purchase = purchase, waitForResult = waitForResult)
)

internal fun restoreStatePayload(
    id: String = DEFAULT_REQUEST_ID,
    weight: Int?
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "getProgress",
    params = RestoreStateParams(
        weight = weight
    )
)

/**
 * The state string is sent as progress.
 */
internal fun saveStatePayload(
    id: String = DEFAULT_REQUEST_ID,
    state: String, weight: Int?
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "saveProgress",
    params = SaveStateParams(
        progress = state,
        weight = weight
    )
)

internal fun storeRequestPayload(
    model: String,
    objects: List<Any>,
    id: String = DEFAULT_REQUEST_ID
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "store",
    params = StoreParams(
        model = model,
        objects = objects
    )
)

/**
 * The version literal must match sdkVersion in tokenRequestPayload.
 */
internal fun tokenReissueRequestPayload(
    id: String = DEFAULT_REQUEST_ID
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "reissueToken",
    params = ReissueParams(
        sdkVersion = "5.0.3"
    )
)

/**
 * isSandbox comes from the caller, but the client id choice below follows config.sandbox, so these
 * two sandbox sources can disagree.
 */
internal fun tokenRequestPayload(
    config: UserConfig,
    adjustId: String?,
    advertisingId: String?,
    androidId: String?,
    externalAuthToken: Pair<String, String>?,
    id: String = DEFAULT_REQUEST_ID,
    isSandbox: Boolean,
    isBasicIntegration: Boolean
): JSONRPCPayload {
    // In sandbox mode the client id is read from the client_id_sandbox preference, with an empty
    // string when it is absent. Otherwise session storage supplies it.
    val clientId = if (config.sandbox) {
        config.session.storage.prefs.getString("client_id_sandbox", "")!!
    } else {
        config.session.storage.clientId
    }

    // Country is taken from the first locale and falls back to the US country code when there is
    // no locale or its country is empty, so a bare en locale yields US. The first-launch flag
    // compares the stored first_version, or the current version name when none is stored, with the
    // current version name: nothing stored gives true, and stored 1.2 with current 1.3 gives
    // false.
    return JSONRPCPayload(
        id = id,
        method = "getToken",
        params = TokenParams(
            clientId = clientId,
            application = ApplicationParams(
                config.application.name,
                config.application.version
            ),
            device = DeviceParams(config.device.getName(), config.device.version),
            segmentation = SegmentationParams(
                LanguageUtils.languageCode(config.language),
                (config.context.resources.configuration.locales.get(0)?.country ?: Locale.US.country).ifEmpty { Locale.US.country },
                config.application.getFirstLaunchDate(),
                config.application.getFirstLaunchInSeconds(),
                config.prefsHolder.prefs.getString(
                    "first_version",
                    ""
                )!!.ifEmpty { FileUtils.versionName(config.prefsHolder.context) } ==
                    FileUtils.versionName(config.prefsHolder.context),
                config.application.getSupportedOrientation().value
            ),
            sdkVersion = "5.0.3",
            buildNumber = config.device.buildNumber,
            adjustId = adjustId,
            advertisingId = advertisingId,
            androidId = androidId,
            externalAuthToken = externalAuthToken?.let {
                // Built only when an external token pair is given, with first used as the service
                // and second as the token.
                SocialAuthParams(
                    providerType = externalAuthToken.first,
                    providerId = externalAuthToken.second
                )
            },
            isSandbox = isSandbox,
            isBasicIntegration = isBasicIntegration
        )
    )
}

/**
 * The trusted record itself is sent as params, with no wrapper object.
 */
internal fun trustedPurchaseRequestPayload(
    purchase: TrustedPurchaseRecord,
    id: String = DEFAULT_REQUEST_ID
): JSONRPCPayload = JSONRPCPayload(
    id = id,
    method = "save_trusted_purchase",
    params = purchase
)
