// Stand-in for Minecraft's EndGatewayConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class EndGatewayConfiguration { }
