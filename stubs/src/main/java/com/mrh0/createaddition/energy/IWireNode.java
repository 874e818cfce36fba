// Stand-in for Create Crafts & Additions' IWireNode.
package com.mrh0.createaddition.energy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface IWireNode {
    int getNodeCount();
    LocalNode getLocalNode(int index);
    void setNode(int index, int otherIndex, BlockPos pos, WireType type);
    void removeNode(int index, boolean dropWire);
    BlockPos getPos();
    Level getLevel();
    Vec3 getNodeOffset(int index);
    default void removeNode(LocalNode node, boolean dropWire) { removeNode(node.getIndex(), dropWire); }
    default boolean hasConnection(int index) { return getLocalNode(index) != null; }
    default BlockPos getNodePos(int index) { return hasConnection(index) ? getLocalNode(index).getPos() : null; }
    default int getOtherNodeIndex(int index) { return getLocalNode(index).getOtherIndex(); }
    default WireType getNodeType(int index) { return getLocalNode(index).getType(); }

    default IWireNode getWireNode(int index) {
        return hasConnection(index) && getLevel().getBlockEntity(getNodePos(index)) instanceof IWireNode node ? node : null;
    }

    /**
     * Checks only for two distinct wire nodes and non-negative node indices; Create Crafts &
     * Additions also refuses wires that are too long.
     */
    static WireConnectResult connect(Level level, BlockPos pos1, int node1, BlockPos pos2, int node2, WireType type) {
        BlockEntity te1 = level.getBlockEntity(pos1);
        BlockEntity te2 = level.getBlockEntity(pos2);
        if (!(te1 instanceof IWireNode wn1) || !(te2 instanceof IWireNode wn2) || te1 == te2 || Math.min(node1, node2) < 0) return WireConnectResult.INVALID;
        wn1.setNode(node1, node2, pos2, type);
        wn2.setNode(node2, node1, pos1, type);
        return WireConnectResult.LINK;
    }
}
