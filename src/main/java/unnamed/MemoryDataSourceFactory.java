/*
 * Answers each request with a new SuccessResult of the shared image and the request, always
 * tagging the origin as DataSource.MEMORY and passing nulls and false for the remaining arguments.
 */
package unnamed;

import coil3.Image;
import coil3.decode.DataSource;
import coil3.intercept.Interceptor;
import coil3.request.ImageRequest;
import coil3.request.SuccessResult;

import kotlin.coroutines.Continuation;

public final class MemoryDataSourceFactory implements Interceptor {
    public final Image factory;

    public MemoryDataSourceFactory(Image factory) {
        this.factory = factory;
    }

    @Override
    public final Object intercept(Interceptor.Chain input, Continuation continuation) {
        ImageRequest options = input.getRequest();
        DataSource origin = DataSource.MEMORY;
        return new SuccessResult(factory, options, origin, null, null, false, false);
    }
}
