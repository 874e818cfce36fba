// Stand-in for Minecraft's Util.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    /**
     * A null id throws NullPointerException in this stub, while Minecraft returns a placeholder
     * key for an unregistered id.
     */
    public static String makeDescriptionId(String type, ResourceLocation id) { return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
}
