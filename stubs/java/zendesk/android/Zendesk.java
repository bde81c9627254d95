/*
 * Stand-in for the Zendesk messaging SDK (not served, and its servers cannot be reached), written
 * for this project with only the members the support chat module calls, under the SDK's public
 * names. It does the SDK's local work: initialize checks the channel key (base64 JSON naming the
 * account's settings_url, as the SDK reads it) and answers on the SDK's own thread; loginUser
 * accepts a JWT whose claims name an external_id; the messaging keeps the conversation's fields
 * and tags and shows them in MessagingActivity; invalidate drops the instance.
 */
package zendesk.android;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.json.JSONObject;

import zendesk.android.messaging.Messaging;
import zendesk.android.messaging.MessagingFactory;
import zendesk.logger.Logger;
import zendesk.messaging.android.MessagingActivity;

/**
 * Each call to initialize, loginUser and logoutUser runs as a task on one daemon thread, so the
 * calls complete in the order they were made and their callbacks run on that thread, not on the
 * caller's. A valid initialize reuses the existing instance until invalidate clears it. The
 * messaging replaces its fields and tags wholesale and passes them, with the user's external id or
 * "anonymous", to MessagingActivity as strings.
 */
public final class Zendesk {
    private static final String TAG = "Zendesk";
    private static final ExecutorService sdkThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "zendesk");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Zendesk instance;

    private final Map<String, Object> fields = new HashMap<>();
    private final List<String> tags = new ArrayList<>();
    private volatile ZendeskUser user;
    private final Messaging messaging = new Messaging() {
        @Override
        public void showMessaging(Context context) {
            context.startActivity(new Intent(context, MessagingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(MessagingActivity.EXTRA_USER, user == null ? "anonymous" : user.getExternalId())
                    .putExtra(MessagingActivity.EXTRA_FIELDS, fields.toString())
                    .putExtra(MessagingActivity.EXTRA_TAGS, tags.toString()));
        }

        @Override
        public void setConversationFields(Map<String, Object> conversationFields) {
            fields.clear();
            fields.putAll(conversationFields);
        }

        @Override
        public void setConversationTags(List<String> conversationTags) {
            tags.clear();
            tags.addAll(conversationTags);
        }
    };

    private Zendesk() {
    }

    public static void initialize(Context context, String channelKey, SuccessCallback<Zendesk> successCallback,
            FailureCallback<Throwable> failureCallback, MessagingFactory messagingFactory) {
        sdkThread.execute(() -> {
            try {
                JSONObject settings = new JSONObject(new String(Base64.decode(channelKey, Base64.DEFAULT), StandardCharsets.UTF_8));
                settings.getString("settings_url");
            } catch (Exception invalid) {
                Logger.e(TAG, "Invalid channel key", invalid);
                failureCallback.onFailure(new IllegalArgumentException("Invalid channel key: " + channelKey, invalid));
                return;
            }
            if (instance == null) {
                instance = new Zendesk();
            }
            Logger.i(TAG, "Zendesk initialized");
            successCallback.onSuccess(instance);
        });
    }

    public static Zendesk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Zendesk is not initialized");
        }
        return instance;
    }

    public static void invalidate() {
        Logger.i(TAG, "Invalidating Zendesk instance");
        instance = null;
    }

    public Messaging getMessaging() {
        return messaging;
    }

    public void loginUser(String jwt, SuccessCallback<ZendeskUser> successCallback, FailureCallback<Throwable> failureCallback) {
        sdkThread.execute(() -> {
            String externalId;
            try {
                JSONObject claims = new JSONObject(new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                externalId = claims.getString("external_id");
            } catch (Exception invalid) {
                failureCallback.onFailure(new IllegalArgumentException("Invalid JWT", invalid));
                return;
            }
            user = new ZendeskUser(Integer.toHexString(externalId.hashCode()), externalId);
            successCallback.onSuccess(user);
        });
    }

    public void logoutUser(SuccessCallback<Unit> successCallback, FailureCallback<Throwable> failureCallback) {
        sdkThread.execute(() -> {
            if (user == null) {
                failureCallback.onFailure(new IllegalStateException("No user is logged in"));
                return;
            }
            user = null;
            successCallback.onSuccess(Unit.INSTANCE);
        });
    }
}
