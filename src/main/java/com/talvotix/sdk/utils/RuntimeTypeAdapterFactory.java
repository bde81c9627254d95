/*
 * Builds one JSON adapter for a polymorphic base type. Subtypes must be registered with unique
 * labels before create() is called. create() then collects a delegate adapter for each subtype and
 * passes both lookup maps, together with this factory and its typeFieldName, to a
 * RuntimeTypeJsonAdapter made null-safe.
 */
package com.talvotix.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.RuntimeTypeJsonAdapter;
import unnamed.SwitchingCallback;

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    public final Class<?> baseType;
    public final String typeFieldName;
    /**
     * labelToType and typeToLabel are inverse maps, and insertion order follows registration
     * order, which create() iterates.
     */
    public final LinkedHashMap labelToType = new LinkedHashMap();
    public final LinkedHashMap typeToLabel = new LinkedHashMap();

    public RuntimeTypeAdapterFactory(Class baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public final void registerSubtype(Class type, String label) {
        label.getClass();
        // A class or label that is already registered is rejected, which keeps the two maps
        // one-to-one; the label.getClass() call above makes a null label fail first.
        if (!typeToLabel.containsKey(type) && !this.labelToType.containsKey(label)) {
            this.labelToType.put(label, type);
            typeToLabel.put(type, label);
            return;
        }
        SwitchingCallback.throwIllegalArgument("types and labels must be unique");
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Only the exact raw base type matches, so a TypeToken for a subclass or any other type
        // returns null.
        if (typeToken.getRawType() != this.baseType) {
            return null;
        }
        LinkedHashMap labelToDelegate = new LinkedHashMap();
        LinkedHashMap subtypeToDelegate = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.labelToType.entrySet()) {
            TypeAdapter adapter = gson.getDelegateAdapter(this, TypeToken.get((Class) entry.getValue()));
            // Each subtype's adapter is stored under both its label and its class, so lookup works
            // by label or by class.
            labelToDelegate.put((String) entry.getKey(), adapter);
            subtypeToDelegate.put((Class) entry.getValue(), adapter);
        }
        return new RuntimeTypeJsonAdapter(this, labelToDelegate, subtypeToDelegate).nullSafe();
    }
}
