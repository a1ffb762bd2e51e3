/*
 * Shared screen size, 240 by 320 unless changed, that screens copy when built.
 */
package Templet;

public final class ScreenSize {

    public static int screenWidth = 240;
    public static int screenHeight = 320;
}
