/*
 * Registers the mod and, through the mod event bus, gives docking connector block entities an
 * energy capability. The constructor subscribes registerCapabilities. When the capability event
 * fires, each docking connector answers energy queries with the storage returned by its
 * DockingConnectorBlockEntityExt interface.
 */
package com.talritor.aeronautical_adventures_modifications;

import com.talritor.aeronautical_adventures_modifications.ext.DockingConnectorBlockEntityExt;

import dev.simulated_team.simulated.index.SimBlockEntityTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@Mod(AeronauticalAdventuresModifications.ID)
public class AeronauticalAdventuresModifications {
    public static final String ID = "aeronautical_adventures_modifications";

    public AeronauticalAdventuresModifications(IEventBus bus) {
        bus.addListener(this::registerCapabilities);
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                SimBlockEntityTypes.DOCKING_CONNECTOR.value(),
                (be, side) -> {
                    // The cast assumes every docking connector block entity implements
                    // DockingConnectorBlockEntityExt. The side argument is ignored, so all faces
                    // share one storage.
                    return ((DockingConnectorBlockEntityExt) be).energyStorage();
                }
        );
    }

    /**
     * Builds identifiers in this mod's namespace; for example, id("foo") gives
     * aeronautical_adventures_modifications:foo.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
