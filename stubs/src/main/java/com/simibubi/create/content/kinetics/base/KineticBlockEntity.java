// Stand-in for Create's KineticBlockEntity, with no kinetic network.
package com.simibubi.create.content.kinetics.base;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    protected float speed;
    protected float lastStressApplied;
    protected float lastCapacityProvided;
    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    /**
     * Does nothing, unlike Create's kinetic tick.
     */
    public void tick() { }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getTheoreticalSpeed() { return speed; }
    /**
     * Always false; Create reports whether the block has a rotation source.
     */
    public boolean hasSource() { return false; }
    public void setStressApplied(float stress) { this.lastStressApplied = stress; }
    public float calculateAddedStressCapacity() { return lastCapacityProvided; }

    public void sendData() { }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return tooltip.add(Component.translatable("create.gui.goggles.kinetic_stats")); }
}
