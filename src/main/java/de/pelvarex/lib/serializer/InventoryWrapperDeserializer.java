/*
 * Gson deserializer for InventoryWrapper: reads the JSON element as a String through the context,
 * then rebuilds the wrapper from that Base64 text.
 */
package de.pelvarex.lib.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.pelvarex.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperDeserializer implements JsonDeserializer<InventoryWrapper> {

    private static final Type STRING_TYPE;

    static {
        STRING_TYPE = new TypeToken<String>() {
        }.getType();
    }

    @Override
    public InventoryWrapper deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String serialized = jsonDeserializationContext.deserialize(jsonElement, STRING_TYPE);
        // InventoryWrapper.deserialize returns null when decoding fails, so this method can yield
        // null instead of throwing.
        return InventoryWrapper.deserialize(serialized);
    }
}
