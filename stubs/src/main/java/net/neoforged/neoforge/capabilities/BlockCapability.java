// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.*;

public final class BlockCapability<T, C> {
    public final ResourceLocation name;
    public final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers = new HashMap<>();
    BlockCapability(ResourceLocation name) { this.name = name; }
}
