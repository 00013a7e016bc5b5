// Stand-in (stubs/) of DataFixerUpper's Codec: encodes to and decodes from its JSON form.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public JsonElement encodeStart(String input) {
            return new JsonPrimitive(input);
        }

        @Override
        public String parse(JsonElement input) {
            return input.getAsString();
        }
    };

    /**
     * Returns JSON directly, while DataFixerUpper's version takes a DynamicOps and returns a
     * DataResult.
     */
    JsonElement encodeStart(A input);

    A parse(JsonElement input);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public JsonElement encodeStart(S input) {
                return self.encodeStart(from.apply(input));
            }

            @Override
            public S parse(JsonElement input) {
                return to.apply(self.parse(input));
            }
        };
    }
}
