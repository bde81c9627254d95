/*
 * Adds the SDK's version to every request it sends.
 */
package com.talvotix.sdk.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class RequestHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-SDK-Version", "5.0.3").build())
}
