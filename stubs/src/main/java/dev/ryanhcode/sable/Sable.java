// Stand-in for Sable's helper.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class Sable {
    public static final Sable HELPER = new Sable();
    public final List<SubLevel> subLevels = new ArrayList<>();
    public SubLevel getContaining(BlockEntity be) { return find(be.getLevel(), be.getBlockPos()); }
    public ClientSubLevel getContainingClient(BlockEntity be) { return client(find(be.getLevel(), be.getBlockPos())); }
    public ClientSubLevel getContainingClient(Vec3 pos) { return client(find(Minecraft.getInstance().level, BlockPos.containing(pos.x, pos.y, pos.z))); }
    private static ClientSubLevel client(SubLevel subLevel) { return subLevel instanceof ClientSubLevel client ? client : null; }

    private SubLevel find(Level level, BlockPos pos) {
        return subLevels.stream().filter(subLevel -> subLevel.getLevel() == level && subLevel.holds(pos)).findFirst().orElse(null);
    }
}
