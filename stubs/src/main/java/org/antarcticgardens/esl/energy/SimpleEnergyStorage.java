// Stand-in for the energy library's SimpleEnergyStorage.
package org.antarcticgardens.esl.energy;

public class SimpleEnergyStorage {
    private long capacity;
    private long amount;
    public SimpleEnergyStorage(long capacity) { this.capacity = capacity; }
    public long getCapacity() { return capacity; }
    public void setCapacity(long capacity) { this.capacity = capacity; }
    public long getAmount() { return amount; }

    public long internalInsert(long maxAmount, boolean simulate) {
        long inserted = Math.min(capacity - amount, maxAmount);
        if (!simulate) amount += inserted;
        return inserted;
    }

    public long internalExtract(long maxAmount, boolean simulate) {
        long extracted = Math.min(amount, maxAmount);
        if (!simulate) amount -= extracted;
        return extracted;
    }
}
