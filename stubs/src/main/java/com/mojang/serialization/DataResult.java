// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.*;

public record DataResult<R>(R value, Supplier<String> error) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public <R2> DataResult<R2> flatMap(Function<? super R, DataResult<R2>> function) { return error == null ? function.apply(value) : error(error); }
    public <R2> DataResult<R2> map(Function<? super R, R2> function) { return flatMap(value -> success(function.apply(value))); }

    public DataResult<R> ifSuccess(Consumer<? super R> consumer) {
        if (error == null) consumer.accept(value);
        return this;
    }
}
