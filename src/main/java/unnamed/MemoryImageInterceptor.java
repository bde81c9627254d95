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

public final class MemoryImageInterceptor implements Interceptor {
    public final Image image;

    public MemoryImageInterceptor(Image image) {
        this.image = image;
    }

    @Override
    public final Object intercept(Interceptor.Chain chain, Continuation continuation) {
        ImageRequest request = chain.getRequest();
        DataSource origin = DataSource.MEMORY;
        return new SuccessResult(image, request, origin, null, null, false, false);
    }
}
