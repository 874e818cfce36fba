// Stand-in for Create Crafts & Additions' items: the spool.
package com.mrh0.createaddition.index;

import com.mrh0.createaddition.energy.IWireNode;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class CAItems {
    public static final Item SPOOL = new Item(new Item.Properties()) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            if (!(context.getLevel().getBlockEntity(context.getClickedPos()) instanceof IWireNode node)) return InteractionResult.PASS;
            for (int i = 0; i < node.getNodeCount(); i++) {
                IWireNode other = node.getWireNode(i);
                if (other != null) other.removeNode(node.getOtherNodeIndex(i), false);
                node.removeNode(i, true);
            }
            return InteractionResult.SUCCESS;
        }
    };
}
