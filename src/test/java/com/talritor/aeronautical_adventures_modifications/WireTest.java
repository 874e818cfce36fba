/*
 * Checks the mod's handling of wires between connectors. A wire across a sublevel boundary is
 * refused, and assembling blocks into a sublevel cuts only wires whose far end stays behind and
 * loaded. getDrop hands out copies, and shears cut a connector's wires. On the client, a wire into
 * a sublevel is drawn between the ends' world positions, with distance culling in double
 * precision. The server tests share the level field; the rendering tests use the client level and
 * sublevel declared lower down, and render reads WireNodeRenderer.DRAWN.
 */
package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.blocks.connector.ConnectorBlockEntity;
import com.mrh0.createaddition.energy.*;
import com.mrh0.createaddition.rendering.WireNodeRenderer;
import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class WireTest {
    private final ServerLevel level = new ServerLevel();
    private final Item shears = new ShearsItem(new Item.Properties());

    private ConnectorBlockEntity connector(Level level, int x) {
        ConnectorBlockEntity connector = new ConnectorBlockEntity(null, new BlockPos(x, 64, 0), null);
        level.setBlockEntity(connector);
        return connector;
    }

    /**
     * Always joins to b's node 0 with a copper wire.
     */
    private WireConnectResult connect(ConnectorBlockEntity a, int node, ConnectorBlockEntity b) {
        return IWireNode.connect(level, a.getBlockPos(), node, b.getBlockPos(), 0, WireType.COPPER);
    }

    @Test
    void nodesConnectWithinOneFrameButNotAcrossSublevels() {
        ConnectorBlockEntity a = connector(level, 0), b = connector(level, 2), inSublevel = connector(level, 4);
        // Registering the position with a SubLevel on this level is what puts inSublevel inside
        // one.
        new SubLevel(level).add(inSublevel.getBlockPos());
        // Refused outright, and the next line checks that neither side keeps a half-made node.
        assertEquals(WireConnectResult.INVALID, connect(a, 1, inSublevel));
        assertFalse(a.hasConnection(1) || inSublevel.hasConnection(0));
        assertEquals(WireConnectResult.LINK, connect(a, 0, b));
        assertEquals(b.getBlockPos(), a.getNodePos(0));
        assertEquals(a.getBlockPos(), b.getNodePos(0));
    }

    @Test
    void assemblyCutsOnlyWiresWhoseOtherEndStaysBehindAndIsLoaded() {
        // Four connectors: two that move, one left behind loaded, and one whose entity is removed
        // before assembly, so its end is not loaded.
        ConnectorBlockEntity moved = connector(level, 0), movedAlong = connector(level, 2), left = connector(level, 4), unloaded = connector(level, 6);
        connect(moved, 0, movedAlong);
        connect(moved, 1, left);
        connect(moved, 2, unloaded);
        level.removeBlockEntity(unloaded.getBlockPos());
        // moveBlocks keeps positions and re-sets each moved block entity, so the node positions of
        // kept wires stay valid.
        SubLevelAssemblyHelper.moveBlocks(level, new SubLevel(level), List.of(moved.getBlockPos(), movedAlong.getBlockPos()));
        // Kept: the wire between the moved pair, and the one on node 2 to the unloaded end.
        assertTrue(moved.hasConnection(0) && movedAlong.hasConnection(0) && moved.hasConnection(2));
        // Cut at both ends: the wire to the loaded connector left behind.
        assertFalse(moved.hasConnection(1) || left.hasConnection(0));
    }

    @Test
    void aWireTypeDropsACopyOfItsSourceDrop() {
        ItemStack first = WireType.COPPER.getDrop(), second = WireType.COPPER.getDrop();
        // Each call gives a distinct stack of the same item, so changing one drop cannot change
        // another.
        assertNotSame(first, second);
        assertSame(first.getItem(), second.getItem());
    }

    @Test
    void shearsActAsTheSpoolOnConnectorsAndAsShearsElsewhere() {
        ConnectorBlockEntity a = connector(level, 0), b = connector(level, 2);
        connect(a, 0, b);
        // Kelp gives the shears a block they act on normally, while nothing is set at (0, 9, 0)
        // for the PASS case.
        level.setBlock(new BlockPos(0, 5, 0), Blocks.KELP.defaultBlockState(), 3);
        // On a connector the shears cut every wire at both ends, as the spool does.
        assertEquals(InteractionResult.SUCCESS, shears.useOn(new UseOnContext(level, a.getBlockPos())));
        assertFalse(a.hasConnection(0) || b.hasConnection(0));
        assertEquals(InteractionResult.SUCCESS, shears.useOn(new UseOnContext(level, new BlockPos(0, 5, 0))));
        assertEquals(InteractionResult.PASS, shears.useOn(new UseOnContext(level, new BlockPos(0, 9, 0))));
    }

    @Test
    void theShearsTooltipReadsFromTheLangFile() {
        List<Component> tooltip = new ArrayList<>();
        shears.appendHoverText(null, null, tooltip, null);
        String key = "item.aeronautical_adventures_modifications.shears.use_";
        // A blank line, the gray title, then the blue action indented by one space.
        assertEquals(List.of(Component.literal(""), Component.translatable(key + "title").withStyle(ChatFormatting.GRAY),
                Component.literal(" ").append(Component.translatable(key + "action").withStyle(ChatFormatting.BLUE))), tooltip);
        assertEquals(List.of("", "When used on a connector:", " Cuts all of its wires"), tooltip.stream().map(Component::getString).toList());
    }

    // a client sublevel turned a quarter round, with its block (1000, 64, 0) at (3, 64, 0) in the world
    private final Level client = new Level(true);
    private final ClientSubLevel subLevel = new ClientSubLevel(client, new Pose3dc(new Vector3d(3, 0, 1000), new Quaterniond().rotateY(Math.PI / 2)));

    /**
     * Sets node 0 directly, bypassing IWireNode.connect and its sublevel refusal, so a wire can
     * span the boundary.
     */
    private ConnectorBlockEntity linked(int x, int otherX) {
        ConnectorBlockEntity connector = connector(client, x);
        connector.setNode(0, 0, new BlockPos(otherX, 64, 0), WireType.COPPER);
        return connector;
    }

    /**
     * Returns DRAWN itself, so the next call clears and refills it; callers read what they need
     * before rendering again.
     */
    private static List<WireNodeRenderer.Wire> render(ConnectorBlockEntity connector, double playerX, double playerZ) {
        Minecraft.getInstance().level = connector.getLevel();
        Minecraft.getInstance().player = new LocalPlayer(new Vec3(playerX, 64, playerZ));
        WireNodeRenderer.DRAWN.clear();
        new WireNodeRenderer<>().render(connector, 0, new PoseStack(), null, 0, 0);
        return WireNodeRenderer.DRAWN;
    }

    @Test
    void aWireIntoASublevelIsDrawnBetweenWorldSpaceEndsForAPlayerNearItInTheWorld() {
        ConnectorBlockEntity world = linked(0, 1000), inSublevel = linked(1000, 0);
        subLevel.add(inSublevel.getBlockPos());
        // the node ends sit at (0.5, 64.8, 0.5) and, through the pose, (3.5, 64.8, -0.5)
        Matrix4f atNode = new Matrix4f().translate(0.5F, 0.8F, 0.5F);
        // From the world end the wire runs (3.5 − 0.5, 0, −0.5 − 0.5) = (3, 0, −1), of length √(9
        // + 1) = √10.
        assertEquals(new WireNodeRenderer.Wire(3, 0, -1, (float) Math.sqrt(10), atNode), render(world, 2, 0).get(0));
        // The player at x 2 is 998 from the sublevel connector's stored x of 1000, far past 64, so
        // drawing needs its world position.
        WireNodeRenderer.Wire back = render(inSublevel, 2, 0).get(0);
        assertEquals(-3, back.x(), 1e-4);
        assertEquals(1, back.z(), 1e-4);
        // From the sublevel end the offset is reversed, and the pose turns a quarter back about Y.
        assertTrue(atNode.rotateY((float) -Math.PI / 2).equals(back.pose(), 1e-5F));
        client.removeBlockEntity(world.getBlockPos());
        assertTrue(render(inSublevel, 2, 0).isEmpty());
    }

    @Test
    void thePlayerOffsetKeepsDoublePrecisionFarFromTheOrigin() {
        // in float the player's x rounds to 30000064, inside the 64 block range; in double it is 64.9 away
        ConnectorBlockEntity far = linked(30_000_000, 30_000_002);
        // The partner is placed so that both ends exist and only the distance decides.
        linked(30_000_002, 30_000_000);
        assertTrue(render(far, 30_000_064.9, 0).isEmpty());
    }
}
