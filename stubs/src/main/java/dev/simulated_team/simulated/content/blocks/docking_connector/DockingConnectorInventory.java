// Stand-in for Simulated's docking connector inventory; items are not modelled.
package dev.simulated_team.simulated.content.blocks.docking_connector;

import net.minecraft.core.BlockPos;

public class DockingConnectorInventory {
    public void connect(BlockPos pos, DockingConnectorInventory other) { }
    public void disconnect() { }
}
