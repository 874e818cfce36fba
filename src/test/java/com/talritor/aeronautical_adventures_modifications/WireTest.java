package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.*;

import com.mrh0.createaddition.blocks.connector.ConnectorBlockEntity;
import com.mrh0.createaddition.energy.*;
import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class WireTest {
    private final ServerLevel level = new ServerLevel();
    private final Item shears = new ShearsItem(new Item.Properties());

    private ConnectorBlockEntity connector(int x) {
        ConnectorBlockEntity connector = new ConnectorBlockEntity(null, new BlockPos(x, 0, 0), null);
        level.setBlockEntity(connector);
        return connector;
    }

    private WireConnectResult connect(ConnectorBlockEntity a, int nodeA, ConnectorBlockEntity b) {
        return IWireNode.connect(level, a.getBlockPos(), nodeA, b.getBlockPos(), 0, WireType.COPPER);
    }

    @Test
    void nodesConnectWithinOneFrameButNotAcrossSublevels() {
        ConnectorBlockEntity a = connector(0), b = connector(2), inSublevel = connector(4);
        new SubLevel(level).add(inSublevel.getBlockPos());
        assertEquals(WireConnectResult.INVALID, connect(a, 1, inSublevel));
        assertFalse(a.hasConnection(1) || inSublevel.hasConnection(0));
        assertEquals(WireConnectResult.LINK, connect(a, 0, b));
        assertEquals(b.getBlockPos(), a.getNodePos(0));
        assertEquals(a.getBlockPos(), b.getNodePos(0));
    }

    @Test
    void assemblyCutsOnlyWiresWhoseOtherEndStaysBehindAndIsLoaded() {
        ConnectorBlockEntity moved = connector(0), movedAlong = connector(2), left = connector(4), unloaded = connector(6);
        connect(moved, 0, movedAlong);
        connect(moved, 1, left);
        connect(moved, 2, unloaded);
        level.removeBlockEntity(unloaded.getBlockPos());
        SubLevelAssemblyHelper.moveBlocks(level, new SubLevel(level), List.of(moved.getBlockPos(), movedAlong.getBlockPos()));
        assertTrue(moved.hasConnection(0) && movedAlong.hasConnection(0) && moved.hasConnection(2));
        assertFalse(moved.hasConnection(1) || left.hasConnection(0));
    }

    @Test
    void aWireTypeDropsACopyOfItsSourceDrop() {
        ItemStack first = WireType.COPPER.getDrop(), second = WireType.COPPER.getDrop();
        assertNotSame(first, second);
        assertSame(first.getItem(), second.getItem());
    }

    @Test
    void shearsActAsTheSpoolOnConnectorsAndAsShearsElsewhere() {
        ConnectorBlockEntity a = connector(0), b = connector(2);
        connect(a, 0, b);
        assertEquals(InteractionResult.SUCCESS, shears.useOn(new UseOnContext(level, a.getBlockPos())));
        assertFalse(a.hasConnection(0) || b.hasConnection(0));
        level.setBlock(new BlockPos(0, 5, 0), Blocks.KELP.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, shears.useOn(new UseOnContext(level, new BlockPos(0, 5, 0))));
        assertEquals(InteractionResult.PASS, shears.useOn(new UseOnContext(level, new BlockPos(0, 9, 0))));
    }

    @Test
    void theShearsTooltipReadsFromTheLangFile() {
        List<Component> tooltip = new ArrayList<>();
        shears.appendHoverText(null, null, tooltip, null);
        String key = "item.aeronautical_adventures_modifications.shears.use_";
        assertEquals(List.of(Component.literal(""), Component.translatable(key + "title").withStyle(ChatFormatting.GRAY),
                Component.literal(" ").append(Component.translatable(key + "action").withStyle(ChatFormatting.BLUE))), tooltip);
        assertEquals(List.of("", "When used on a connector:", " Cuts all of its wires"), tooltip.stream().map(Component::getString).toList());
    }
}
