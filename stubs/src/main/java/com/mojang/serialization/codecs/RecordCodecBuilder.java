// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.function.*;

import net.minecraft.nbt.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    DataResult<Tag> write(O input, Tag tag) {
        return field.codec().encoder().apply(getter.apply(input)).map(value -> {
            ((CompoundTag) tag).put(field.name(), value);
            return tag;
        });
    }

    DataResult<F> read(Tag tag) {
        Tag value = tag instanceof CompoundTag compound ? compound.get(field.name()) : null;
        return value == null ? DataResult.error(() -> "No " + field.name() + " in " + tag) : field.codec().decoder().apply(value);
    }

    public static final class Instance<O> {
        /**
         * Takes exactly two fields; DataFixerUpper's group has overloads for more.
         */
        public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
    }

    public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new Codec<>(input -> a.write(input, new CompoundTag()).flatMap(tag -> b.write(input, tag)),
                    tag -> a.read(tag).flatMap(first -> b.read(tag).map(second -> constructor.apply(first, second))));
        }
    }
}
