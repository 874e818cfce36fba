/*
 * Replaces the generator coil's tick and goggle tooltip. Each tick, energy output is recomputed
 * from three things: the stress the coil takes beyond its plain stress, its absolute speed, and
 * the configured SU-to-energy rate. The tooltip shows only what the base kinetic block entity
 * adds.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.cna;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.antarcticgardens.cna.config.CNAConfig;
import org.antarcticgardens.cna.content.electricity.generation.coil.GeneratorCoilBlockEntity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GeneratorCoilBlockEntity.class)
public class GeneratorCoilMixin extends KineticBlockEntity {
    @Shadow private int generatedEnergy;
    @Shadow private float plainStress;

    public GeneratorCoilMixin(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }
    
    @Overwrite
    @Override
    public void tick() {
        super.tick();

        // Example: 64 extra stress at speed -32 with suToEnergy 1 gives 64 * 32 * 2.40625 = 4928.
        // The value is truncated to int, and the direction of rotation does not matter.
        generatedEnergy = (int) ((lastStressApplied - plainStress) * Math.abs(getSpeed()) * CNAConfig.getCommon().suToEnergy.get() * 2.40625);
    }

    @Overwrite
    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // Going straight to super leaves out any coil-specific tooltip lines.
        return super.addToGoggleTooltip(tooltip, isPlayerSneaking);
    }
}
