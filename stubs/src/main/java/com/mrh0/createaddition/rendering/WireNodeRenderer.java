// Stand-in for Create Crafts & Additions' wire renderer; records what it draws.
package com.mrh0.createaddition.rendering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.energy.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class WireNodeRenderer<T extends BlockEntity> {
    public static final List<Wire> DRAWN = new ArrayList<>();

    public void render(T tileEntityIn, float partialTicks, PoseStack stack, MultiBufferSource buffer, int light, int overlay) {
        IWireNode te = (IWireNode) tileEntityIn;
        Vec3 playerPos = Minecraft.getInstance().player.getPosition(partialTicks);
        float maxDistance = distanceFromZero(64, 0, 0);
        float tx = (float) playerPos.x - te.getPos().getX();
        float ty = (float) playerPos.y - te.getPos().getY();
        float tz = (float) playerPos.z - te.getPos().getZ();
        if (distanceFromZero(tx, ty, tz) > maxDistance) return;
        for (int i = 0; i < te.getNodeCount(); i++) {
            BlockPos other = te.getNodePos(i);
            if (other == null) continue;
            float x = other.getX() - te.getPos().getX(), y = other.getY() - te.getPos().getY(), z = other.getZ() - te.getPos().getZ();
            wireRender(tileEntityIn, other, stack, buffer, x, y, z, te.getNodeType(i), distanceFromZero(x, y, z));
        }
    }

    public static float distanceFromZero(float x, float y, float z) { return (float) Math.sqrt(x * x + y * y + z * z); }

    /**
     * Draws nothing and ignores buffer and type; the mod's renderer builds the wire's vertices
     * from them.
     */
    public static void wireRender(BlockEntity be, BlockPos other, PoseStack stack, MultiBufferSource buffer, float x, float y, float z, WireType type, float distance) {
        DRAWN.add(new Wire(x, y, z, distance, new Matrix4f(stack.last())));
    }

    public record Wire(float x, float y, float z, float length, Matrix4f pose) { }
}
