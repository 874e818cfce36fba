/*
 * Replaces the electric motor's tick so that rotation depends on energy actually paid each server
 * tick and on an optional extension behind the motor. Every tick, on both sides, the extension
 * stats set the energy capacity and the speed scroll range is clamped. On the server,
 * consumeEnergy decides the active flag, and getGeneratedSpeed reads that flag. A change in the
 * active flag or the stats calls updateGeneratedRotation. calculateAddedStressCapacity then scales
 * stress by the stored stats. Both the flag and the stats are saved to NBT under namespaced keys.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.cna;

import com.talritor.aeronautical_adventures_modifications.AeronauticalAdventuresModifications;
import com.talritor.aeronautical_adventures_modifications.MotorExtensionStats;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.antarcticgardens.cna.config.CNAConfig;
import org.antarcticgardens.cna.content.motor.MotorBlockEntity;
import org.antarcticgardens.cna.content.motor.MotorScrollValueBehaviour;
import org.antarcticgardens.cna.content.motor.variants.IMotorVariant;
import org.antarcticgardens.esl.energy.SimpleEnergyStorage;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MotorBlockEntity.class)
public abstract class MotorBlockEntityMixin extends GeneratingKineticBlockEntity {
    @Shadow @Final private SimpleEnergyStorage storage;
    @Shadow @Final private IMotorVariant variant;
    @Shadow public MotorScrollValueBehaviour speedBehavior;
    @Shadow public boolean powered;
    @Shadow public boolean needsPower;
    /**
     * Holds the energy demanded per tick by the last server tick, or 0 while the motor is switched
     * off.
     */
    @Shadow private long e;

    /**
     * True only when the last server tick extracted the full required energy. Read and write keep
     * it across saves and syncs.
     */
    @Unique private boolean active;
    /**
     * Stays null until the first server tick or a successful NBT read. Until then
     * calculateAddedStressCapacity returns the cached lastCapacityProvided.
     */
    @Unique @Nullable private MotorExtensionStats lastExtensionStats;
    /**
     * The keys are prefixed with the mod ID so they do not collide with the motor's own NBT
     * entries.
     */
    @Unique private static final String
            ACTIVE_KEY = AeronauticalAdventuresModifications.ID + ":active",
            EXTENSION_KEY = AeronauticalAdventuresModifications.ID + ":extension";

    protected MotorBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Inject(method = "initialize", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // refresh the generated rotation once the block entity is initialized
        if (!this.hasSource() || this.getGeneratedSpeed() > this.getTheoreticalSpeed()) {
            this.updateGeneratedRotation();
        }
    }

    @Overwrite
    @Override
    public void tick() {
        super.tick();

        final Level level = this.getLevel();
        if (level == null) return;

        final Direction facing = this.getBlockState().getValue(DirectionalKineticBlock.FACING);
        final MotorExtensionStats extensionStats = MotorExtensionStats.at(level, this.getBlockPos(), facing);
        // Capacity is reset every tick, so removing an extension shrinks it on the next tick. For
        // example, a maximum of 1000 plus 500 extra gives 1500.
        this.storage.setCapacity(this.variant.getMaxCapacity() + extensionStats.extraEnergyCapacity());
        // The casts truncate, so a variant speed of 256.0 limits the scroll value to the range
        // -256 to 256.
        this.speedBehavior.betweenValidated((int) -this.variant.getSpeed(), (int) this.variant.getSpeed());

        // Energy use and activation are decided only on the server. The client gets the active
        // flag through read.
        if (level.isClientSide()) return;

        boolean wasActive = this.active;
        this.active = this.consumeEnergy(extensionStats);
        // Rotation is refreshed only on a change, which avoids updating the kinetic network every
        // tick. Objects.equals covers the initial null, so the first server tick always triggers
        // an update.
        if (wasActive != this.active || !Objects.equals(this.lastExtensionStats, extensionStats)) {
            this.lastExtensionStats = extensionStats;
            this.updateGeneratedRotation();
        }
    }

    /**
     * @reason Speed is only generated while the motor is active
     */
    @Overwrite
    public float getGeneratedSpeed() {
        // While inactive the motor reports a speed of 0, so it drives nothing whatever the scroll
        // value is.
        return this.active ? this.speedBehavior.value : 0;
    }

    @Override
    @Overwrite
    public void updateGeneratedRotation() {
        // Delegating to super makes the motor use GeneratingKineticBlockEntity's implementation in
        // place of its own.
        super.updateGeneratedRotation();
    }

    /**
     * @reason Scale stress capacity by the motor extension's stress multiplier
     */
    @Overwrite
    public float calculateAddedStressCapacity() {
        final Level level = this.getLevel();
        // On the client, or before stats are known, the last server value is returned so the
        // reported capacity does not drop to zero.
        if (level == null || level.isClientSide() || this.lastExtensionStats == null) {
            return this.lastCapacityProvided;
        }
        // Example: stress 128, multiplier 1.5 and motorSUMultiplier 1 give ceil(192.0) = 192.
        float capacity = (float) Math.ceil(this.variant.getStress() * this.lastExtensionStats.stressCapacityMultiplier() * CNAConfig.getCommon().motorSUMultiplier.get());
        this.lastCapacityProvided = capacity;
        return capacity;
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void onRead(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // A missing key or a failed decode leaves the previous stats in place.
        if (compound.get(EXTENSION_KEY) instanceof CompoundTag tag) {
            final RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
            MotorExtensionStats.CODEC.decode(ops, tag).ifSuccess(
                    pair -> this.lastExtensionStats = pair.getFirst()
            );
        }
        // A missing key reads as false, so older saves load the motor as inactive.
        this.active = compound.getBoolean(ACTIVE_KEY);
    }

    @Inject(method = "write", at = @At("TAIL"))
    private void onWrite(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // Stats are written only once they are known. A failed encode skips the key without an
        // error.
        if (this.lastExtensionStats != null) {
            final RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
            MotorExtensionStats.CODEC.encodeStart(ops, this.lastExtensionStats).ifSuccess(
                    tag -> compound.put(EXTENSION_KEY, tag)
            );
        }
        compound.putBoolean(ACTIVE_KEY, this.active);
    }

    /**
     * @return whether or not it has enough energy to run
     */
    @Unique
    private boolean consumeEnergy(MotorExtensionStats extensionStats) {
        // A mismatch between powered and needsPower means redstone has switched the motor off.
        // Nothing is extracted, and sendData runs only if e actually changes.
        if (this.powered != this.needsPower) {
            if (this.e != 0) {
                this.e = 0;
                this.sendData();
            }
            return false;
        }

        // Example: stress 128, multiplier 1, motorSUMultiplier 1 and suToEnergy 2 give a
        // requirement of 256 per tick.
        long requiredEnergy = (long) Math.ceil(variant.getStress() * extensionStats.stressCapacityMultiplier() *
                CNAConfig.getCommon().motorSUMultiplier.get() * CNAConfig.getCommon().suToEnergy.get());
        this.e = requiredEnergy;

        // The extraction is real, not simulated, so a partial amount is still removed even when it
        // falls short.
        long extracted = storage.internalExtract(requiredEnergy, false);
        if (extracted > 0) {
            this.sendData();
        }
        // The motor runs only when the whole requirement was extracted. A shortfall leaves it
        // inactive for this tick.
        return extracted >= requiredEnergy;
    }
}
