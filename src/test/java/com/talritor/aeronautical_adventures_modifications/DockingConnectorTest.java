/*
 * Checks the energy buffer the mod gives docking connectors. Energy offered to one connector is
 * stored in the connector it is docked with, nothing is accepted without a live partner, and the
 * buffer survives a write and read. Connectors are placed along x in a shared level and paired by
 * dockedTo, and each buffer is reached through DockingConnectorBlockEntityExt.
 */
package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talritor.aeronautical_adventures_modifications.ext.DockingConnectorBlockEntityExt;
import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;
import dev.simulated_team.simulated.index.SimBlockEntityTypes;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;
import org.junit.jupiter.api.Test;

class DockingConnectorTest {
    /**
     * Each test gets a fresh level, and every connector sits at y 0, z 0, so only x tells them
     * apart.
     */
    private final ServerLevel level = new ServerLevel();

    private DockingConnectorBlockEntity place(int x) {
        DockingConnectorBlockEntity connector = SimBlockEntityTypes.DOCKING_CONNECTOR.value().create(new BlockPos(x, 0, 0), null);
        level.setBlockEntity(connector);
        return connector;
    }

    /**
     * Sets the dock on both connectors, so each names the other.
     */
    private DockingConnectorBlockEntity dockedTo(DockingConnectorBlockEntity a, int x) {
        DockingConnectorBlockEntity b = place(x);
        a.setDock(b);
        b.setDock(a);
        return b;
    }

    private static DockingConnectorEnergyStorage storage(DockingConnectorBlockEntity connector) {
        return ((DockingConnectorBlockEntityExt) connector).energyStorage();
    }

    @Test
    void energyPushedThroughTheRegisteredCapabilityLandsInThePartner() {
        IEventBus bus = BusBuilder.builder().build();
        new AeronauticalAdventuresModifications(bus);
        // The capability lookups below go through the providers the mod registers when this event
        // is posted, so the event must follow the mod's construction.
        bus.post(new RegisterCapabilitiesEvent());
        DockingConnectorBlockEntity a = place(0), b = dockedTo(a, 1);
        for (Direction side : Direction.values()) {
            // All six faces accept the full 1,000, so 6,000 reach the buffer before the direct
            // call below.
            assertEquals(1_000, level.getCapability(Capabilities.EnergyStorage.BLOCK, a.getBlockPos(), side).receiveEnergy(1_000, false));
        }
        // Of 20,000 offered only 4,000 fit: 6,000 + 4,000 is the 10,000 then held by b, while a
        // keeps none.
        assertEquals(4_000, storage(a).receiveEnergy(20_000, false));
        assertEquals(10_000, storage(b).getEnergyStored());
        assertEquals(0, storage(a).getEnergyStored());
    }

    @Test
    void nothingIsTakenWhenUndockedOrThePartnerIsGoneOrReplaced() {
        DockingConnectorBlockEntity undocked = place(0), orphan = place(2), replaced = place(4);
        // Undocked first from the partner's side and then from its own, so neither end still
        // points at the other.
        dockedTo(undocked, 1).unDock();
        undocked.unDock();
        dockedTo(orphan, 3);
        level.removeBlockEntity(new BlockPos(3, 0, 0));
        dockedTo(replaced, 5);
        // A new connector at x 5 takes the docked partner's place, so replaced's dock names an
        // entity no longer in the level.
        place(5);
        // Summed so one assert covers all three cases; any accepted unit makes the total non-zero.
        assertEquals(0, storage(undocked).receiveEnergy(1, false) + storage(orphan).receiveEnergy(1, false) + storage(replaced).receiveEnergy(1, false));
    }

    @Test
    void theBufferIsSavedAndReadBack() {
        HolderLookup.Provider registries = new HolderLookup.Provider() { };
        DockingConnectorBlockEntity a = place(0), b = dockedTo(a, 1), loaded = place(2), older = place(3);
        storage(a).receiveEnergy(1_234, false);
        CompoundTag tag = new CompoundTag();
        // The energy went into a, but b is written, because it is b that stores it.
        b.write(tag, registries, false);
        loaded.read(tag, registries, false);
        // An empty tag, as from a save without the buffer, leaves the buffer at 0.
        older.read(new CompoundTag(), registries, false);
        assertEquals(1_234, storage(loaded).getEnergyStored());
        assertEquals(0, storage(older).getEnergyStored());
    }
}
