// Stand-in for Create Crafts & Additions' LocalNode: one end of a wire, as its node keeps it.
package com.mrh0.createaddition.energy;

import net.minecraft.core.BlockPos;

public record LocalNode(int getIndex, int getOtherIndex, BlockPos getPos, WireType getType) { }
