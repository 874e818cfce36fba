/*
 * Replaces end gateway placement with a method that only returns false, which is how a feature
 * reports that it placed nothing. @Overwrite needs this signature to match the vanilla method
 * exactly.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.minecraft;

import net.minecraft.world.level.levelgen.feature.EndGatewayFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.EndGatewayConfiguration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

// the end gateway feature never places anything
@Mixin(EndGatewayFeature.class)
public class EndGatewayRemoval {
	@Overwrite
	public boolean place(FeaturePlaceContext<EndGatewayConfiguration> context) {
		return false;
	}
}
