package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FlowHolder {
    ValueStream asFlow();

    Object collectFrom(ContinuationHandle continuation);

    Object mapSuspend(Function1 block, ContinuationBase continuation);

    Object receive(ContinuationBase continuation);

    Object reduceSuspend(Function2 block, ContinuationBase continuation);
}
