// Stand-in for Minecraft's EndDragonFight.
package net.minecraft.world.level.dimension.end;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public class EndDragonFight {
    private final ServerLevel level;
    public EndDragonFight(ServerLevel level) { this.level = level; }
    /**
     * Minecraft also opens the exit portal and rotates through gateway spots.
     */
    public void setDragonKilled() { spawnNewGateway(new BlockPos(96, 75, 0)); }
    private void spawnNewGateway(BlockPos pos) { level.setBlock(pos, Blocks.END_GATEWAY.defaultBlockState(), 3); }
}
