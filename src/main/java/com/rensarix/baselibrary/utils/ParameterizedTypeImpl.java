/*
 * Builds a ParameterizedType by hand, for example List with the single argument User, so code like
 * fromJsonType can receive the full generic type.
 */
package com.rensarix.baselibrary.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;

    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type rawType, Type[] actualTypes) {
        this.rawType = rawType;
        // A null argument array becomes an empty one, so getActualTypeArguments never returns
        // null.
        actualTypeArguments = actualTypes == null ? new Type[0] : actualTypes;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
