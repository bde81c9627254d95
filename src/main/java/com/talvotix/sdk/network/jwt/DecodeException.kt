/*
 * Unchecked exception for JWT decode failures, built from a message, a cause, or both.
 */
package com.talvotix.sdk.network.jwt

/**
 * JWT decode exception definition
 */
class DecodeException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(throwable: Throwable) : super(throwable)

    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
