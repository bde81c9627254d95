/*
 * Pairs a media source with an acquisition cost as one request value.
 */
package unnamed

import com.talvotix.sdk.model.config.AcquisitionCost
import com.talvotix.sdk.model.config.MediaSource

data class ContextRequest(
    val mediaSource: MediaSource,
    val acquisitionCost: AcquisitionCost,
)
