// Stand-in for Minecraft's numeric NBT tags (int, long, float, byte), holding the number as given.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag { }
