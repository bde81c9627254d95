package unnamed;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyDefaultsFunction implements Function0 {
    public final int providerId;

    public LazyDefaultsFunction(int n) {
        this.providerId = n;
    }

    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0: {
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
                ComposerErrors.reportError("Unexpected call to default provider");
                throw new UnexpectedProviderError(0);
            }
            case 9: {
                return new ElementListSerializer(ItemSerializer.INSTANCE, 0);
            }
            case 10: {
                RenderingLogger.log("ConnectionBannerRendering", "");
                return Unit.INSTANCE;
            }
            case 11: {
                return SerializedModel.Companion.serializer();
            }
            case 12: {
                return new ElementListSerializer(TextSerializer.INSTANCE, 0);
            }
            case 13: {
                return new ContextualTypeSerializer(ClassReferences.kotlinClass(Date.class), new KSerializer[0]);
            }
            case 14: {
                return new ElementListSerializer(EntrySerializer.INSTANCE, 0);
            }
            case 15: {
                return new ElementListSerializer(RecordSerializer.INSTANCE, 0);
            }
            case 16: {
                return SerializedRecord.Companion.serializer();
            }
            case 17: {
                return new KeyValueMapSerializer(TextSerializer.INSTANCE, new ContextualTypeSerializer(ClassReferences.kotlinClass(Object.class), new KSerializer[0]));
            }
            case 18: {
                return new ContextualTypeSerializer(ClassReferences.kotlinClass(Date.class), new KSerializer[0]);
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21: {
                return new ElementListSerializer(TextSerializer.INSTANCE, 0);
            }
            case 22: {
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 23: {
                return new ElementListSerializer(ValueSerializer.INSTANCE, 0);
            }
            case 24: {
                return new KeyValueMapSerializer(TextSerializer.INSTANCE, new ContextualTypeSerializer(ClassReferences.kotlinClass(Object.class), new KSerializer[0]));
            }
            case 25: {
                RenderingLogger.log("ConversationExtensionRendering", "onRetryButtonClicked == null");
                return Unit.INSTANCE;
            }
            case 26: {
                RenderingLogger.log("ConversationExtensionRendering", "onCloseButtonClicked == null");
                return Unit.INSTANCE;
            }
            case 27: {
                RenderingLogger.log("ConversationExtensionRendering", "onWebSdkClose == null");
                return Unit.INSTANCE;
            }
            case 28: {
                RenderingLogger.log("ConversationExtensionRendering", "onWebViewError == null");
                return Unit.INSTANCE;
            }
            default: {
                RenderingLogger.log("ConversationExtensionRendering", "onPageLoadingComplete == null");
                return Unit.INSTANCE;
            }
        }
    }
}
