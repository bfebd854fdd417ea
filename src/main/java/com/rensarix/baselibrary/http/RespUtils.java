/*
 * Builds reflection Types for JSON parsing. parseJson splits a target type into its raw class and
 * its first type argument. It rebuilds a parameterized type from these before handing the body to
 * JsonConversion. The static helpers read generic arguments from a superclass or a parameterized
 * type, keeping only the first argument at each level.
 */
package com.rensarix.baselibrary.http;

import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.ParameterizedTypeImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RespUtils {

    private Type toRawType(Type type) {
        if (type == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            return p.getRawType();
        }
        return type;
    }


    /**
     * 取得传入类的基类的泛型参数
     */
    public static Type getSuperclassTypeArgument(Class clazz) {
        if (clazz == null) {
            return null;
        }
        Type genType = clazz.getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            return clazz;
        }
        try {
            Type[] params = ((ParameterizedType) genType)
                    .getActualTypeArguments();
            return params[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Keeps one level of nesting and the first argument at each level. For List<User> it returns
     * {User}. For List<Map<String,Integer>> it returns a new ParameterizedTypeImpl of Map with
     * only String. A non-parameterized type yields null, and so does an argument that fails the
     * Class cast, after its stack trace is printed.
     */
    public static Type[] getActualTypes(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType t = (ParameterizedType) type;
            try {
                Type actualType = t.getActualTypeArguments()[0];
                if (actualType instanceof ParameterizedType) {
                    Type actualType2 = ((ParameterizedType) actualType).getActualTypeArguments()[0];
                    return new Type[]{new ParameterizedTypeImpl(((ParameterizedType) actualType).getRawType(), new Type[]{actualType2})};
                } else {
                    return new Type[]{(Class) actualType};
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;
    }


    public static Type newParameterizedType(Class bean, Type[] types) {
        return new ParameterizedTypeImpl(bean, types);
    }

    /**
     * Example: for Result<User>, the raw type Result and actual types {User} are recombined into
     * Result<User>. For a plain class, getActualTypes returns null and the class alone is used. A
     * null type parses into Object.
     */
    public <T> T parseJson(String bodyStr, Type type) throws Exception {
        if (type == null) {
            type = Object.class;
        }
        Type rawType = toRawType(type);
        if (rawType == null) {
            rawType = Object.class;
        }
        Type[] actualTypes = getActualTypes(type);
        if (actualTypes != null && actualTypes.length > 0) {
            return (T) JsonConversion.fromJsonType(bodyStr, new ParameterizedTypeImpl(rawType, actualTypes));
        } else {
            return (T) JsonConversion.fromJsonType(bodyStr, rawType);
        }
    }

}
