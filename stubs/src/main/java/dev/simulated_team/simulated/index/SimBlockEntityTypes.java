// Stand-in for Simulated's block entity type registry.
package dev.simulated_team.simulated.index;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SimBlockEntityTypes {
    private static final BlockEntityType<DockingConnectorBlockEntity> DOCKING_CONNECTOR_TYPE = new BlockEntityType<>(DockingConnectorBlockEntity::new);
    public static final Holder<BlockEntityType<DockingConnectorBlockEntity>> DOCKING_CONNECTOR = () -> DOCKING_CONNECTOR_TYPE;
}
