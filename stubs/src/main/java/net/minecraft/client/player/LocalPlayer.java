// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public record LocalPlayer(Vec3 position) {
    /**
     * Ignores partialTicks; Minecraft interpolates between the previous and current tick
     * positions.
     */
    public Vec3 getPosition(float partialTicks) { return position; }
}
