/*
 * Creates a new pt5 for each request from the shared ir2 factory and the request's options, always
 * tagging the origin as kd1.MEMORY and passing nulls and false for the remaining arguments.
 */
package unnamed;

public final class MemoryDataSourceFactory implements uy2 {
    public final ir2 factory;

    public MemoryDataSourceFactory(ir2 factory) {
        this.factory = factory;
    }

    @Override
    public final Object a(au4 input, qv0 continuation) {
        ls2 options = input.d;
        kd1 origin = kd1.MEMORY;
        return new pt5(factory, options, origin, null, null, false, false);
    }
}
