// Stand-in for Minecraft's CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.literal("");
    public static MutableComponent space() { return Component.literal(" "); }
}
