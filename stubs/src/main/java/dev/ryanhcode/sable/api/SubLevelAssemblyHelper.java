// Stand-in for Sable's SubLevelAssemblyHelper; moved blocks keep their positions.
package dev.ryanhcode.sable.api;

import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SubLevelAssemblyHelper {
    public static void moveBlocks(ServerLevel level, SubLevel subLevel, Iterable<BlockPos> blocks) {
        for (BlockPos pos : blocks) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            subLevel.add(pos);
            // the block entity moves along
            if (blockEntity != null) level.setBlockEntity(blockEntity);
        }
    }
}
