// Stand-in for the game's text formats: the colours and the bold that the mod names.
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLACK, BLUE, DARK_AQUA, DARK_BLUE, DARK_GREEN, DARK_GRAY, DARK_PURPLE, DARK_RED, GOLD, GREEN, GRAY, RED,
    LIGHT_PURPLE, YELLOW, BOLD
}
