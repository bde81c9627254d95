/*
 * The adapter a RuntimeTypeAdapterFactory makes: it writes a value with its subtype's adapter and
 * adds the subtype's label under the factory's type field, and reads a value back with the
 * adapter of the label it finds there.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.talvotix.sdk.utils.RuntimeTypeAdapterFactory;

import java.io.IOException;
import java.util.Map;

public final class RuntimeTypeJsonAdapter extends TypeAdapter<Object> {
   public final RuntimeTypeAdapterFactory<?> factory;
   /**
    * Reading picks an adapter by the label found in the JSON, while writing picks one by the
    * value's exact runtime class.
    */
   public final Map<String, TypeAdapter> labelToDelegate;
   public final Map<Class, TypeAdapter> subtypeToDelegate;

   public RuntimeTypeJsonAdapter(RuntimeTypeAdapterFactory<?> factory, Map<String, TypeAdapter> labelToDelegate,
                                 Map<Class, TypeAdapter> subtypeToDelegate) {
      this.factory = factory;
      this.labelToDelegate = labelToDelegate;
      this.subtypeToDelegate = subtypeToDelegate;
   }

   @Override
   public Object read(JsonReader in) throws IOException {
      JsonElement element = JsonParser.parseReader(in);
      // Removing the label, not just reading it, leaves the tree with only the subtype's own
      // fields for the delegate; getAsJsonObject throws if the input is not a JSON object.
      JsonElement label = element.getAsJsonObject().remove(factory.typeFieldName);
      if (label == null) {
         throw new JsonParseException("cannot deserialize " + factory.baseType + " because it does not define a field named " + factory.typeFieldName);
      }
      // For example, a label of "circle" with no entry under that key in labelToDelegate gets no
      // adapter and ends in the error below.
      TypeAdapter delegate = labelToDelegate.get(label.getAsString());
      if (delegate == null) {
         throw new JsonParseException("cannot deserialize " + factory.baseType + " subtype named " + label.getAsString());
      }
      return delegate.fromJsonTree(element);
   }

   @Override
   @SuppressWarnings("unchecked")
   public void write(JsonWriter out, Object value) throws IOException {
      // The lookup uses the exact class, so an instance of a subclass of a registered subtype
      // finds no delegate and is rejected.
      Class<?> type = value.getClass();
      String label = (String) factory.typeToLabel.get(type);
      TypeAdapter delegate = subtypeToDelegate.get(type);
      if (delegate == null) {
         throw new JsonParseException("cannot serialize " + type.getName() + "; did you forget to register a subtype?");
      }
      JsonObject source = delegate.toJsonTree(value).getAsJsonObject();
      // A fresh object is built so that the type field is written first, ahead of every field the
      // delegate produced, which keep the delegate's order.
      JsonObject labeled = new JsonObject();
      labeled.addProperty(factory.typeFieldName, label);
      for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
         labeled.add(entry.getKey(), entry.getValue());
      }
      // Streams.write emits the finished tree to the writer in one step.
      Streams.write(labeled, out);
   }
}
