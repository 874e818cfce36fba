/*
 * getDrop always returns a fresh copy of this wire type's SOURCE_DROP stack and ignores the
 * original's result. The copy means a caller that changes the returned stack leaves the shared
 * field as it was.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.createaddition;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(com.mrh0.createaddition.energy.WireType.class)
public class WireTypeMixin {
	@Shadow @Final private ItemStack SOURCE_DROP;

	@ModifyReturnValue(method = "getDrop", at = @At("RETURN"))
	private ItemStack modifyDrop(ItemStack original) {
		return SOURCE_DROP.copy();
	}
}
