/*
 * The client builder of one of ApiClient's Play services APIs; kind tells which API it builds
 * clients for.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ApiClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
