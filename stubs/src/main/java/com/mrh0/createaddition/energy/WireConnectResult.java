// Stand-in for Create Crafts & Additions' WireConnectResult.
package com.mrh0.createaddition.energy;

public enum WireConnectResult { LINK, INVALID }
