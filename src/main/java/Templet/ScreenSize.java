package Templet;

public final class ScreenSize {

    public static int screenWidth = 240;
    public static int screenHeight = 320;

    static {
        int textLocations[] = new int[14];
        textLocations[0] = 0;
        textLocations[1] = 2;
        textLocations[2] = 32;
        textLocations[3] = 36;
        textLocations[4] = 40;
        textLocations[5] = 44;
        textLocations[6] = 48;
        textLocations[7] = 52;
        textLocations[8] = 57;
        textLocations[9] = 61;
        textLocations[10] = 66;
        textLocations[11] = 69;
        textLocations[12] = 74;
        textLocations[13] = 76;
    }
}
