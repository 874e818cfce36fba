// Stand-in for DataFixerUpper's DynamicOps: only a type here, as the stand-in codecs write tags directly.
package com.mojang.serialization;

public interface DynamicOps<T> { }
