// Stand-in for Create Crafts & Additions' WireType.
package com.mrh0.createaddition.energy;

import net.minecraft.world.item.*;

/**
 * Holds one wire type whose drop is a generic item.
 */
public enum WireType {
    COPPER(new ItemStack(new Item(new Item.Properties())));
    private final ItemStack SOURCE_DROP;
    WireType(ItemStack sourceDrop) { this.SOURCE_DROP = sourceDrop; }
    public ItemStack getDrop() { return SOURCE_DROP; }
}
