/*
 * Makes a composable lambda from a key, a tracked flag and a body, with Compose's own
 * composableLambdaInstance.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("FunctionName")
fun ComposableBlock(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
