/*
 * Builds a TalvotixClient from the application and configuration through a companion factory,
 * keeping no state.
 */
package com.talvotix.sdk

import android.app.Application
import unnamed.TalvotixClient
import unnamed.ClientConfig

class Talvotix {

    companion object {
        fun createInstance(appContext: Application, config: ClientConfig): TalvotixClient {
            return TalvotixClient(appContext, config)
        }
    }
}
