/*
 * Wraps one shared Jackson ObjectMapper that reads and writes object fields directly and ignores
 * getters and setters. It also skips JSON properties it does not know. A static block registers
 * each ResponseType's response class under the constant's name, so polymorphic reads can resolve
 * that type name to the class.
 */
package com.melsaro.mobilepoker.util;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class JsonUtil {
    private static final String TAG = JsonUtil.class.getSimpleName();
    /**
     * Turning off every accessor and then allowing all fields makes private fields the only
     * properties; unknown properties are skipped instead of failing the read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    static {
        for (ResponseType type : ResponseType.values()) {
            // Constants with no response class are skipped and never registered.
            if (type.getResponseClass() != null) {
                MAPPER.registerSubtypes(new NamedType(type.getResponseClass(), type.name()));
            }
        }
    }

    /**
     * Unlike fromJson, errors here are thrown to the caller.
     */
    public static String toJson(Object object) throws JsonProcessingException {
        return MAPPER.writeValueAsString(object);
    }

    /**
     * Returns null for null or empty text and for text that cannot be parsed, logging the parse
     * error, so callers cannot tell a failure from an absent value.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            Log.e(TAG, "Cannot parse json into " + type.getSimpleName(), e);
            return null;
        }
    }

    public static <T> T convert(Object value, Class<T> type) {
        // Jackson's convertValue throws IllegalArgumentException when the value cannot be mapped
        // to the type.
        return MAPPER.convertValue(value, type);
    }
}
