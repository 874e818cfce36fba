package com.talritor.aeronautical_adventures_modifications;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * The start: does NeoForge's part and prints what the mod registered, looked up on every side of a block
 * entity of each registered type.
 */
public class Start {
    public static void main(String[] args) {
        final IEventBus bus = BusBuilder.builder().build();
        new AeronauticalAdventuresModifications(bus);
        bus.post(new RegisterCapabilitiesEvent());

        final var capability = Capabilities.EnergyStorage.BLOCK;
        final ServerLevel level = new ServerLevel();
        final BlockPos pos = new BlockPos(0, 64, 0);
        capability.providers.keySet().forEach(type -> {
            level.setBlockEntity(type.create(pos, null));
            for (Direction side : Direction.values()) {
                System.out.println(capability.name + " registered for " + level.getBlockEntity(pos).getClass().getSimpleName()
                        + ", side " + side + ": " + level.getCapability(capability, pos, side).getClass().getSimpleName());
            }
        });
    }
}
