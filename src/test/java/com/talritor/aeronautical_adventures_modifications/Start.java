/*
 * Runs the mod outside the game: it builds an event bus, constructs the mod on it and posts the
 * capability registration event. For each block entity type with an energy storage provider, it
 * prints the type's block entity class and the provider's storage class.
 */
package com.talritor.aeronautical_adventures_modifications;

import net.minecraft.core.BlockPos;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;

// The start: does NeoForge's part and prints what the mod registered.
public class Start {
    public static void main(String[] args) {
        IEventBus bus = BusBuilder.builder().build();
        new AeronauticalAdventuresModifications(bus);
        bus.post(new RegisterCapabilitiesEvent());

        var capability = Capabilities.EnergyStorage.BLOCK;
        capability.providers.forEach((type, provider) -> {
            // Each type gets a block entity at (0, 64, 0) with a null state, and its provider is
            // asked with a null side.
            var blockEntity = type.create(new BlockPos(0, 64, 0), null);
            System.out.println(capability.name + " registered for " + blockEntity.getClass().getSimpleName()
                    + ": " + provider.apply(blockEntity, null).getClass().getSimpleName());
        });
    }
}
