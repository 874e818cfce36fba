// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import net.minecraft.nbt.*;
import net.minecraft.resources.RegistryOps;

public interface HolderLookup {
    interface Provider {
        /**
         * Ignores ops and this provider, unlike Minecraft, which builds the RegistryOps from both.
         */
        default RegistryOps<Tag> createSerializationContext(NbtOps ops) { return new RegistryOps<>(); }
    }
}
