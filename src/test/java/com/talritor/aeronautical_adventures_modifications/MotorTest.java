/*
 * Checks the mod's changes to the motor and generator coil. A motor draws energy each tick for its
 * stress, scaled by an extension behind it that faces it, turns no faster than its variant allows,
 * and stays still when short of energy, when powered, or on the client. The active flag and
 * extension stats survive a save, and a negative multiplier is refused. The coil's output and
 * tooltip are checked last. Every motor sits at the origin facing north, with an extension at (0,
 * 0, 1) whose facing each test picks.
 */
package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.simibubi.create.content.kinetics.base.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.antarcticgardens.cna.content.electricity.generation.coil.GeneratorCoilBlockEntity;
import org.antarcticgardens.cna.content.motor.MotorBlockEntity;
import org.antarcticgardens.cna.content.motor.extension.MotorExtensionBlockEntity;
import org.antarcticgardens.cna.content.motor.variants.MotorVariant;
import org.junit.jupiter.api.Test;

class MotorTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    /**
     * Extensions count only when they face north toward the motor from behind: NORTH gives 15,000
     * capacity, EAST leaves 10,000.
     */
    private static BlockState facing(Direction direction) {
        return new Block().defaultBlockState().setValue(DirectionalKineticBlock.FACING, direction);
    }

    // BASIC motor: speed 128, stress 256, 10000 energy; BASIC extension: multiplier 1.5, 5000 more energy
    private static MotorBlockEntity motor(Level level, long energy, Direction extension) {
        MotorBlockEntity motor = new MotorBlockEntity(null, POS, facing(Direction.NORTH), MotorVariant.BASIC);
        level.setBlockEntity(motor);
        level.setBlockEntity(new MotorExtensionBlockEntity(null, new BlockPos(0, 0, 1), facing(extension)));
        motor.getEnergyStorage().internalInsert(energy, false);
        // A target of 64 by default; the first test raises it to 500 to see it capped at 128.
        motor.speedBehavior.value = 64;
        return motor;
    }

    @Test
    void aMotorDrawsItsDemandScaledByTheExtensionBehindItAndTurnsWithinItsVariantsSpeed() {
        MotorBlockEntity motor = motor(new ServerLevel(), 1_000, Direction.NORTH);
        motor.speedBehavior.value = 500;
        motor.tick();
        assertEquals(128, motor.getSpeed());
        // One tick draws 256 stress × 1.5 = 384 of the 1,000 stored.
        assertEquals(1_000 - 384, motor.getEnergyStorage().getAmount());
        // 10,000 from the motor plus 5,000 from the extension.
        assertEquals(15_000, motor.getEnergyStorage().getCapacity());
        // Stress capacity is scaled the same way: 256 × 1.5 = 384.
        assertEquals(384, motor.calculateAddedStressCapacity());
    }

    @Test
    void aMotorStandsWhenShortOfEnergyOrPoweredAgainstItsSettingAndOnTheClient() {
        // starved holds 100, less than the 256 it needs, since its east-facing extension does not
        // count; powered and client hold plenty.
        MotorBlockEntity starved = motor(new ServerLevel(), 100, Direction.EAST), powered = motor(new ServerLevel(), 1_000, Direction.EAST),
                client = motor(new Level(true), 1_000, Direction.NORTH);
        powered.powered = true;
        List.of(starved, powered, client).forEach(MotorBlockEntity::tick);
        assertEquals(0, starved.getSpeed() + powered.getSpeed() + client.getSpeed());
        // The starved motor ends with nothing stored even though it did not turn.
        assertEquals(0, starved.getEnergyStorage().getAmount());
        // Powered and client motors draw nothing.
        assertEquals(1_000, powered.getEnergyStorage().getAmount());
        assertEquals(1_000, client.getEnergyStorage().getAmount());
        // East adds nothing to capacity; north adds 5,000 even on the client.
        assertEquals(10_000, starved.getEnergyStorage().getCapacity());
        assertEquals(15_000, client.getEnergyStorage().getCapacity());
    }

    @Test
    void theActiveFlagAndExtensionStatsAreSavedAndReadBack() {
        HolderLookup.Provider registries = new HolderLookup.Provider() { };
        // loaded starts empty with an east-facing extension, so whatever it shows after reading
        // comes from the tag.
        MotorBlockEntity motor = motor(new ServerLevel(), 1_000, Direction.NORTH), loaded = motor(new ServerLevel(), 0, Direction.EAST);
        motor.tick();
        CompoundTag tag = new CompoundTag();
        motor.write(tag, registries, false);
        loaded.read(tag, registries, false);
        // After initialize, loaded turns at 64 with 0 stored, which can only come from the saved
        // active flag.
        loaded.initialize();
        assertEquals(64, loaded.getSpeed());
        // 256 × 1.5 from the saved multiplier, not the 256 its own east-facing extension would
        // give.
        assertEquals(384, loaded.calculateAddedStressCapacity());

        ((CompoundTag) tag.get(AeronauticalAdventuresModifications.ID + ":extension")).put("stress_capacity_multiplier", new NumericTag(-1F));
        MotorBlockEntity refused = motor(new ServerLevel(), 0, Direction.EAST);
        refused.read(tag, registries, false);
        // With the negative multiplier read, the motor provides no stress capacity.
        assertEquals(0, refused.calculateAddedStressCapacity());
    }

    @Test
    void aGeneratorCoilMakesEnergyByTheModsFormulaAndShowsTheBaseTooltip() {
        GeneratorCoilBlockEntity coil = new GeneratorCoilBlockEntity(null, POS, null);
        // Negative speed; the expected 9,856 below is the output for speed −64 with stress 96.
        coil.setSpeed(-64);
        coil.setStressApplied(96);
        coil.tick();
        assertEquals(9856, coil.getGeneratedEnergy());
        List<Component> tooltip = new ArrayList<>(), base = new ArrayList<>();
        coil.addToGoggleTooltip(tooltip, false);
        // A plain kinetic entity's tooltip is what the coil's must equal, with nothing added.
        new KineticBlockEntity(null, POS, null).addToGoggleTooltip(base, false);
        assertEquals(base, tooltip);
    }
}
