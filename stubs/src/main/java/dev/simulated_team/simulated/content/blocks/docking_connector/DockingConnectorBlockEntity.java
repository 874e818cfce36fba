// Stand-in for Simulated's docking connector block entity.
package dev.simulated_team.simulated.content.blocks.docking_connector;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class DockingConnectorBlockEntity extends BlockEntity {
    public BlockPos otherConnectorPosition;
    private final DockingConnectorInventory inventory = new DockingConnectorInventory();
    public DockingConnectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setDock(DockingConnectorBlockEntity other) {
        this.otherConnectorPosition = other.getBlockPos();
        this.inventory.connect(this.otherConnectorPosition, other.inventory);
    }

    public void unDock() {
        this.otherConnectorPosition = null;
        this.inventory.disconnect();
    }

    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
    public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
}
