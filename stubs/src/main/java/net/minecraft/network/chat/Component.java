// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import java.util.ArrayList;

public interface Component {
    String getString();
    static MutableComponent translatable(String key) { return new MutableComponent(key, true, null, new ArrayList<>()); }
    static MutableComponent literal(String text) { return new MutableComponent(text, false, null, new ArrayList<>()); }
}
