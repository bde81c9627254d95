/*
 * The engine stand-in: a plain JNI library (libufl.so, loaded as "ufl") that implements every
 * `native` method the project declares, written for this project from the Java declarations.
 * Each call is handed to engine.EngineRecorder (stubs/java), which logs it and keeps it.
 * Beyond recording, it does what a running game does at these points:
 * - jniInit keeps a global ref to the activity, calls back runloopStarted() and then SDL's
 *   setWindowStyle(true), as SDL does for a game whose window is fullscreen; the first
 *   nativeDoFrame after it calls hideSplashScreen(), as a game does once it has drawn a frame
 *   (calling it inside jniInit would run before MainActivity shows its loading overlay);
 * - getEngineFrameIndex returns the number of nativeDoFrame calls;
 * - shouldRemovePreDrawListenerByTimeout returns true;
 * - trackNativeWindow returns whether the surface differs from the tracked one, then tracks it.
 * Build: gcc -shared -fPIC -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *        -o libufl.so engine.c
 */
#include <jni.h>
#include <stdarg.h>

static jobject activity;        /* global ref, set by jniInit */
static jobject trackedSurface;  /* global ref or NULL, set by trackNativeWindow */
static jint frameCount;         /* nativeDoFrame calls */
static int splashHidden;        /* hideSplashScreen already called since jniInit */

