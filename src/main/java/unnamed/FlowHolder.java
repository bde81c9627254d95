/*
 * Declares a flow view and suspending operations on it; all but asFlow take a continuation last,
 * the JVM form of a Kotlin suspending function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface FlowHolder {
    Flow asFlow();

    Object collectFrom(Continuation continuation);

    Object mapSuspend(Function1 block, ContinuationImpl continuation);

    Object receive(ContinuationImpl continuation);

    Object reduceSuspend(Function2 block, ContinuationImpl continuation);
}
