/*
 * Stores the arguments for one qj2.b call and replays them each time invoke runs with a fi2 scope,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChunkInvoker implements Function2 {
    public final String name;
    public final jx3 database;
    public final k16 key;
    public final Function1 callback;
    public final int count;
    public final boolean flag;
    public final int limit;
    public final int offset;
    public final int maxSize;
    public final int maxAge;

    public ChunkInvoker(String name, jx3 database, k16 key, Function1 callback, int count, boolean flag, int limit, int offset, int maxSize, int maxAge) {
        this.name = name;
        this.database = database;
        this.key = key;
        this.callback = callback;
        this.count = count;
        this.flag = flag;
        this.limit = limit;
        this.offset = offset;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        fi2 composer = (fi2) scope;
        ((Integer) changed).getClass();
        // changed is only null-checked. maxSize has its lowest bit forced on before vd7.c0 (for
        // example 6 becomes 7), while maxAge and the other fields are passed unchanged.
        qj2.b(this.name, this.database, this.key, this.callback, this.count, this.flag, this.limit, this.offset, composer, vd7.c0(this.maxSize | 1), this.maxAge);
        return Unit.a;
    }
}
