// Stand-in for Sable's SubLevelRenderData.
package dev.ryanhcode.sable.sublevel.render;

import dev.ryanhcode.sable.sublevel.ClientSubLevel;

public record SubLevelRenderData(ClientSubLevel getSubLevel) { }
