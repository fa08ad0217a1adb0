/*
 * Gson serializer that stores an InventoryWrapper as a single JSON string, the Base64 text
 * produced by its serialize method, which InventoryWrapperDeserializer reads back.
 */
package de.pelvarex.lib.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.pelvarex.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperSerializer implements JsonSerializer<InventoryWrapper> {

    @Override
    public JsonElement serialize(InventoryWrapper inventoryWrapper, Type type, JsonSerializationContext jsonSerializationContext) {
        return jsonSerializationContext.serialize(inventoryWrapper.serialize());
    }
}
