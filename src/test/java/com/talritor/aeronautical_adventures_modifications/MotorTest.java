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

    private static BlockState facing(Direction direction) {
        return new Block().defaultBlockState().setValue(DirectionalKineticBlock.FACING, direction);
    }

    // a BASIC motor (speed 128, stress 256, 10000 energy) facing north, set to speed 64
    private static MotorBlockEntity motor(Level level, long energy) {
        MotorBlockEntity motor = new MotorBlockEntity(null, POS, facing(Direction.NORTH), MotorVariant.BASIC);
        level.setBlockEntity(motor);
        motor.getEnergyStorage().internalInsert(energy, false);
        motor.speedBehavior.value = 64;
        return motor;
    }

    // a BASIC extension (multiplier 1.5, 5000 more energy) right behind the motor
    private static void extension(Level level, Direction facing) {
        level.setBlockEntity(new MotorExtensionBlockEntity(null, new BlockPos(0, 0, 1), facing(facing)));
    }

    @Test
    void aMotorWithEnoughEnergyDrawsItsDemandAndTurns() {
        MotorBlockEntity motor = motor(new ServerLevel(), 1_000);
        motor.tick();
        assertEquals(64, motor.getSpeed());
        assertEquals(1_000 - 256, motor.getEnergyStorage().getAmount());
        assertEquals(256, motor.calculateAddedStressCapacity());
    }

    @Test
    void onlyAnExtensionFacingTheSameWayAddsCapacityAndScalesStress() {
        ServerLevel level = new ServerLevel();
        MotorBlockEntity motor = motor(level, 1_000);
        extension(level, Direction.NORTH);
        motor.tick();
        assertEquals(15_000, motor.getEnergyStorage().getCapacity());
        assertEquals(1_000 - 384, motor.getEnergyStorage().getAmount());
        assertEquals(384, motor.calculateAddedStressCapacity());
        extension(level, Direction.EAST);
        motor.tick();
        assertEquals(10_000, motor.getEnergyStorage().getCapacity());
        assertEquals(256, motor.calculateAddedStressCapacity());
    }

    @Test
    void aMotorShortOfEnergyOrPoweredAgainstItsSettingStands() {
        MotorBlockEntity starved = motor(new ServerLevel(), 100), powered = motor(new ServerLevel(), 1_000);
        powered.powered = true;
        starved.tick();
        powered.tick();
        assertEquals(0, starved.getSpeed() + powered.getSpeed());
        assertEquals(0, starved.getEnergyStorage().getAmount());
        assertEquals(1_000, powered.getEnergyStorage().getAmount());
    }

    @Test
    void onTheClientTheTickOnlySetsCapacityAndSpeedBounds() {
        Level client = new Level(true);
        MotorBlockEntity motor = motor(client, 1_000);
        extension(client, Direction.NORTH);
        motor.speedBehavior.value = -500;
        motor.tick();
        assertEquals(-128, motor.speedBehavior.value);
        assertEquals(15_000, motor.getEnergyStorage().getCapacity());
        assertEquals(1_000, motor.getEnergyStorage().getAmount());
        assertEquals(0, motor.getSpeed());
    }

    @Test
    void theActiveFlagAndExtensionStatsAreSavedAndReadBack() {
        HolderLookup.Provider registries = new HolderLookup.Provider() { };
        ServerLevel level = new ServerLevel();
        MotorBlockEntity motor = motor(level, 1_000), loaded = motor(new ServerLevel(), 0), refused = motor(new ServerLevel(), 0);
        extension(level, Direction.NORTH);
        motor.tick();
        CompoundTag tag = new CompoundTag();
        motor.write(tag, registries, false);
        loaded.read(tag, registries, false);
        loaded.initialize();
        assertEquals(64, loaded.getSpeed());
        assertEquals(384, loaded.calculateAddedStressCapacity());

        ((CompoundTag) tag.get(AeronauticalAdventuresModifications.ID + ":extension")).put("stress_capacity_multiplier", new NumericTag(-1F));
        refused.read(tag, registries, false);
        assertEquals(0, refused.calculateAddedStressCapacity());
    }

    @Test
    void aGeneratorCoilMakesEnergyByTheModsFormulaAndShowsTheBaseTooltip() {
        GeneratorCoilBlockEntity coil = new GeneratorCoilBlockEntity(null, POS, null);
        coil.setSpeed(-64);
        coil.setStressApplied(96);
        coil.tick();
        assertEquals(9856, coil.getGeneratedEnergy());
        List<Component> tooltip = new ArrayList<>(), base = new ArrayList<>();
        coil.addToGoggleTooltip(tooltip, false);
        new KineticBlockEntity(null, POS, null).addToGoggleTooltip(base, false);
        assertEquals(base, tooltip);
    }
}
