/*
 * Lists the two supported measurement partners, AppsFlyer and Adjust.
 */
package com.talvotix.sdk.model.config

/**
 * Mobile measurement partners.
 */
enum class MediationModel {
    APPSFLYER,
    ADJUST
}
