/*
 * Static helpers that move positions and orientation between world space and a client sublevel's
 * space, using the sublevel's render pose. projectIntoSublevel applies the inverse pose to a world
 * point. projectOutOfClientSubLevel first finds the client sublevel containing a point, then
 * applies the pose forward. getPartialInverseTransformation builds an inverse matrix that holds
 * rotation only.
 */
package com.talritor.aeronautical_adventures_modifications;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.JOMLConversion;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import dev.ryanhcode.sable.sublevel.render.SubLevelRenderData;

import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class MoreSableHelpers {
    private MoreSableHelpers() { }

    /**
     * Transforms a point in global world coordinates into the sublevel's coordinates
     */
    public static Vec3 projectIntoSublevel(@Nullable ClientSubLevel sublevel, Vec3 pos) {
        // A null sublevel means the point is already in world space, so it is returned unchanged.
        if (sublevel == null) return pos;

        final Pose3dc pose = sublevel.renderPose();
        return JOMLConversion.toMojang(pose.transformPositionInverse(JOMLConversion.toJOML(pos)));
    }

    public static Vec3 projectOutOfClientSubLevel(Vec3 pos) {
        ClientSubLevel subLevel = Sable.HELPER.getContainingClient(pos);
        // A point outside every client sublevel is treated as already global.
        if (subLevel == null) return pos;
        Pose3dc pose = subLevel.renderPose();
        return JOMLConversion.toMojang(pose.transformPosition(JOMLConversion.toJOML(pos)));
    }

    /**
     * Gets the inverse of the partial transformation matrix (orientation only)
     */
    public static Matrix4f getPartialInverseTransformation(SubLevelRenderData data) {
        final Matrix4f matrix = new Matrix4f();
        final Pose3dc pose = data.getSubLevel().renderPose();
        // The orientation is copied into a new quaternion before inverting, so the pose itself is
        // not altered. No translation is added.
        matrix.rotate(new Quaternionf(pose.orientation()).invert());
        return matrix;
    }
}
