/*
 * Function0 whose invoke returns a different, unrelated result for each providerId. Ids 0 to 3, 6
 * and 7 report a composition local that has no provider, and id 8 reports a compose runtime error.
 * Ids 9, 11 to 18 and 21 to 24 build kotlinx.serialization serializers for lists, JSON elements,
 * string-keyed maps and contextual dates. Ids 4 and 5 return null, ids 19 and 20 return Unit, and
 * id 10, ids 25 to 28 and the default log a warning and then return Unit.
 */
package unnamed;

import java.util.Date;

import androidx.compose.runtime.ComposerKt;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

import zendesk.logger.Logger;

public final class LazyDefaultsFunction implements Function0 {
    public final int providerId;

    public LazyDefaultsFunction(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0: {
                // Passes the name of the composition local that was read without a provider.
                CompositionLocalErrors.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            }
            case 1: {
                CompositionLocalErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            }
            case 2: {
                CompositionLocalErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            }
            case 3: {
                CompositionLocalErrors.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            }
            case 4: {
                return null;
            }
            case 5: {
                return null;
            }
            case 6: {
                CompositionLocalErrors.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            }
            case 7: {
                CompositionLocalErrors.noLocalProvidedFor("LocalUriHandler");
                throw null;
            }
            case 8: {
                // Signals that this default provider was called when it should not have been.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 9: {
                // List serializer whose elements use ItemElementSerializer.
                return new ArrayListSerializer(ItemElementSerializer.INSTANCE);
            }
            case 10: {
                // Logs a warning with an empty message and returns Unit, so the caller gets a
                // result with no other effect.
                Logger.w("ConnectionBannerRendering", "");
                return Unit.INSTANCE;
            }
            case 11: {
                return JsonElement.Companion.serializer();
            }
            case 12: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 13: {
                // Date has no built-in serializer here, so this contextual serializer looks one up
                // in the serializers module at runtime, with no fallback given.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Date.class), null, new KSerializer[0]);
            }
            case 14: {
                return new ArrayListSerializer(EntryElementSerializer.INSTANCE);
            }
            case 15: {
                return new ArrayListSerializer(RecordElementSerializer.INSTANCE);
            }
            case 16: {
                return JsonElement.Companion.serializer();
            }
            case 17: {
                // String-keyed map whose values are serialized contextually as Object, resolved
                // through the serializers module at runtime.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Object.class), null, new KSerializer[0]));
            }
            case 18: {
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Date.class), null, new KSerializer[0]);
            }
            case 19: {
                // Ids 19 and 20 do nothing and return Unit.
                return Unit.INSTANCE;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 22: {
                return new ArrayListSerializer(JsonElement.Companion.serializer());
            }
            case 23: {
                return new ArrayListSerializer(JsonElement.Companion.serializer());
            }
            case 24: {
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Object.class), null, new KSerializer[0]));
            }
            case 25: {
                // Ids 25 to 28 and the default each warn that a different
                // ConversationExtensionRendering callback is null, then return Unit.
                Logger.w("ConversationExtensionRendering", "onRetryButtonClicked == null");
                return Unit.INSTANCE;
            }
            case 26: {
                Logger.w("ConversationExtensionRendering", "onCloseButtonClicked == null");
                return Unit.INSTANCE;
            }
            case 27: {
                Logger.w("ConversationExtensionRendering", "onWebSdkClose == null");
                return Unit.INSTANCE;
            }
            case 28: {
                Logger.w("ConversationExtensionRendering", "onWebViewError == null");
                return Unit.INSTANCE;
            }
            default: {
                Logger.w("ConversationExtensionRendering", "onPageLoadingComplete == null");
                return Unit.INSTANCE;
            }
        }
    }
}
