package com.talritor.aeronautical_adventures_modifications.mixin.createaddition;

import com.llamalad7.mixinextras.sugar.Local;
import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.energy.WireConnectResult;

import dev.ryanhcode.sable.Sable;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// create addition assumes that both ends of a wire are in the same sublevel
// so connecting two nodes that sit in different sublevels is rejected as invalid
@Mixin(IWireNode.class)
public interface IWireNodeMixin {
	/**
	 * injects at the Math.min call in connect, where te1 and te2 are already set as locals
	 */
	@Inject(
		method = "connect",
		at = @At(value = "INVOKE", target = "Ljava/lang/Math;min(II)I"),
		cancellable = true
	)
	private static void invalidWhenAcrossSublevels(
		CallbackInfoReturnable<WireConnectResult> cir,
		@Local(name = "te1") BlockEntity te1,
		@Local(name = "te2") BlockEntity te2
	) {
		// identity check; any pair of ends reporting different containing objects is refused
		if (Sable.HELPER.getContaining(te1) != Sable.HELPER.getContaining(te2)) {
			cir.setReturnValue(WireConnectResult.INVALID);
		}
	}
}
