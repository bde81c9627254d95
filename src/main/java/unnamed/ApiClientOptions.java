/*
 * The options of ApiClient's variant 4 API.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ApiClientOptions implements Api.ApiOptions.HasOptions {
}
