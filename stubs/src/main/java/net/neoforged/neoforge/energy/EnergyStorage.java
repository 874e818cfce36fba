// Stand-in for NeoForge's EnergyStorage.
package net.neoforged.neoforge.energy;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;

public class EnergyStorage {
    protected int energy;
    protected final int capacity;
    public EnergyStorage(int capacity) { this.capacity = capacity; }

    public int receiveEnergy(int toReceive, boolean simulate) {
        if (!canReceive() || toReceive <= 0) return 0;
        int received = Math.min(capacity - energy, toReceive);
        if (!simulate) energy += received;
        return received;
    }

    public int getEnergyStored() { return energy; }
    /**
     * Always true here; NeoForge's is false when capacity, its default receive limit, is zero.
     */
    public boolean canReceive() { return true; }
    public Tag serializeNBT(HolderLookup.Provider provider) { return new NumericTag(energy); }
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) { energy = ((NumericTag) tag).value().intValue(); }
}
