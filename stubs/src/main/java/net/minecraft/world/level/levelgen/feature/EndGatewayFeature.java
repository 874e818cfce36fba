// Stand-in for Minecraft's end gateway feature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.configurations.EndGatewayConfiguration;

public class EndGatewayFeature {
    public boolean place(FeaturePlaceContext<EndGatewayConfiguration> context) {
        // Minecraft also builds a bedrock frame and sets the exit.
        context.level().setBlock(context.origin(), Blocks.END_GATEWAY.defaultBlockState(), 3);
        return true;
    }
}
