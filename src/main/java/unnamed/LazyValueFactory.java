/*
 * Builds one object on demand, chosen by the kind given at construction, so a single function
 * class can serve as many lazy initializers. Most kinds build a new object on every invoke: empty
 * containers, serializers for the DTO types, or service lists. A few kinds return a shared
 * instance, and kinds 1, 3, 21 and 22 return null. Because the kind is only an int, callers and
 * this switch must agree on each number. An unmatched kind falls through to the record collection
 * serializer rather than failing.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class LazyValueFactory implements Function0 {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MapContainer(new LinkedHashMap<>());
            case 1:
                return null;
            case 2:
                return new IntContainer(0);
            case 3:
                return null;
            case 4:
                // The subclass references and the serializers are passed in matching order, the
                // i-th serializer beside the i-th subclass, so adding a subclass means extending
                // both arrays at the same position.
                return new SealedClassSerializer("zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto", Reflection.getOrCreateKotlinClass(SendFieldResponseDto.class), new KClass[]{Reflection.getOrCreateKotlinClass(PrimaryFieldResponseDto.class), Reflection.getOrCreateKotlinClass(SecondaryFieldResponseDto.class), Reflection.getOrCreateKotlinClass(TertiaryFieldResponseDto.class)}, new KSerializer[]{PrimaryFieldResponseDto.Companion.serializer(), SecondaryFieldResponseDto.Companion.serializer(), TertiaryFieldResponseDto.Companion.serializer()}, new Annotation[0]);
            case 5:
                return new ArrayListSerializer(FieldElementSerializer.INSTANCE);
            case 6:
                return new SealedClassSerializer("zendesk.conversationkit.android.internal.rest.model.SendMessageDto", Reflection.getOrCreateKotlinClass(SendMessageDto.class), new KClass[]{Reflection.getOrCreateKotlinClass(PrimarySendMessageDto.class), Reflection.getOrCreateKotlinClass(SecondarySendMessageDto.class)}, new KSerializer[]{PrimarySendMessageDto.Companion.serializer(), SecondarySendMessageDto.Companion.serializer()}, new Annotation[0]);
            case 7:
                // Kinds 7, 9 and 28 build the same serializer, text keys paired with a
                // ContextualSerializer for Object values, and each call yields a separate instance.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Object.class), null, new KSerializer[0]));
            case 8:
                // Wraps the serializer from SendFieldResponseDto's companion as the element
                // serializer of a collection, while kind 10 returns SendMessageDto's companion
                // serializer directly.
                return new ArrayListSerializer(SendFieldResponseDto.Companion.serializer());
            case 9:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Object.class), null, new KSerializer[0]));
            case 10:
                return SendMessageDto.Companion.serializer();
            case 11:
                return new ArrayListSerializer(ItemElementSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13: {
                Iterator iterator;
                try {
                    // The service list is fixed here rather than discovered. Any Throwable raised
                    // while building it is still rethrown as ServiceConfigurationError, the error
                    // type that ServiceLoader uses, with the original as its cause.
                    iterator = Arrays.asList(new LoadedService[]{new LoadedService()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // The iterator is turned into a sequence, collected into a list and handed to
                // ListUtils.pickLoaded, which receives every instance built above.
                return ListUtils.pickLoaded(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 14: {
                Iterator iterator;
                try {
                    // Follows the same path as kind 13, but with two candidates in this order, so
                    // anything in pickLoaded that depends on position sees DefaultPluginService
                    // first.
                    iterator = Arrays.asList(new PluginService[]{new DefaultPluginService(), new FallbackPluginService()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ListUtils.pickLoaded(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 15:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, MapValueSerializer.INSTANCE);
            case 16:
                return new LazyValueHolder();
            case 17:
                return new LinkedHashMapSerializer(MapKeySerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 18:
                return new ArrayListSerializer(EntryElementSerializer.INSTANCE);
            case 19:
                return new FloatContainer(0.0F);
            case 20:
                int conversationItemPadding = TextCellView.v;
                return StateHelpers.stateOf(Boolean.FALSE);
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                return SingletonValue.INSTANCE;
            case 24:
                return new LongContainer(0L);
            case 25:
                return new LongContainer(0L);
            case 26:
                return GenericSpacingValues.INSTANCE;
            case 27:
                return new EmptyContainer();
            case 28:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Object.class), null, new KSerializer[0]));
            // Any kind not matched above ends here, including negative values and values past 28.
            default:
                return new ArrayListSerializer(RecordElementSerializer.INSTANCE);
        }
    }
}
