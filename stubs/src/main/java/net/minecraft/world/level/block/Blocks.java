// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block END_GATEWAY = new Block();
    public static final Block KELP = new Block();
}
