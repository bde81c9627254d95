/*
 * kotlinx.serialization serializer for SelectField, described as the structure "select" with five
 * elements. serialize writes the four strings and the list at indices 0 to 4. deserialize accepts
 * elements in any order until the decoder reports the end, records which ones arrived in a bit
 * mask, and passes the mask with the values to SelectField's constructor.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SelectFieldSerializer implements GeneratedSerializer {
    public static final SelectFieldSerializer INSTANCE = new SelectFieldSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("select", SelectFieldSerializer.INSTANCE, 5);
        generated.addElement("sendFieldResponseType", false);
        generated.addElement("", false);
        generated.addElement("name", false);
        generated.addElement("label", false);
        generated.addElement("select", false);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SerialDescriptor serialDescriptor = SelectFieldSerializer.descriptor;
        SelectField field = (SelectField) value;
        field.getClass();
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, field.sendFieldResponseType);
        // childSerializers is lazy; only entry 4 is used, and it supplies the serializer for the
        // select list.
        Lazy[] childSerializers = SelectField.childSerializers;
        output.encodeStringElement(serialDescriptor, 1, field.key);
        output.encodeStringElement(serialDescriptor, 2, field.name);
        output.encodeStringElement(serialDescriptor, 3, field.label);
        output.encodeSerializableElement(serialDescriptor, 4, ((KSerializer) childSerializers[4].getValue()), field.select);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = SelectField.childSerializers;
        // Order must match the descriptor's element indices: four string serializers, then the
        // list serializer at index 4.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, ((KSerializer) childSerializers[4].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = SelectFieldSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        int reading = 1;
        // Bit i is set when element i is read. For example, input with only name and label gives 4
        // | 8 = 12.
        int seenMask = 0;
        String sendFieldResponseType = null;
        String key = null;
        String name = null;
        String label = null;
        List select = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1: {
                    reading = 0;
                    break;
                }
                case 0: {
                    sendFieldResponseType = input.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    key = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    name = input.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    label = input.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                }
                case 4: {
                    // The previously decoded value is passed so that the decoder may merge a
                    // repeated element with it.
                    select = input.decodeSerializableElement(serialDescriptor, 4, ((KSerializer) SelectField.childSerializers[4].getValue()), select);
                    seenMask |= 16;
                    break;
                }
                default: {
                    // Any index outside 0 to 4 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        // Elements that never arrived stay null here, and the mask tells the constructor which
        // ones those are.
        return new SelectField(seenMask, sendFieldResponseType, key, name, label, select);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SelectFieldSerializer.descriptor;
    }
}
