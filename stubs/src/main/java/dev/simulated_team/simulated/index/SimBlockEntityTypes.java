// Stand-in for Simulated's block entity type registry.
package dev.simulated_team.simulated.index;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SimBlockEntityTypes {
    public static final Holder<BlockEntityType<DockingConnectorBlockEntity>> DOCKING_CONNECTOR = Holder.direct(new BlockEntityType<>(DockingConnectorBlockEntity::new));
}
