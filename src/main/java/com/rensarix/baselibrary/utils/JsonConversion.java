/*
 * Converts between JSON text and Java objects through one shared Gson instance, which getGson
 * builds on first use and keeps in a static field. That instance reads any JSON object whose
 * target is a Map into a HashMap whose primitive values are strings. When writing, it skips fields
 * marked @Expose(serialize = false). fromJson, fromJsonType and toJson all pass their calls
 * through GsonInstrumentation, and each turns any failure into a logged error and a null result.
 */
package com.rensarix.baselibrary.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.rensarix.baselibrary.Logger;
import com.rennoria.sdk.agent.engine.external.GsonInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p> Json转换工具类</p>
 */
@Instrumented
public class JsonConversion {

    /*gson 对象*/
    private static Gson gson;

    /**
     * Returns null without parsing when the text is null or empty or no class is given. Malformed
     * JSON or a type mismatch is caught and also gives null, so callers cannot tell a parse error
     * from empty input.
     */
    public static <T> T fromJson(final String json, final Class<T> classOfT) {
        if (StringUtils.isEmptyText(json) || classOfT == null) {
            return null;
        }
        try {
            Gson gson = getGson();
            // getGson never returns null, so the instanceof test is true and the call always goes
            // through GsonInstrumentation.
            return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, classOfT) : gson.fromJson(json, classOfT);
        } catch (Exception e) {
            Logger.e("TAG", "Json2Bean 网络请求解析异常：" + e.getMessage());
            return null;
        }
    }


    /**
     * Works like fromJson but takes a reflective Type, so generic targets such as a list of beans
     * can be read, for example with a ParameterizedTypeImpl.
     */
    public static <T> T fromJsonType(final String json, final Type classOfT) {
        if (StringUtils.isEmptyText(json)) {
            return null;
        }
        try {
            Gson gson = getGson();
            return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, classOfT) : gson.fromJson(json, classOfT);
        } catch (Exception e) {
            Logger.e("TAG", "Json2Bean 网络请求解析异常：" + e.getMessage());
            return null;
        }
    }

    /**
     * Gson 实例对象
     *
     * @return
     */
    public static Gson getGson() {
        // The first caller builds the instance and later callers reuse it, so the adapter and
        // strategy registered here apply to every conversion in this class.
        if (gson == null) {
            // This adapter covers JSON read into a raw Map type, and jsomMap does its work.
            gson = new GsonBuilder().registerTypeAdapter(Map.class, (JsonDeserializer<Map>) (jsonElement, type, jsonDeserializationContext) -> jsomMap(jsonElement, type, jsonDeserializationContext))
                    .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }

                /**
                 * 根据字段上的注解确定是否序列化该字段
                 * @param f 当前字段
                 * @return true是不序列化该字段，false会序列化该字段
                 */
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Fields without @Expose are kept, and only an explicit serialize = false
                    // drops a field. The strategy is registered for serialization only, so such
                    // fields are still filled when reading JSON.
                    Expose expose = f.getAnnotation(Expose.class);
                    if (expose != null && !expose.serialize()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }).create();
        }
        return gson;
    }

    /**
     * Builds a HashMap from the object's entries. Primitives become their string form, so 5
     * becomes "5" and true becomes "true", while nested objects, arrays and JSON null stay as
     * JsonElement values. Input that is not a JSON object makes getAsJsonObject throw, and the
     * callers above turn that into null.
     */
    private static Map jsomMap(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Map<String, Object> resultMap = new HashMap<>();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, JsonElement> entry = iter.next();
            Object value = entry.getValue();
            if (value instanceof JsonPrimitive) {
                resultMap.put(entry.getKey(), ((JsonPrimitive) value).getAsString());
            } else {
                resultMap.put(entry.getKey(), value);
            }
        }
        return resultMap;
    }

    /**
     * Javabean 转Json
     *
     * @param src
     * @return
     */
    public static String toJson(Object src) {
        // Null input gives null rather than the text "null", and any serialization failure is
        // logged and also gives null.
        try{
            if (src == null) {
                return null;
            }
            Gson gson = getGson();
            // Written as its own class; an anonymous subclass (double-brace map) as its superclass,
            // since Gson writes anonymous classes as null.
            Class s = src.getClass().isAnonymousClass() ? src.getClass().getSuperclass() : src.getClass();
            return gson instanceof Gson ? GsonInstrumentation.toJson(gson, src, s) : gson.toJson(src, s);
        } catch (Exception e) {
            Logger.e("TAG", "toJSON 异常：" + e.getMessage());
            return null;
        }
    }


}
