// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;

    /**
     * Returns the value itself; the library's parse takes DynamicOps and returns a DataResult.
     */
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
