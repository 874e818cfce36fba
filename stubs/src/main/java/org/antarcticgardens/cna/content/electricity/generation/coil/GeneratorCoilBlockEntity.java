// Stand-in for Create: New Age's generator coil, with its own rule and tooltip line.
package org.antarcticgardens.cna.content.electricity.generation.coil;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GeneratorCoilBlockEntity extends KineticBlockEntity {
    private int generatedEnergy;
    private float plainStress = 32;
    public GeneratorCoilBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public int getGeneratedEnergy() { return generatedEnergy; }

    public void tick() {
        super.tick();
        generatedEnergy = (int) (lastStressApplied * Math.abs(getSpeed()));
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        return tooltip.add(Component.translatable("create_new_age.tooltip.coil.generating"));
    }
}
