// Stand-in for Minecraft's ChatFormatting: the colours used.
package net.minecraft;

public enum ChatFormatting {
    GRAY, BLUE
}
