/*
 * Gives docking connector block entities access to their DockingConnectorEnergyStorage.
 */
package com.talritor.aeronautical_adventures_modifications.ext;

import com.talritor.aeronautical_adventures_modifications.DockingConnectorEnergyStorage;

public interface DockingConnectorBlockEntityExt {
    DockingConnectorEnergyStorage energyStorage();
}
