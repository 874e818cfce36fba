// Stand-in for Create's DirectionalKineticBlock: only its facing property.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class DirectionalKineticBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");
}
