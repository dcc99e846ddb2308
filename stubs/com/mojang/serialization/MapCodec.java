// DataFixerUpper stand-in: a named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    public A decode(JsonObject json) {
        if (!json.has(name)) throw new JsonParseException("No key " + name + " in " + json);
        return codec.parse(json.get(name));
    }

    /** The getter serves encoding, which nothing here asks for. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
