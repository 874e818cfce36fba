// Stand-in for Sable's ClientSubLevel.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.render.SubLevelRenderData;

import net.minecraft.world.level.Level;

public class ClientSubLevel extends SubLevel {
    private final Pose3dc renderPose;

    public ClientSubLevel(Level level, Pose3dc renderPose) {
        super(level);
        this.renderPose = renderPose;
    }

    public Pose3dc renderPose() { return renderPose; }
    public SubLevelRenderData getRenderData() { return new SubLevelRenderData(this); }
}
