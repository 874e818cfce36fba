package com.talritor.aeronautical_adventures_modifications;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.blocks.connector.ConnectorBlockEntity;
import com.mrh0.createaddition.energy.WireType;
import com.mrh0.createaddition.rendering.WireNodeRenderer;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class WireRenderTest {
    private final Level level = new Level(true);
    // turns the sublevel a quarter round and puts its block (1000, 64, 0) at (3, 64, 0) in the world
    private final Pose3dc pose = new Pose3dc(new Vector3d(3, 0, 1000), new Quaterniond().rotateY(Math.PI / 2));
    private final ClientSubLevel subLevel = new ClientSubLevel(level, pose);

    private ConnectorBlockEntity linked(BlockPos pos, BlockPos other) {
        ConnectorBlockEntity connector = new ConnectorBlockEntity(null, pos, null);
        level.setBlockEntity(connector);
        connector.setNode(0, 0, other, WireType.COPPER);
        return connector;
    }

    private static void render(ConnectorBlockEntity connector, double playerX, double playerZ) {
        Minecraft.getInstance().level = connector.getLevel();
        Minecraft.getInstance().player = new LocalPlayer(new Vec3(playerX, 64, playerZ));
        WireNodeRenderer.DRAWN.clear();
        new WireNodeRenderer<>().render(connector, 0, new PoseStack(), null, 0, 0);
    }

    @Test
    void aWireFromTheWorldIntoASublevelIsDrawnBetweenWorldSpaceEnds() {
        BlockPos worldPos = new BlockPos(0, 64, 0), sublevelPos = new BlockPos(1000, 64, 0);
        ConnectorBlockEntity world = linked(worldPos, sublevelPos), inSublevel = linked(sublevelPos, worldPos);
        subLevel.add(sublevelPos);
        // node ends at (0.5, 64.8, 0.5) and, through the pose, (3.5, 64.8, -0.5)
        render(world, 2, 0);
        assertEquals(new WireNodeRenderer.Wire(3, 0, -1, (float) Math.sqrt(10), new Matrix4f().translate(0.5F, 0.8F, 0.5F)), WireNodeRenderer.DRAWN.get(0));
        render(inSublevel, 2, 0);
        WireNodeRenderer.Wire back = WireNodeRenderer.DRAWN.get(0);
        assertEquals(-3, back.x(), 1e-4);
        assertEquals(1, back.z(), 1e-4);
        assertTrue(new Matrix4f().translate(0.5F, 0.8F, 0.5F).rotateY((float) -Math.PI / 2).equals(back.pose(), 1e-5F));

        level.removeBlockEntity(worldPos);
        render(inSublevel, 2, 0);
        assertTrue(WireNodeRenderer.DRAWN.isEmpty());
    }

    @Test
    void theDistanceCheckTakesThePlayerIntoTheSublevelAndKeepsDoublePrecision() {
        ConnectorBlockEntity inSublevel = linked(new BlockPos(1000, 64, 0), new BlockPos(1000, 64, 2));
        linked(new BlockPos(1000, 64, 2), inSublevel.getBlockPos());
        subLevel.add(inSublevel.getBlockPos());
        render(inSublevel, 3, 1);
        assertEquals(1, WireNodeRenderer.DRAWN.size());

        // in float the player's x rounds to 30000064, inside the 64 block range; in double it is 64.9 away
        ConnectorBlockEntity far = linked(new BlockPos(30_000_000, 64, 0), new BlockPos(30_000_002, 64, 0));
        linked(new BlockPos(30_000_002, 64, 0), far.getBlockPos());
        render(far, 30_000_064.9, 0);
        assertTrue(WireNodeRenderer.DRAWN.isEmpty());
    }
}
