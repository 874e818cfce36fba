// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public final class Capabilities {
    public static final class EnergyStorage {
        /**
         * Typed to the EnergyStorage class; NeoForge's capability uses the IEnergyStorage
         * interface.
         */
        public static final BlockCapability<net.neoforged.neoforge.energy.EnergyStorage, Direction> BLOCK =
                new BlockCapability<>(ResourceLocation.fromNamespaceAndPath("neoforge", "energy"));
    }
}
