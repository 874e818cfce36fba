/*
 * An energy buffer for a docking connector that passes received energy on to the connector it is
 * linked to instead of keeping it. connect records the partner's position and storage, and
 * disconnect clears both. While linked, receiveEnergy fills the partner's own inherited buffer,
 * while extraction from this storage draws on this instance's buffer. Each buffer holds up to
 * 10,000 units.
 */
package com.talritor.aeronautical_adventures_modifications;

import com.talritor.aeronautical_adventures_modifications.ext.DockingConnectorBlockEntityExt;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.energy.EnergyStorage;

public final class DockingConnectorEnergyStorage extends EnergyStorage {
    public static final int BUFFER_CAPACITY = 10_000;

    private final DockingConnectorBlockEntity connector;
    private BlockPos connectedPos;
    private DockingConnectorEnergyStorage connectedStorage;

    public DockingConnectorEnergyStorage(DockingConnectorBlockEntity connector) {
        super(BUFFER_CAPACITY);
        this.connector = connector;
    }

    public void connect(BlockPos connectedPos, DockingConnectorEnergyStorage other) {
        this.connectedPos = connectedPos;
        this.connectedStorage = other;
    }

    public void disconnect() {
        this.connectedPos = null;
        this.connectedStorage = null;
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        // Returns 0 when unlinked or when the link no longer holds. Otherwise the partner's
        // capacity and fill level limit the amount accepted.
        return canReceive() ? this.connectedStorage.actuallyReceive(toReceive, simulate) : 0;
    }

    public boolean canReceive() {
        final Level level = this.connector.getLevel();
        if (level == null || this.connectedPos == null) return false;

        // The link counts only while the block entity at the stored position still returns the
        // same storage instance that connect recorded. A replaced partner therefore stops
        // transfers even though the fields stay set.
        return level.getBlockEntity(this.connectedPos) instanceof DockingConnectorBlockEntityExt other &&
                this.connectedStorage == other.energyStorage();
    }

    private int actuallyReceive(int amount, boolean simulate) {
        // Calling super on the partner instance fills the partner's buffer rather than going back
        // through its forwarding receiveEnergy.
        return super.receiveEnergy(amount, simulate);
    }
}