/* Loads engine.EngineRecorder through the class loader of the calling class. */
static jclass recorder_class(JNIEnv *env, jclass caller)
{
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getLoader = (*env)->GetMethodID(env, classClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject loader = (*env)->CallObjectMethod(env, caller, getLoader);
    if ((*env)->ExceptionCheck(env))
        return NULL;
    if (loader == NULL)
        return (*env)->FindClass(env, "engine/EngineRecorder");
    jclass loaderClass = (*env)->FindClass(env, "java/lang/ClassLoader");
    jmethodID loadClass = (*env)->GetMethodID(env, loaderClass, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    return (jclass)(*env)->CallObjectMethod(env, loader, loadClass,
                                             (*env)->NewStringUTF(env, "engine.EngineRecorder"));
}

/* EngineRecorder.record(name, args...) with n object arguments. Returns 0, or -1 with a Java
 * exception pending (the caller then returns at once and Java sees the exception). */
static int record(JNIEnv *env, jclass caller, const char *name, int n, ...)
{
    if ((*env)->ExceptionCheck(env) || (*env)->PushLocalFrame(env, 16 + n) != 0)
        return -1;
    jclass rec = recorder_class(env, caller);
    if (rec != NULL && !(*env)->ExceptionCheck(env)) {
        jobjectArray args = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
        va_list ap;
        va_start(ap, n);
        for (int i = 0; i < n; i++)
            (*env)->SetObjectArrayElement(env, args, i, va_arg(ap, jobject));
        va_end(ap);
        jmethodID m = (*env)->GetStaticMethodID(env, rec, "record", "(Ljava/lang/String;[Ljava/lang/Object;)V");
        if (m != NULL)
            (*env)->CallStaticVoidMethod(env, rec, m, (*env)->NewStringUTF(env, name), args);
    }
    int failed = (*env)->ExceptionCheck(env);
    (*env)->PopLocalFrame(env, NULL);
    return failed ? -1 : 0;
}

#define BOXER(fn, type, cls, sig) \
    static jobject fn(JNIEnv *env, type v) { \
        jclass c = (*env)->FindClass(env, cls); \
        jobject boxed = (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, "valueOf", sig), v); \
        return (*env)->ExceptionCheck(env) ? NULL : boxed; \
    }
BOXER(box_int, jint, "java/lang/Integer", "(I)Ljava/lang/Integer;")
BOXER(box_long, jlong, "java/lang/Long", "(J)Ljava/lang/Long;")
BOXER(box_bool, jboolean, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;")

/* Calls a public no-argument void method on the activity. */
static void call_activity(JNIEnv *env, const char *method)
{
    if (activity == NULL || (*env)->ExceptionCheck(env))
        return;
    jclass cls = (*env)->GetObjectClass(env, activity);
    jmethodID m = (*env)->GetMethodID(env, cls, method, "()V");
    if (m != NULL)
        (*env)->CallVoidMethod(env, activity, m);
    (*env)->ExceptionCheck(env); /* a Java exception stays pending for the caller */
    (*env)->DeleteLocalRef(env, cls);
}

/* A static native void method without arguments that only records the call. */
#define RECORD0(fn, name) \
    JNIEXPORT void JNICALL fn(JNIEnv *env, jclass cls) { record(env, cls, name, 0); }

/* ---- com.prilarex.core.BlitzActivity ---- */

JNIEXPORT void JNICALL Java_com_prilarex_core_BlitzActivity_jniInit(JNIEnv *env, jclass cls, jobject act)
{
    if (record(env, cls, "jniInit", 1, act) != 0)
        return;
    if (activity != NULL)
        (*env)->DeleteGlobalRef(env, activity);
    activity = act != NULL ? (*env)->NewGlobalRef(env, act) : NULL;
    frameCount = 0;
    splashHidden = 0;
    call_activity(env, "runloopStarted");
    if ((*env)->ExceptionCheck(env))
        return;
    jmethodID style = (*env)->GetStaticMethodID(env, cls, "setWindowStyle", "(Z)V");
    if (style != NULL)
        (*env)->CallStaticVoidMethod(env, cls, style, JNI_TRUE);
}

JNIEXPORT void JNICALL Java_com_prilarex_core_BlitzActivity_jniTerm(JNIEnv *env, jclass cls)
{
    if (record(env, cls, "jniTerm", 0) != 0)
        return;
    if (activity != NULL)
        (*env)->DeleteGlobalRef(env, activity);
    if (trackedSurface != NULL)
        (*env)->DeleteGlobalRef(env, trackedSurface);
    activity = trackedSurface = NULL;
}

JNIEXPORT jint JNICALL Java_com_prilarex_core_BlitzActivity_getEngineFrameIndex(JNIEnv *env, jclass cls)
{
    record(env, cls, "getEngineFrameIndex", 0);
    return frameCount;
}

JNIEXPORT jboolean JNICALL Java_com_prilarex_core_BlitzActivity_shouldRemovePreDrawListenerByTimeout(JNIEnv *env, jclass cls)
{
    record(env, cls, "shouldRemovePreDrawListenerByTimeout", 0);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_prilarex_core_BlitzActivity_nativeDoFrame(JNIEnv *env, jclass cls, jlong timeNanos)
{
    if (record(env, cls, "nativeDoFrame", 1, box_long(env, timeNanos)) != 0)
        return;
    frameCount++;
    if (!splashHidden && activity != NULL) {
        splashHidden = 1;
        call_activity(env, "hideSplashScreen");
    }
}

JNIEXPORT jboolean JNICALL Java_com_prilarex_core_BlitzActivity_trackNativeWindow(JNIEnv *env, jclass cls, jobject surface)
{
    if (record(env, cls, "trackNativeWindow", 1, surface) != 0)
        return JNI_FALSE;
    if ((*env)->IsSameObject(env, trackedSurface, surface))
        return JNI_FALSE;
    if (trackedSurface != NULL)
        (*env)->DeleteGlobalRef(env, trackedSurface);
    trackedSurface = surface != NULL ? (*env)->NewGlobalRef(env, surface) : NULL;
    return JNI_TRUE;
}

RECORD0(Java_com_prilarex_core_BlitzActivity_onTextFieldCancelPressed, "onTextFieldCancelPressed")
RECORD0(Java_com_prilarex_core_BlitzActivity_onTextFieldConfirmPressed, "onTextFieldConfirmPressed")
RECORD0(Java_com_prilarex_core_BlitzActivity_onTextFieldEditingFinished, "onTextFieldEditingFinished")
RECORD0(Java_com_prilarex_core_BlitzActivity_onNativeSurfaceCreated, "onNativeSurfaceCreated")
RECORD0(Java_com_prilarex_core_BlitzActivity_onNativeSurfaceChanged, "onNativeSurfaceChanged")
RECORD0(Java_com_prilarex_core_BlitzActivity_onNativeSurfaceDestroyed, "onNativeSurfaceDestroyed")

JNIEXPORT void JNICALL Java_com_prilarex_core_BlitzActivity_onTextFieldTextChanged(JNIEnv *env, jclass cls, jstring text)
{
    record(env, cls, "onTextFieldTextChanged", 1, text);
}

JNIEXPORT void JNICALL Java_com_prilarex_core_BlitzActivity_onTextFieldSelectedOptionChanged(JNIEnv *env, jclass cls, jint index)
{
    record(env, cls, "onTextFieldSelectedOptionChanged", 1, box_int(env, index));
}

/* ---- org.libsdl.app.SDLActivity (stubs/java) ---- */

RECORD0(Java_org_libsdl_app_SDLActivity_nativeLowMemory, "nativeLowMemory")

/* ---- com.prilarex.payments.PaymentSystem ---- */

JNIEXPORT void JNICALL Java_com_prilarex_payments_PaymentSystem_onPurchaseError(JNIEnv *env, jclass cls, jint instanceId, jstring itemID, jint errorCode, jstring message)
{
    record(env, cls, "onPurchaseError", 4, box_int(env, instanceId), itemID, box_int(env, errorCode), message);
}

JNIEXPORT void JNICALL Java_com_prilarex_payments_PaymentSystem_onPurchase(JNIEnv *env, jclass cls, jint instanceId, jobjectArray json)
{
    record(env, cls, "onPurchase", 2, box_int(env, instanceId), json);
}

JNIEXPORT void JNICALL Java_com_prilarex_payments_PaymentSystem_onConsume(JNIEnv *env, jclass cls, jint instanceId, jint responseCode, jstring token, jobjectArray json)
{
    record(env, cls, "onConsume", 4, box_int(env, instanceId), box_int(env, responseCode), token, json);
}

/* ---- com.prilarex.payments.PriceFetcher ---- */

JNIEXPORT void JNICALL Java_com_prilarex_payments_PriceFetcher_onFetchPricesResponse(JNIEnv *env, jclass cls, jint requestId, jintArray responseCodes, jobject legacyJsonList, jobject productDetailsList)
{
    record(env, cls, "onFetchPricesResponse", 4, box_int(env, requestId), responseCodes, legacyJsonList, productDetailsList);
}

JNIEXPORT void JNICALL Java_com_prilarex_payments_PriceFetcher_onFetchPricesAttemptFinished(JNIEnv *env, jclass cls, jint requestId, jstring productType, jint attempt, jint responseCode, jstring debugMessage, jint retryDelayMs)
{
    record(env, cls, "onFetchPricesAttemptFinished", 6, box_int(env, requestId), productType, box_int(env, attempt),
           box_int(env, responseCode), debugMessage, box_int(env, retryDelayMs));
}

/* ---- com.prilarex.auth.firebase.google.AuthGoogleFirebase ---- */

JNIEXPORT void JNICALL Java_com_prilarex_auth_firebase_google_AuthGoogleFirebase_onAuthComplete(JNIEnv *env, jclass cls, jint instanceId, jstring name, jstring userId, jstring token)
{
    record(env, cls, "onAuthComplete", 4, box_int(env, instanceId), name, userId, token);
}

JNIEXPORT void JNICALL Java_com_prilarex_auth_firebase_google_AuthGoogleFirebase_onAuthError(JNIEnv *env, jclass cls, jint instanceId, jint error, jstring errorMsg)
{
    record(env, cls, "onAuthError", 3, box_int(env, instanceId), box_int(env, error), errorMsg);
}

JNIEXPORT void JNICALL Java_com_prilarex_auth_firebase_google_AuthGoogleFirebase_onWithdrawAuthComplete(JNIEnv *env, jclass cls, jint instanceId)
{
    record(env, cls, "onWithdrawAuthComplete", 1, box_int(env, instanceId));
}

/* ---- com.prilarex.push_notifications_firebase.PFPushNotificationsFirebase ---- */

JNIEXPORT void JNICALL Java_com_prilarex_push_1notifications_1firebase_PFPushNotificationsFirebase_onInstallationIdReceived(JNIEnv *env, jclass cls, jlong implPointer, jstring installationId)
{
    record(env, cls, "onInstallationIdReceived", 2, box_long(env, implPointer), installationId);
}

/* ---- com.prilarex.notifications.BlitzNotificationManager ---- */

JNIEXPORT void JNICALL Java_com_prilarex_notifications_BlitzNotificationManager_onIntentPayload(JNIEnv *env, jclass cls, jlong implPointer, jstring payload)
{
    record(env, cls, "onIntentPayload", 2, box_long(env, implPointer), payload);
}

JNIEXPORT void JNICALL Java_com_prilarex_notifications_BlitzNotificationManager_onNotificationClick(JNIEnv *env, jclass cls, jlong implPointer, jstring id, jstring payload)
{
    record(env, cls, "onNotificationClick", 3, box_long(env, implPointer), id, payload);
}

JNIEXPORT void JNICALL Java_com_prilarex_notifications_BlitzNotificationManager_onPermissionRequestFinished(JNIEnv *env, jclass cls, jlong implPointer, jboolean isGranted)
{
    record(env, cls, "onPermissionRequestFinished", 2, box_long(env, implPointer), box_bool(env, isGranted));
}

/* ---- com.prilarex.web_view.PFWebView ---- */

JNIEXPORT void JNICALL Java_com_prilarex_web_1view_PFWebView_onClosed(JNIEnv *env, jclass cls, jint requestId)
{
    record(env, cls, "onClosed", 1, box_int(env, requestId));
}

/* ---- com.prilarex.appsflyer.AppsflyerAnalytics ---- */

JNIEXPORT void JNICALL Java_com_prilarex_appsflyer_AppsflyerAnalytics_onLaunchResult(JNIEnv *env, jclass cls, jboolean isSuccess, jint errorCode, jstring errorDescription, jlong launchDurationTime)
{
    record(env, cls, "onLaunchResult", 4, box_bool(env, isSuccess), box_int(env, errorCode), errorDescription, box_long(env, launchDurationTime));
}

/* ---- com.prilarex.talvotix.TalvotixAnalytics (Kotlin: @JvmStatic external fun in the companion
 * compiles to a static native on the outer class) ---- */

JNIEXPORT void JNICALL Java_com_prilarex_talvotix_TalvotixAnalytics_setInstallationClientId(JNIEnv *env, jclass cls, jstring clientId)
{
    record(env, cls, "setInstallationClientId", 1, clientId);
}
