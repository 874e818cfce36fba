/*
 * Draws create addition wires so that they line up when a node sits in a client sublevel. The
 * getNodeCount hook draws every connection itself and returns 0, so the original loop never runs.
 * Endpoints are projected out of sublevels into one shared frame. The player position hook moves
 * the player into the node's sublevel, and the precision hook recomputes tx, ty and tz in double
 * precision before they are used. All three hooks read render's locals by name, so they rely on
 * those names.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.createaddition;

import com.talritor.aeronautical_adventures_modifications.MoreSableHelpers;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.rendering.WireNodeRenderer;

import dev.ryanhcode.sable.Sable;

import java.util.Objects;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WireNodeRenderer.class, remap = false)
public abstract class WireNodeRendererMixin {
	// renders every wire here and returns 0 so the original loop draws nothing
	@ModifyExpressionValue(
		method = "render",
		at = @At(
			value = "INVOKE",
			target = "Lcom/mrh0/createaddition/energy/IWireNode;getNodeCount()I"
		)
	)
	private int fineIllDoItMyself(int original, @Local(argsOnly = true) BlockEntity be, @Local(argsOnly = true) PoseStack stack,
								  @Local(argsOnly = true) MultiBufferSource buffers, @Local(name = "te") IWireNode thisNode
	) {
		// This is null when the block entity is not in a sublevel, and then no sublevel rotation
		// is applied below.
		final var sublevel = Sable.HELPER.getContainingClient(be);
		for (int i = 0; i < original; i++) {
			if (!thisNode.hasConnection(i))
				continue;
			IWireNode thatNode = thisNode.getWireNode(i);
			// A missing far node ends the whole loop and returns 0, so the rest of this node's
			// wires go undrawn this frame.
			if (thatNode == null)
				return 0;
			final var thisPos = thisNode.getPos();
			final var thisOffset = thisNode.getNodeOffset(i);
			// Each endpoint is the block center plus the node offset, projected out of the client
			// sublevel, so both ends are measured in the same frame.
			final var source = MoreSableHelpers.projectOutOfClientSubLevel(Vec3.atCenterOf(thisPos).add(thisOffset));
			final var thatPos = Objects.requireNonNull(thisNode.getNodePos(i));
			// The far offset is taken at the index the far node uses for this connection, not at
			// i.
			final var thatOffset = thatNode.getNodeOffset(thisNode.getOtherNodeIndex(i));
			final var target = MoreSableHelpers.projectOutOfClientSubLevel(Vec3.atCenterOf(thatPos).add(thatOffset));
			// For example, source (0.5, 1, 0.5) and target (3.5, 5, 0.5) give offset (3, 4, 0) and
			// distance 5.
			final var offset = source.vectorTo(target);
			final var distance = (float) offset.length();
			stack.pushPose();
			// The renderer's pose starts at the block origin, so adding 0.5 moves to the center
			// and then to this node's offset.
			stack.translate(thisOffset.x + 0.5, thisOffset.y + 0.5, thisOffset.z + 0.5);
			if (sublevel != null) {
				final var renderData = sublevel.getRenderData();
				if (renderData != null) {
					// The offset is in the outer frame, so the sublevel's partial inverse
					// transformation stops the wire from being rotated along with the sublevel.
					stack.mulPose(MoreSableHelpers.getPartialInverseTransformation(renderData));
				}
			}
			WireNodeRenderer.wireRender(
				be,
				thatPos,
				stack,
				buffers,
				(float) offset.x,
				(float) offset.y,
				(float) offset.z,
				Objects.requireNonNull(thisNode.getNodeType(i)),
				distance
			);
			// Popping here resets the pose for the next connection.
			stack.popPose();
		}
		return 0;
	}

	@ModifyExpressionValue(
		method = "render",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/player/LocalPlayer;getPosition(F)Lnet/minecraft/world/phys/Vec3;"
		)
	)
	private Vec3 pretendPlayerIsInSublevel(Vec3 original, @Local(argsOnly = true) BlockEntity te) {
		final var sublevel = Sable.HELPER.getContainingClient(te);
		// Outside a sublevel, the original world position is kept.
		if (sublevel == null) {
			return original;
		}
		// Projecting into the sublevel puts the player in the same coordinates as the node's block
		// position.
		return MoreSableHelpers.projectIntoSublevel(sublevel, original);
	}

	// recompute the player offset from the connector in double precision before narrowing to float
	@Inject(
		method = "render",
		at = @At(
			value = "INVOKE",
			target = "Lcom/mrh0/createaddition/rendering/WireNodeRenderer;distanceFromZero(FFF)F",
			ordinal = 1,
			shift = At.Shift.BY,
			by = -3
		)
	)
	private void preservePrecision(
		CallbackInfo ci,
		@Local(name = "playerPos") Vec3 playerPos,
		@Local(name = "te") IWireNode te,
		@Local(name = "tx") LocalFloatRef txRef,
		@Local(name = "ty") LocalFloatRef tyRef,
		@Local(name = "tz") LocalFloatRef tzRef
	) {
		BlockPos connectorPos = te.getPos();
		// Subtracting in double before narrowing keeps small differences at large coordinates. For
		// example, with x 20,000,000.25 and connector 20,000,000 this gives 0.25, whereas floats
		// near 2e7 are spaced 2 apart.
		float tx = (float) (playerPos.x - connectorPos.getX());
		float ty = (float) (playerPos.y - connectorPos.getY());
		float tz = (float) (playerPos.z - connectorPos.getZ());

		// these overwrite the original's tx, ty and tz before the second distanceFromZero call
		// loads them, which is why the injection sits three instructions before the call
		txRef.set(tx);
		tyRef.set(ty);
		tzRef.set(tz);
	}
}
