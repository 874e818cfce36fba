// Stand-in for Minecraft's RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;

public class RegistryOps<T> implements DynamicOps<T> { }
