package Templet;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/** Starts T20Schedule once in MicroEmulator's headless host and reads what its canvases show. */
public final class Host {

    /**
     * Colours as 0xRRGGBB, to be compared with paint(), which drops the alpha byte.
     */
    public static final int YELLOW = 0xF6EA2E, BANNER = 0xC83C00, SELECTED_ROW = 0xAA5000;
    /**
     * Collects everything printed to System.out so that requested() can find the host's URL
     * messages. Each byte is appended as one char.
     */
    private static final StringBuffer output = new StringBuffer();
    public static T20Schedule midlet;
    public static Displayable splash;

    /**
     * Only the first call in a JVM starts the host. Later calls return the same controller, so
     * test classes share its state.
     */
    public static synchronized GameCanvas start() throws InterruptedException {
        if (midlet == null) {
            // Must be installed before the host starts, or its messages go to the old stream.
            System.setOut(new PrintStream(new OutputStream() {
                public void write(int b) {
                    output.append((char) b);
                }
            }, true));
            // The 240x320 screen here is the size that paint() and every coordinate in the tests
            // assume.
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "Templet.T20Schedule"});
            midlet = T20Schedule.instance;
            // Read before waiting, so it holds the first displayable the host shows.
            splash = current();
            shown(GameCanvas.class);
        }
        return midlet.controller;
    }

    /** Waits up to 15 s for the host to show a displayable of this type, and returns what it shows. */
    public static Displayable shown(Class type) throws InterruptedException {
        // 300 tries of 50 ms is the 15 s limit. If the type never shows, whatever is current is
        // returned anyway.
        for (int i = 0; i < 300 && !type.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        return current();
    }

    public static void tap(int x, int y) {
        midlet.controller.pointerPressed(x, y);
        midlet.controller.pointerReleased(x, y);
    }

    public static void keys(int key, int times) {
        for (int i = 0; i < times; i++) {
            midlet.controller.keyPressed(key);
        }
    }

    /** Goes to the main menu and taps its item (1 to 5). */
    public static void open(int item) {
        midlet.controller.state = midlet.controller.menuState;
        // Items are 29 px apart from y 88, and +14 aims at an item's middle: item 3 is tapped at y
        // 160.
        tap(120, 88 + 29 * (item - 1) + 14);
    }

    /** Presses Down until the top banner is selected, so that the list's selection is known. */
    public static void home() {
        // At most 20 presses. Each check paints the whole canvas.
        for (int i = 0; i < 20 && pixel(midlet.controller, 5, 50) != YELLOW; i++) {
            midlet.controller.keyPressed(-2);
        }
    }

    /** Opens the teams or the groups list from the schedule choice. */
    public static void enter(boolean teams) {
        open(1);
        tap(120, teams ? 184 : 135);
    }

    /** Lists the matches of a stage (1 Group A to 7 Final) or a team (1 to 12, as in TeamData). */
    public static void list(boolean byTeam, int index) {
        enter(byTeam);
        home();
        // From the top banner, index presses of Down select entry index.
        keys(-2, index);
        midlet.controller.keyPressed(-5);
    }

    /** The colour of list row r (0 is the first under the top banner) at x. */
    public static int row(int r, int x) {
        // Rows are 40 px high from y 60, and +20 is a row's middle: row 2 is read at y 160.
        return pixel(midlet.controller, x, 60 + 40 * r + 20);
    }

    public static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Paints the canvas into an image of the host's screen size and returns its pixels, 0xRRGGBB. */
    public static int[] paint(Canvas canvas) {
        // Always 240x320, even after sizeChanged.
        Image image = Image.createImage(240, 320);
        // Any canvas other than these two is cast to AppListCanvas.
        if (canvas instanceof GameCanvas) {
            ((GameCanvas) canvas).paint(image.getGraphics());
        } else if (canvas instanceof SplashCanvas) {
            ((SplashCanvas) canvas).paint(image.getGraphics());
        } else {
            ((unnamed.AppListCanvas) canvas).paint(image.getGraphics());
        }
        int[] pixels = new int[240 * 320];
        image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] &= 0xFFFFFF;
        }
        return pixels;
    }

    public static int pixel(Canvas canvas, int x, int y) {
        // Row-major: (5, 50) is index 50 * 240 + 5 = 12005.
        return paint(canvas)[y * 240 + x];
    }

    /** Waits for the host to report a platformRequest of this URL. */
    public static boolean requested(String url) throws InterruptedException {
        String line = "MIDlet requests that the device handle the following URL: " + url;
        // 100 tries of 50 ms, so up to 5 s.
        for (int i = 0; i < 100 && output.indexOf(line) < 0; i++) {
            Thread.sleep(50);
        }
        boolean found = output.indexOf(line) >= 0;
        // Clears all collected output, found or not, so a later call cannot match an earlier
        // request.
        output.setLength(0);
        return found;
    }
}
