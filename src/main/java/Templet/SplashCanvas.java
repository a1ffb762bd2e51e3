/*
 * Shows a timed splash sequence, then hands the display to the midlet's controller. A Timer runs a
 * CanvasRepaintTask given this canvas after 100 ms and then every 800 ms. Each paint advances a
 * frame counter: first a logo with a filling bar, then a green screen with a scaled picture, then
 * the switch. MenuScreen also uses the static scaleImage to resize its images.
 */
package Templet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {

    private TextDrawer textDrawer;
    private Timer timer;
    private Image logoImage;
    static Image backgroundImage;
    private static Image cricketImage;
    private int canvasHeight = ScreenSize.screenHeight;
    private int canvasWidth = ScreenSize.screenWidth;
    private int barHalfWidth = 50;
    private int progress = 0;
    private int frame = 0;
    private int progressStep = 4;
    private int barOffset = 80;
    private int textOffset = 70;
    private T20Schedule parent;

    /**
     * Called when the size of the drawable area changes.
     *
     * @param w The new width of the screen.
     * @param h The new Height of the screen.
     */
    protected final void sizeChanged(int w, int h) {
        canvasHeight = h;
        canvasWidth = w;
    }

    public SplashCanvas(T20Schedule midlet) {
        setFullScreenMode(true);
        // The size is read after full-screen mode is set; sizeChanged keeps it current afterward.
        canvasHeight = getHeight();
        canvasWidth = getWidth();
        this.textDrawer = new TextDrawer();
        parent = midlet;
        try {
            System.out.println("before loading");
            logoImage = Image.createImage("/res/logo.png");
            System.out.println("before loading2");
            cricketImage = Image.createImage("/res/cric1.png");
            backgroundImage = Image.createImage("/res/background.png");
        } catch (Exception er) {
        }
        if (timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new CanvasRepaintTask(this), 100, 800);
        }
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.drawImage(logoImage, canvasWidth / 2, canvasHeight / 2 - 2 * logoImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 0, 0);
        // The bar is drawn before progress grows, so frames 0 to 5 show 0, 20, 40, 60, 80 and 100
        // pixels. Progress stops at 20, and 20 × 5 exactly fills the 100-pixel outline that
        // barHalfWidth centres.
        g.fillRect(canvasWidth / 2 - barHalfWidth, canvasHeight - this.barOffset, this.progress * 5, 5);
        g.setColor(0, 0, 0);
        g.drawRect(canvasWidth / 2 - barHalfWidth, canvasHeight - this.barOffset, 100, 5);
        g.setColor(255, 0, 0);
        textDrawer.drawText(g, "www.cricket-schedule.example", canvasWidth / 2, canvasHeight - this.textOffset, 5, 6);

        if (frame < 6) {
            if (progress < 20) {
                progress += progressStep;
            }
        } else if (frame > 5 && frame <= 10) {
            // Frames 6 to 10 cover the logo and bar with green and the picture scaled to a square
            // 76% of the width, scaled again on each paint.
            g.setColor(43, 164, 1);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            g.drawImage(scaleImage(cricketImage, (int) (0.76 * canvasWidth), (int) (0.76 * canvasWidth)), canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else if (frame == 11) {
            if (frame > 6) {
                if (timer != null) {
                    // Frame 11 cancels the timer and nulls it before switching, so no further task
                    // runs.
                    timer.cancel();
                    timer = null;
                }
                Display.getDisplay(parent).setCurrent(parent.controller);
            }
        }
        frame++;
    }

     /**
      * Nearest-neighbour resize with error terms. Along a row the source index steps by width /
      * finalWidth and adds one more whenever the remainder sum reaches finalWidth, so each row
      * advances exactly one source width. imageOffsetConst then adds the extra whole rows, or goes
      * back one row when enlarging, and errorH adds a row on overflow. For 60×60 to 30×30: step 2,
      * offset 60, so every second pixel of every second row. processAlpha is false, so the result
      * is opaque; a zero target size throws ArithmeticException.
      */
     public static Image scaleImage(Image image, int finalWidth, int finalHeight) {

        int[] imageRGB = new int[image.getHeight() * image.getWidth()];
        image.getRGB(imageRGB, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        int[] finalImageRGB = new int[finalWidth * finalHeight];
        int imageOffsetConst = (image.getHeight() / finalHeight) * image.getWidth() - image.getWidth();
        int imageRemainder = image.getHeight() % finalHeight;
        int quotientH = image.getWidth() / finalWidth;
        int remainderW = image.getWidth() % finalWidth;
        int imageIndex = 0, finalIndex = 0;
        int errorH = 0, error = 0;

        for (int y = finalHeight; y > 0; y--) {

            error = 0;
            for (int x = finalWidth; x > 0; x--) {
                finalImageRGB[finalIndex++] = imageRGB[imageIndex];

                imageIndex += quotientH;
                error += remainderW;

                if (error >= finalWidth) {
                    error -= finalWidth;
                    imageIndex++;
                }
            }
            imageIndex += imageOffsetConst;
            errorH += imageRemainder;

            if (errorH >= finalHeight) {
                errorH -= finalHeight;
                imageIndex += image.getWidth();
            }
        }
        return Image.createRGBImage(finalImageRGB, finalWidth, finalHeight, false);
    }
}
