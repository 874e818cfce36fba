/*
 * Overwrites the private spawnNewGateway with an empty body, so any call returns without touching
 * blocks at pos.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.end.EndDragonFight;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

// the dragon fight never spawns new gateways
@Mixin(EndDragonFight.class)
public class KillNewGateways {
	@Overwrite
	private void spawnNewGateway(BlockPos pos) {}
}
