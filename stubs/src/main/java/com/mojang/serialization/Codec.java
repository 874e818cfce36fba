// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.function.Function;

import net.minecraft.nbt.*;
import net.minecraft.resources.RegistryOps;

public record Codec<A>(Function<A, DataResult<Tag>> encoder, Function<Tag, DataResult<A>> decoder) {
    public static final Codec<Long> LONG = number(Number::longValue);
    public static final Codec<Float> FLOAT = number(Number::floatValue);

    /**
     * Ignores ops and always writes NBT tags, whereas DataFixerUpper's codecs encode through the
     * given ops.
     */
    public <T> DataResult<T> encodeStart(RegistryOps<T> ops, A input) { return (DataResult<T>) encoder.apply(input); }
    public <T> DataResult<Pair<A, T>> decode(RegistryOps<T> ops, T input) { return decoder.apply((Tag) input).map(value -> Pair.of(value, input)); }
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    public Codec<A> validate(Function<A, DataResult<A>> check) {
        return new Codec<>(input -> check.apply(input).flatMap(encoder), tag -> decoder.apply(tag).flatMap(check));
    }

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return new Codec<>(value -> DataResult.success(new NumericTag(value)), tag -> tag instanceof NumericTag number
                ? DataResult.success(convert.apply(number.value())) : DataResult.error(() -> "Not a number: " + tag));
    }
}
