// Stand-in for Sable's SubLevel.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.Sable;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SubLevel {
    private final Level level;
    private final Set<BlockPos> positions = new HashSet<>();

    public SubLevel(Level level) {
        this.level = level;
        Sable.HELPER.subLevels.add(this);
    }

    public Level getLevel() { return level; }
    public void add(BlockPos pos) { positions.add(pos); }
    public boolean holds(BlockPos pos) { return positions.contains(pos); }
}
