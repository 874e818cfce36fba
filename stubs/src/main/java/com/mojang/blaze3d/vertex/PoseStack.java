// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));
    /**
     * Minecraft's last() returns a Pose, not a bare matrix.
     */
    public Matrix4f last() { return poses.getLast(); }
    public void pushPose() { poses.addLast(new Matrix4f(last())); }
    public void popPose() { poses.removeLast(); }
    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void mulPose(Matrix4f matrix) { last().mul(matrix); }
}
