// Stand-in for Sable's pose, from the sublevel's frame into the world.
package dev.ryanhcode.sable.companion.math;

import org.joml.*;

public record Pose3dc(Vector3d position, Quaterniond orientation) {
    public Vector3d transformPosition(Vector3d point) { return orientation.transform(point).add(position); }

    public Vector3d transformPositionInverse(Vector3d point) { return orientation.transformInverse(point.sub(position)); }
}
