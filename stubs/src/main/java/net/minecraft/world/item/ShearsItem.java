// Stand-in for Minecraft's ShearsItem: succeeds on kelp, passes elsewhere.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) { super(properties); }

    public InteractionResult useOn(UseOnContext context) {
        // Unlike Minecraft, the kelp is not set to its max age.
        return context.getLevel().getBlockState(context.getClickedPos()).is(Blocks.KELP) ? InteractionResult.SUCCESS : super.useOn(context);
    }
}
