// Stand-in for Create's GeneratingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getGeneratedSpeed() { return 0; }

    /**
     * Only sets speed and capacity; Create also updates the kinetic network.
     */
    public void updateGeneratedRotation() {
        this.speed = getGeneratedSpeed();
        this.lastCapacityProvided = calculateAddedStressCapacity();
        sendData();
    }
}
