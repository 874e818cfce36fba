/*
 * Cuts wires that would end up in two places when blocks are moved into a sublevel. It wraps the
 * first getBlockEntity lookup in moveBlocks and hands back the same block entity, so the cutting
 * is a side effect of that lookup. For a wire node, each connection whose other end is not in the
 * moved block list is removed from both nodes.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.createaddition;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.energy.LocalNode;

import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(SubLevelAssemblyHelper.class)
public class SubLevelAssemblyHelperMixin {
	@WrapOperation(
		method = "moveBlocks",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/server/level/ServerLevel;getBlockEntity(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/block/entity/BlockEntity;",
			ordinal = 0
		)
	)
	private static BlockEntity disconnectWiresBeforeMoving(
		ServerLevel level, BlockPos pos, Operation<BlockEntity> original,
		@Local(argsOnly = true) Iterable<BlockPos> blocks
	) {
		// The lookup itself is unchanged, and this result is returned as is at the end.
		final var be = original.call(level, pos);
		if (be instanceof IWireNode node) {
			for (int i = 0; i < node.getNodeCount(); i++) {
				LocalNode localNode = node.getLocalNode(i);
				// Empty connection slots give null and are skipped.
				if (localNode == null) {
					continue;
				}
				final var otherPos = localNode.getPos();
				// wires whose other end is not moved along would span two sublevels, so cut them
				boolean intoOtherSublevel = true;
				// This is a linear scan of the moved positions for each connection, so the cost
				// grows with connections times moved blocks.
				for (final var block : blocks) {
					if (otherPos.equals(block)) {
						intoOtherSublevel = false;
						break;
					}
				}
				if (intoOtherSublevel) {
					final var otherNode = node.getWireNode(i);
					// If the far node cannot be resolved, this end keeps its link as well.
					if (otherNode == null) {
						continue;
					}
					node.removeNode(localNode, false);
					// The far node is addressed by the index it uses for this same connection, so
					// the matching slot is cleared on that side.
					otherNode.removeNode(localNode.getOtherIndex(), true);
				}
			}
		}
		return be;
	}
}
