// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        // Decodes straight from a JSON object; the library's codecs decode through DynamicOps into
        // a DataResult.
        return json -> record.decoder.apply(json.getAsJsonObject());
    }

    public <F2> P2<O, F, F2> and(RecordCodecBuilder<O, F2> second) { return new P2<>(this, second); }

    public static final class Instance<O> {
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(json -> constructor.apply(first.decoder.apply(json), second.decoder.apply(json)));
        }
    }
}
