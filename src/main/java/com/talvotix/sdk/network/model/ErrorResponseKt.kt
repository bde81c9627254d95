/*
 * Turns an ErrorResponse into yes-or-no checks by comparing the nested error code to fixed
 * constants, so each check is false when error is null.
 */
@file:JvmName("ErrorResponseKt")

package com.talvotix.sdk.network.model

val ErrorResponse.expiredTokenError: Boolean get() =
    error?.expiredToken == true

val ErrorResponse.invalidPurchase: Boolean get() =
    error?.code == 15

val ErrorResponse.invalidGoogleCredentials: Boolean get() =
    error?.code == 16

val ErrorResponse.revokedTokenError: Boolean get() =
    error?.code == 5

val ErrorResponse.unexpectedError: Boolean get() =
    error?.code == 400

val ErrorResponse.appSupportError: Boolean get() =
    error?.code == 10

/**
 * expiredTokenError relies on this check, so both use the same code.
 */
val Error.expiredToken: Boolean get() =
    code == 3
