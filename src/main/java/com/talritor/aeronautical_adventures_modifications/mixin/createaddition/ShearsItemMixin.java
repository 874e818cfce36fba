/*
 * Makes shears try to act as a wire spool before doing normal shearing, and adds tooltip lines
 * that describe this use. On every use of shears on a block, the click is first given to the spool
 * item with the same context. If the spool reports any result other than PASS, that result ends
 * the call and vanilla shearing is skipped. Otherwise vanilla useOn runs as usual. The tooltip
 * adds a blank line, a gray title and an indented blue action line, both looked up as translation
 * keys under the item namespace.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.createaddition;

import com.talritor.aeronautical_adventures_modifications.AeronauticalAdventuresModifications;
import com.mrh0.createaddition.index.CAItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShearsItem.class)
public abstract class ShearsItemMixin extends Item {
	@Unique
	private static final Component USE_TITLE = Component.translatable(Util.makeDescriptionId(
		"item",
		AeronauticalAdventuresModifications.id("shears.use_title")
	)).withStyle(ChatFormatting.GRAY);
	@Unique
	private static final Component USE_ACTION = Component.translatable(Util.makeDescriptionId(
		"item",
		AeronauticalAdventuresModifications.id("shears.use_action")
	)).withStyle(ChatFormatting.BLUE);

	/**
	 * Exists only because the class extends Item and so has to pass properties to Item's
	 * constructor.
	 */
	protected ShearsItemMixin(Properties properties) {
		super(properties);
	}

	@Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
	private void cutWires(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
		InteractionResult result = CAItems.SPOOL.asItem().useOn(context);
		// PASS means the spool left the click unhandled, so the injection returns and vanilla
		// shearing carries on.
		if (result != InteractionResult.PASS) {
			cir.setReturnValue(result);
		}
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
		// The empty component sets these lines apart from earlier tooltip lines, and the leading
		// space at the next step indents the action under its title.
		tooltip.add(CommonComponents.EMPTY);
		tooltip.add(USE_TITLE);
		tooltip.add(CommonComponents.space().append(USE_ACTION));
	}
}
