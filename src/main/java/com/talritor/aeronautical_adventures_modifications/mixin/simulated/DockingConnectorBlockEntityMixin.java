/*
 * Gives each docking connector block entity an energy store that follows the connector's item
 * inventory. When two connectors dock, the store links to the partner's store just before the
 * inventories connect. When they undock, the link is dropped just before the inventories
 * disconnect. The store is saved under its own key in the entity's tag and read back after the
 * entity's own data loads.
 */
package com.talritor.aeronautical_adventures_modifications.mixin.simulated;

import com.talritor.aeronautical_adventures_modifications.AeronauticalAdventuresModifications;
import com.talritor.aeronautical_adventures_modifications.DockingConnectorEnergyStorage;
import com.talritor.aeronautical_adventures_modifications.ext.DockingConnectorBlockEntityExt;
import com.llamalad7.mixinextras.sugar.Local;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DockingConnectorBlockEntity.class)
public class DockingConnectorBlockEntityMixin implements DockingConnectorBlockEntityExt {
    @Unique
    private static final String ENERGY_STORAGE_KEY = AeronauticalAdventuresModifications.ID + ":energy";

    @Shadow
    public BlockPos otherConnectorPosition;

    @Unique
    private final DockingConnectorEnergyStorage energyStorage = new DockingConnectorEnergyStorage((DockingConnectorBlockEntity) (Object) this);

    @Override
    public DockingConnectorEnergyStorage energyStorage() {
        return this.energyStorage;
    }

    /**
     * Runs just before the inventory connect call in setDock, so otherConnectorPosition has
     * whatever value setDock gave it before that call.
     */
    @Inject(
            method = "setDock",
            at = @At(
                    value = "INVOKE",
                    target = "Ldev/simulated_team/simulated/content/blocks/docking_connector/DockingConnectorInventory;connect(Lnet/minecraft/core/BlockPos;Ldev/simulated_team/simulated/content/blocks/docking_connector/DockingConnectorInventory;)V"
            )
    )
    private void connectEnergyStorage(
            CallbackInfo ci,
            @Local(argsOnly = true) DockingConnectorBlockEntity otherConnector
    ) {
        // The cast works because this mixin adds the Ext interface to every
        // DockingConnectorBlockEntity, including the partner.
        this.energyStorage.connect(this.otherConnectorPosition, ((DockingConnectorBlockEntityExt) otherConnector).energyStorage());
    }

    @Inject(
            method = "unDock",
            at = @At(
                    value = "INVOKE",
                    target = "Ldev/simulated_team/simulated/content/blocks/docking_connector/DockingConnectorInventory;disconnect()V"
            )
    )
    private void disconnectEnergyStorage(CallbackInfo ci) {
        this.energyStorage.disconnect();
    }

    /**
     * Runs after the base write finishes, for both saves and client packets, since clientPacket is
     * ignored.
     */
    @Inject(method = "write", at = @At("TAIL"))
    private void saveEnergyStorage(
            CompoundTag tag,
            HolderLookup.Provider registries,
            boolean clientPacket,
            CallbackInfo ci
    ) {
        tag.put(ENERGY_STORAGE_KEY, this.energyStorage.serializeNBT(registries));
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void loadEnergyStorage(
            CompoundTag tag,
            HolderLookup.Provider registries,
            boolean clientPacket,
            CallbackInfo ci
    ) {
        final Tag data = tag.get(ENERGY_STORAGE_KEY);
        // A tag without this key, such as one written before the mixin was added, skips loading
        // and leaves the store in its initial state.
        if (data != null) {
            this.energyStorage.deserializeNBT(registries, data);
        }
    }
}
