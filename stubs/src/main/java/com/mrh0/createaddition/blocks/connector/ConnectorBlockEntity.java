// Stand-in for Create Crafts & Additions' connector block entity.
package com.mrh0.createaddition.blocks.connector;

import com.mrh0.createaddition.energy.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ConnectorBlockEntity extends BlockEntity implements IWireNode {
    private final LocalNode[] nodes = new LocalNode[4];
    public ConnectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public int getNodeCount() { return nodes.length; }
    public LocalNode getLocalNode(int index) { return nodes[index]; }
    public void setNode(int index, int otherIndex, BlockPos pos, WireType type) { nodes[index] = new LocalNode(index, otherIndex, pos, type); }
    /**
     * Ignores dropWire, so no wire drops, unlike the mod's connector when it is true.
     */
    public void removeNode(int index, boolean dropWire) { nodes[index] = null; }
    public BlockPos getPos() { return getBlockPos(); }
    public Vec3 getNodeOffset(int index) { return new Vec3(0, 0.3, 0); }
}
