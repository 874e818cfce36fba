/*
 * Checks that no End gateway appears: the gateway feature reports nothing placed, and after the
 * dragon fight records the kill, both the feature's position and (96, 75, 0) are still air.
 */
package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.levelgen.feature.*;
import org.junit.jupiter.api.Test;

class EndTest {
    @Test
    void neitherTheFeatureNorTheDragonFightPlacesAGateway() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 70, 0);
        assertFalse(new EndGatewayFeature().place(new FeaturePlaceContext<>(level, pos, null)));
        new EndDragonFight(level).setDragonKilled();
        assertTrue(level.getBlockState(pos).is(Blocks.AIR) && level.getBlockState(new BlockPos(96, 75, 0)).is(Blocks.AIR));
    }
}
