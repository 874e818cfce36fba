// Stand-in for Create's DirectionalKineticBlock.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class DirectionalKineticBlock {
    public static final Property<Direction> FACING = new Property<>("facing");
}
