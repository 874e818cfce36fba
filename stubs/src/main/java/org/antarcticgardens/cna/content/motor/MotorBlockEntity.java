// Stand-in for Create: New Age's electric motor.
package org.antarcticgardens.cna.content.motor;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.antarcticgardens.cna.content.motor.variants.IMotorVariant;
import org.antarcticgardens.esl.energy.SimpleEnergyStorage;

public class MotorBlockEntity extends GeneratingKineticBlockEntity {
    private final SimpleEnergyStorage storage;
    private final IMotorVariant variant;
    public MotorScrollValueBehaviour speedBehavior = new MotorScrollValueBehaviour();
    public boolean powered;
    public boolean needsPower;
    private long e;

    public MotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, IMotorVariant variant) {
        super(type, pos, state);
        this.variant = variant;
        this.storage = new SimpleEnergyStorage(variant.getMaxCapacity());
    }

    public SimpleEnergyStorage getEnergyStorage() { return storage; }
    public void initialize() { }
    public void tick() { super.tick(); }
    public float getGeneratedSpeed() { return speedBehavior.value; }
    public void updateGeneratedRotation() { super.updateGeneratedRotation(); }
    public float calculateAddedStressCapacity() { return variant.getStress(); }
    public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) { }
    public void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) { }
}
