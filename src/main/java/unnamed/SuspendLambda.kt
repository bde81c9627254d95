/*
 * Wraps a suspending step as a coroutine body: kind 0 runs a SuspendAction's execute, kind 1
 * drains a FlowSource, and both share one two-state label machine. call builds a fresh instance
 * per invocation, passing the third argument as the continuation, and runs it at once. The label
 * moves to 1 before the suspending call, so a later resume lands in the branch that only checks
 * the result.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendLambda private constructor(arity: Int, completion : Continuation<Any?>?, val kind: Int) : BaseContinuation(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0
    var receiverData: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) : this(arity, completion, 1)

    /**
     * This constructor fixes kind 0 and stores the action; (arity, completion) fixes kind 1.
     */
    constructor(action : SuspendAction, completion: Continuation<Any?>?) : this(3, completion, 0) {
        receiverData = action
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        when(kind) {
            // A fresh instance per call starts with label 0; kind 0 reuses this instance's stored
            // action and ignores the first two arguments.
            0 -> SuspendLambda(receiverData as SuspendAction, third as Continuation<Any?>?).invokeSuspend(
                Unit
            )
            else -> (
                    SuspendLambda(3, third as Continuation<Any?>?).apply {
                        // For kind 1 the first argument becomes the FlowSource drained by
                        // invokeSuspend.
                        receiverData = first
                    }.invokeSuspend(Unit)
                    )
        }

    override fun invokeSuspend(`$result`: Any?): Any? {
        return when (kind)
        {
            0 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        throwOnFailure(`$result`)
                        val it = receiverData as SuspendAction
                        label = 1
                        if (it.execute(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> throwOnFailure(`$result`)
                    else -> {
                        // Any label other than 0 or 1 means the machine was resumed out of order.
                        SwitchingCallback.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Kind 0 yields Unit on completion whatever execute returned.
                Unit
            }
            else -> {
                var `$result` = `$result`
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        throwOnFailure(`$result`)
                        val it = receiverData as FlowSource
                        label = 1
                        `$result` = FlowSource.drain(it, this)
                        if (`$result` === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> throwOnFailure(`$result`)
                    else -> {
                        SwitchingCallback.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        `$result` = null
                    }
                }
                // Kind 1 returns the drain result, or after a resume the resumed value.
                `$result`
            }
        }
    }
}
