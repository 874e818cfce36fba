// Stand-in for Create: New Age's motor extension.
package org.antarcticgardens.cna.content.motor.extension;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class MotorExtensionBlockEntity extends BlockEntity {
    public MotorExtensionBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getMultiplier() { return 1.5F; }
    public Variant getVariant() { return Variant.BASIC; }

    public enum Variant {
        BASIC;

        public long getExtraCapacity() { return 5_000; }
    }
}
