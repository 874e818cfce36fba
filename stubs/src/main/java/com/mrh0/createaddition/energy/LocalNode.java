// Stand-in for Create Crafts & Additions' LocalNode.
package com.mrh0.createaddition.energy;

import net.minecraft.core.BlockPos;

public record LocalNode(int getIndex, int getOtherIndex, BlockPos getPos, WireType getType) { }
