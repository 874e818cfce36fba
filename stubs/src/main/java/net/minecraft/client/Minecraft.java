// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public LocalPlayer player;
    public static Minecraft getInstance() { return INSTANCE; }
}
