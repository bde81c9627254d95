/*
 * One-argument callback whose variant, fixed at construction, picks one of five behaviours over
 * three captured objects. Variant 0 maps a scale type to a float factor, and variant 1 schedules a
 * retry with exponential back-off. Variants 2 and 3 handle a failed validation of a normal or a
 * trusted purchase record, and the default handles a failed context request. The failure branches
 * first drop the record from the tracker's pending list. They then classify API errors by parsing
 * the body as ErrorResponse and decide whether to reissue the token and retry, drop the record, or
 * finish.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import androidx.compose.animation.EnterExitState;

import com.google.gson.Gson;
import com.talvotix.sdk.network.model.ErrorResponse;
import com.talvotix.sdk.network.model.ErrorResponseKt;
import com.talvotix.sdk.purchases.PurchaseRecord;
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public final class PurchaseValidationCallback extends Lambda implements Function1 {
    /**
     * Third captured object; by variant it is a FallbackScale, null, a token string or
     * a ContextRequest.
     */
    public final Object $onSuccess;
    /**
     * Second captured object; by variant it is a ScaleConfig, a Handler, a PurchaseRecord, a
     * TrustedPurchaseRecord or a token string.
     */
    public final Object argument;
    /**
     * First captured object; by variant it is a ScaleSource, a RestoreCallback, a PurchaseTracker
     * or a CampaignsLoader.
     */
    public final Object handler;
    public final int variant;

    public PurchaseValidationCallback(Object obj, Object obj2, Object obj3, int i) {
        // Declares an arity of 1 to the lambda base.
        super(1);
        this.variant = i;
        this.handler = obj;
        this.argument = obj2;
        this.$onSuccess = obj3;
    }

    @Override
    public final Object invoke(Object callback) {
        int i = this.variant;
        ResponseBody body = null;
        String message = null;
        PurchaseResult purchaseResult = null;
        Object outcome = null;
        Object obj = this.$onSuccess;
        Object obj2 = this.argument;
        Object obj3 = this.handler;
        switch (i) {
            case 0: {
                // Ordinal 0 uses the source's scale factor, or 1.0 if it has none, and ordinal 1
                // always yields 1.0. Ordinal 2 uses the config's factor, falling back to the
                // FallbackScale value. Any other ordinal is treated as unreachable.
                int ordinal = ((EnterExitState) callback).ordinal();
                float f = 1.0f;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            SwitchingCallback.throwUnreachable();
                            return outcome;
                        }
                        ScaleValue scaleValue = ((ScaleConfig) obj2).scale.value;
                        f = scaleValue != null ? scaleValue.factor : ((FallbackScale) obj).value;
                    }
                } else {
                    ScaleValue scaleValue2 = ((ScaleSource) obj3).scale.value;
                    if (scaleValue2 != null) {
                        f = scaleValue2.factor;
                    }
                }
                // Autoboxed to a Float as the returned value.
                outcome = f;
                return outcome;
            }
            case 1: {
                Object value = callback;
                RestoreCallback restoreCallback = (RestoreCallback) obj3;
                // Only a failure schedules a retry; any other result returns Unit without
                // posting anything.
                if (value instanceof Throwable) {
                    // Exponential back-off, capped at 2^6 seconds.
                    long delaySeconds = (long) Math.pow(2.0d, Math.min(6, ++restoreCallback.attempt));
                    // attempt is incremented before use, so the first retry waits 2 s and the
                    // second 4 s. From the sixth retry onward every wait is 64 s, that is 64000
                    // ms.
                    long toMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
                    Handler handler = (Handler) obj2;
                    // postDelayed runs the new runnable on the handler's looper after toMillis
                    // milliseconds: the restore callback itself, which restores again.
                    handler.postDelayed(restoreCallback, toMillis);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable it2 = (Throwable) callback;
                PurchaseTracker purchaseTracker = (PurchaseTracker) obj3;
                CopyOnWriteArrayList pendingRecords = purchaseTracker.pendingRecords;
                PurchaseRecord purchaseRecord = (PurchaseRecord) obj2;
                // The record leaves the pending list before any classification, so every failure
                // path, retry included, starts with it removed.
                pendingRecords.remove(purchaseRecord);
                String str = (String) obj;
                // Forces a null check on the throwable.
                it2.getClass();
                // The labelled block lets each recognised error leave once its handling is done,
                // skipping the generic Fail result at the end.
                validation: {
                    // A non-API failure is only logged; outcome stays null, so the status switch
                    // below does not run.
                    if (!(it2 instanceof HttpException)) {
                        ErrorLogger.log("Failed to track events.", it2);
                    } else {
                        Response<?> apiError = ((HttpException) it2).response();
                        ResponseBody responseBody;
                        String errorBody;
                        if (apiError != null && (responseBody = apiError.errorBody()) != null) {
                            // The raw error body text, or null when the exception carries no response
                            // or no body.
                            errorBody = JsonUtils.text(responseBody);
                        } else {
                            errorBody = null;
                        }
                        ErrorLogger.log("Failed to validate purchase. Error: " + errorBody + ". Record: " + purchaseRecord, null);
                        if (errorBody != null) {
                            ErrorResponse response = (ErrorResponse) JsonUtils.fromJson(ErrorResponse.class, errorBody);
                            if (response != null) {
                                // Expired token: marks the token for reissue and retries, leaving
                                // outcome null so the status switch is skipped.
                                if (ErrorResponseKt.getExpiredTokenError(response)) {
                                    purchaseTracker.tokenProvider.shouldReissueToken(str);
                                    purchaseTracker.retry();
                                    break validation;
                                }
                                // Each recognised status builds a PurchaseResult holding the
                                // record and that status, then breaks out of the block.
                                if (ErrorResponseKt.getAppSupportError(response)) {
                                    String text = "Remove invalid purchase record for product="
                                            + purchaseRecord.getProductId() + ", since application doesn't managed.";
                                    Log.d(ErrorLogger.tag(), text);
                                    purchaseResult = new PurchaseResult(purchaseRecord, ValidationStatus.DoesntSupport);
                                    outcome = purchaseResult;
                                    break validation;
                                }
                                if (ErrorResponseKt.getInvalidPurchase(response)) {
                                    String text = "Purchase is invalid. Purchase:" + purchaseRecord.getProductId();
                                    Log.d(ErrorLogger.tag(), text);
                                    purchaseResult = new PurchaseResult(purchaseRecord, ValidationStatus.InvalidPurchase);
                                    outcome = purchaseResult;
                                    break validation;
                                }
                                if (ErrorResponseKt.getInvalidGoogleCredentials(response)) {
                                    String text = "Google credentials are invalid. Purchase:" + purchaseRecord.getProductId();
                                    Log.d(ErrorLogger.tag(), text);
                                    purchaseResult = new PurchaseResult(purchaseRecord, ValidationStatus.InvalidGoogleCredentials);
                                    outcome = purchaseResult;
                                    break validation;
                                }
                            }
                        }
                        // Reached when the body is missing, does not parse, or matches none of the
                        // known errors.
                        purchaseResult = new PurchaseResult(purchaseRecord, ValidationStatus.Fail);
                        outcome = purchaseResult;
                    }
                }
                // purchaseResult is always assigned together with outcome in this variant, so its
                // reason is set here.
                if (outcome != null) {
                    CopyOnWriteArrayList invalidRecords = purchaseTracker.invalidRecords;
                    ValidationStatus reason = purchaseResult.reason;
                    // Invalid credentials do nothing (the record waits for the next check); an unsupported
                    // app or an invalid purchase drop the record from the invalid list and move on
                    // to the next record. Any other status finishes the tracker.
                    switch (reason) {
                        case InvalidGoogleCredentials:
                            break;
                        case DoesntSupport:
                            invalidRecords.remove(purchaseRecord);
                            purchaseTracker.processNext();
                            break;
                        case InvalidPurchase:
                            invalidRecords.remove(purchaseRecord);
                            purchaseTracker.processNext();
                            break;
                        default:
                            purchaseTracker.finish();
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable it4 = (Throwable) callback;
                PurchaseTracker purchaseTracker2 = (PurchaseTracker) obj3;
                CopyOnWriteArrayList pendingTrusted = purchaseTracker2.pendingTrusted;
                TrustedPurchaseRecord trustedPurchaseRecord = (TrustedPurchaseRecord) obj2;
                // As in variant 2, the trusted record leaves its pending list before anything
                // else.
                pendingTrusted.remove(trustedPurchaseRecord);
                String str2 = (String) obj;
                it4.getClass();
                CopyOnWriteArrayList invalidTrusted = purchaseTracker2.invalidTrusted;
                if (!(it4 instanceof HttpException)) {
                    ErrorLogger.log("Failed to track events.", it4);
                } else {
                    Response<?> apiError2 = ((HttpException) it4).response();
                    ResponseBody responseBody2;
                    String errorBody2;
                    if (apiError2 != null && (responseBody2 = apiError2.errorBody()) != null) {
                        errorBody2 = JsonUtils.text(responseBody2);
                    } else {
                        errorBody2 = null;
                    }
                    ErrorLogger.log("Failed to validate purchase. Error: " + errorBody2 + ". Record: " + trustedPurchaseRecord, null);
                    if (errorBody2 != null) {
                        ErrorResponse response = (ErrorResponse) JsonUtils.fromJson(ErrorResponse.class, errorBody2);
                        if (response != null) {
                            // Every branch here, the retry after an expired token included, is
                            // followed by the finish() call at the end of this case.
                            if (ErrorResponseKt.getExpiredTokenError(response)) {
                                purchaseTracker2.tokenProvider.shouldReissueToken(str2);
                                purchaseTracker2.retry();
                            } else if (ErrorResponseKt.getAppSupportError(response)) {
                                String text = "Remove invalid purchase record for product=" + trustedPurchaseRecord.getProductId()
                                        + ", since application doesn't managed.";
                                Log.d(ErrorLogger.tag(), text);
                                invalidTrusted.remove(trustedPurchaseRecord);
                                purchaseTracker2.finishTrusted();
                            } else if (ErrorResponseKt.getUnexpectedError(response)) {
                                StringBuilder sbAppend4 = new StringBuilder("Remove invalid purchase record for product=")
                                        .append(trustedPurchaseRecord.getProductId()).append(", since ");
                                com.talvotix.sdk.network.model.Error error = response.getError();
                                if (error != null) {
                                    message = error.getMessage();
                                    outcome = message;
                                }
                                String text = sbAppend4.append(message).append('.').toString();
                                Log.d(ErrorLogger.tag(), text);
                                invalidTrusted.remove(trustedPurchaseRecord);
                                purchaseTracker2.finishTrusted();
                            }
                        }
                    }
                }
                purchaseTracker2.finish();
                return Unit.INSTANCE;
            }
            default: {
                CampaignsLoader tokenRequester = (CampaignsLoader) obj3;
                Throwable it6 = (Throwable) callback;
                // Only API exceptions that carry a body are inspected further; every other path
                // calls finish() on the requester.
                if (it6 instanceof HttpException) {
                    String str3 = (String) obj2;
                    ContextRequest contextRequest = (ContextRequest) obj;
                    Response<?> apiError3 = ((HttpException) it6).response();
                    if (apiError3 != null) {
                        body = apiError3.errorBody();
                        outcome = body;
                    }
                    if (outcome != null) {
                        Gson engine = JsonUtils.getGson();
                        // body is non-null here because outcome was just taken from it.
                        ErrorResponse errorResponse = (ErrorResponse) JsonUtils.fromJson(ErrorResponse.class, JsonUtils.text(body));
                        if (errorResponse != null) {
                            // Expired tokens are marked for reissue and revoked ones are reset.
                            // Both then fetch a new token, with a callback that receives the
                            // requester and the original request.
                            if (ErrorResponseKt.getExpiredTokenError(errorResponse)) {
                                tokenRequester.getAuthManager().shouldReissueToken(str3);
                                tokenRequester.getAuthManager().fetchAuthorizationToken((Function1) new CallbackFunction(tokenRequester, contextRequest, 9));
                            } else if (ErrorResponseKt.getRevokedTokenError(errorResponse)) {
                                tokenRequester.getAuthManager().resetToken(str3);
                                tokenRequester.getAuthManager().fetchAuthorizationToken((Function1) new CallbackFunction(tokenRequester, contextRequest, 9));
                            } else {
                                tokenRequester.finish();
                            }
                        } else {
                            tokenRequester.finish();
                        }
                    } else {
                        tokenRequester.finish();
                    }
                } else {
                    ErrorLogger.log("Failed to request context.", it6);
                    tokenRequester.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
