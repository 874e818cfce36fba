/*
 * Describes what a motor extension contributes to the motor in front of it: a stress capacity
 * multiplier and extra energy capacity, serializable through CODEC. at checks the block directly
 * behind the motor, opposite its facing. It reads the extension's values only when the extension
 * faces the same way as the motor, and falls back to neutral defaults otherwise.
 */
package com.talritor.aeronautical_adventures_modifications;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.Level;

import org.antarcticgardens.cna.content.motor.extension.MotorExtensionBlockEntity;

public record MotorExtensionStats(float stressCapacityMultiplier, long extraEnergyCapacity) {
    /**
     * Decoding rejects a multiplier that is not positive; both fields are required.
     */
    public static final Codec<MotorExtensionStats> CODEC = RecordCodecBuilder.create(i -> i.group(
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("stress_capacity_multiplier").forGetter(MotorExtensionStats::stressCapacityMultiplier),
            Codec.LONG.fieldOf("extra_energy_capacity").forGetter(MotorExtensionStats::extraEnergyCapacity)
    ).apply(i, MotorExtensionStats::new));

    /**
     * Neutral stats: a multiplier of 1.0 leaves stress unchanged, and 0 adds no energy capacity.
     */
    private static final MotorExtensionStats defaultStats = new MotorExtensionStats(1.0F, 0);

    public static MotorExtensionStats at(Level level, BlockPos pos, Direction facing) {
        // For a motor facing north, behind is the block one step south.
        final BlockPos behind = pos.relative(facing, -1);

        if (level.getBlockEntity(behind) instanceof MotorExtensionBlockEntity extension) {
            Direction extensionFacing = extension.getBlockState().getValue(DirectionalKineticBlock.FACING);
            // An extension pointing another way contributes nothing, even when it is adjacent.
            if (extensionFacing != facing) return defaultStats;
            return new MotorExtensionStats(extension.getMultiplier(), extension.getVariant().getExtraCapacity());
        }

        return defaultStats;
    }
}
