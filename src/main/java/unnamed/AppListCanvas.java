/*
 * Draws a full-screen menu that promotes three other apps, one button below them and up to two ad
 * banners, and lets the user move a highlight with keys or taps and open the chosen item.
 * selectedIndex is the state shared by paint, keyPressed and pointerPressed: 0 to 2 are the app
 * rows, 3 the bottom button, 4 the bottom banner slot and 5 the top banner slot. The constructor
 * scales the bundled icons through scaleImage, creates an AdLoader with this canvas as its
 * listener and starts a LoaderTask thread. setAds then stores the banners and their heights, which
 * shift the layout used by both paint and the tap hit tests. While sizeSupported is false, paint
 * shows only a notice and any key or tap ends the MIDlet.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The Class AppListCanvas.
 */
public final class AppListCanvas extends Canvas implements PromoListener {

    /** The top icon1. */
    private Image topIcon1, topIcon2, topIcon3;
    
    /** The top icon1 selected. */
    private Image topIcon1Selected, topIcon2Selected, topIcon3Selected;
    
    /** The bottom button. */
    private Image bottomButton;
    
    /** The bottom button selected. */
    private Image bottomButtonSelected;
    
    /** The top banner. */
    private Image topBanner = null;
    
    /** The bottom banner. */
    private Image bottomBanner = null;
    
    /** The size supported. */
    private boolean sizeSupported;
    
    /** The top url. */
    private String topUrl = "", bottomUrl = "";
    
    /** The resource path. */
    private String resourcePath = "res";
    
    /** The app entries. */
    private String[][] appEntries;
    
    /** The screen width. */
    private int screenWidth = getWidth();
    
    /** The screen height. */
    private int screenHeight = getHeight();
    
    /** The selected index. */
    private int selectedIndex = 0;
    
    /** The bottom banner height. */
    private int bottomBannerHeight = 0;
    
    /** The top banner height. */
    private int topBannerHeight = 0;
    
    /** The font. */
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    /** The midlet. */
    private MIDlet midlet;
    
    /** The loader. */
    private AdLoader loader = null;
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.microedition.lcdui.Canvas#sizeChanged(int, int)
     */
    protected final void sizeChanged(final int width_, final int height_) {
        // Any screen at least 176 wide and 208 tall counts as supported, so 240x320 passes and
        // 128x160 fails. Both branches re-read the canvas size because screenWidth and
        // screenHeight drive the layout in paint and pointerPressed.
        if (width_ >= 176 && height_ >= 208) {
            sizeSupported = true;
            screenHeight = getHeight();
            screenWidth = getWidth();
        } 
        else {
            sizeSupported = false;
            screenHeight = getHeight();
            screenWidth = getWidth();
        }
        // The icons and the button are scaled from getWidth and getHeight, so they are rebuilt
        // here to match the new size.
        loadImages();
    }

    /**
     * Instantiates a new app list canvas.
     * 
     * @param midlet_
     *            the midlet_
     */
    public AppListCanvas(MIDlet midlet_) {

        super();
        // screenWidth and screenHeight were filled by their field initializers, which run before
        // this body and before full-screen mode is set, so the 360x640 check below uses the size
        // from before the switch.
        setFullScreenMode(true);
        // At construction only an exact 360 by 640 size counts as supported; sizeChanged later
        // applies its own looser minimum.
        if (screenWidth == 360 && screenHeight == 640)
            sizeSupported = true;
        else
            sizeSupported = false;
        this.midlet = midlet_;
        // Only the height is refreshed after the switch to full screen; screenWidth keeps its
        // earlier value until sizeChanged runs.
        screenHeight = getHeight();
                
        // Images are loaded before any banner arrives, so paint can draw the icon rows from the
        // start.
        loadImages();
        // This canvas is passed as the PromoListener, which is how setAds receives the banner
        // images and their target addresses.
        loader = new AdLoader(midlet,"APP_ID_PLACEHOLDER", getWidth(), getHeight(), this);
        // LoaderTask runs on its own thread, so the constructor returns without waiting for it.
        new Thread(new LoaderTask(this)).start();
        
        // Each row is {label, store address}: column 0 is drawn by paint and column 1 is opened by
        // the fire key. Rows 0 to 2 match selectedIndex 0 to 2.
        appEntries = new String[3][2];
        appEntries[0][0] = "Love Match";
        appEntries[1][0] = "Love Quotes SMS";
        appEntries[2][0] = "B'day Love Calculator";
        appEntries[0][1] = "http://store.ovi.com/content/301585";
        appEntries[1][1] = "http://store.ovi.com/content/304057";
        appEntries[2][1] = "http://store.ovi.com/content/302501";
    }

    /**
     * Start load.
     */
    private void startLoad() {
        // Each call starts a new thread running RefreshTask on this canvas; pointerPressed calls
        // this once for every tap region that matches.
        new Thread(new RefreshTask(this)).start();
    }

    /**
     * Load images.
     */
    private void loadImages() {
        // Every icon is scaled to a square with side width times 0.1666, so a 360-wide screen
        // gives 59x59 icons. The button is width times 0.36111 by height times 0.08, which is
        // 129x51 on a 360x640 screen. Row spacing in paint and pointerPressed comes from
        // topIcon1's height, so these sizes set the whole list layout.
        try {
            topIcon1 = scaleImage(Image.createImage("/" + resourcePath
                    + "/1.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            topIcon2 = scaleImage(Image.createImage("/" + resourcePath
                    + "/2.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            topIcon3 = scaleImage(Image.createImage("/" + resourcePath
                    + "/3.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            topIcon1Selected = scaleImage(Image.createImage("/"
                    + resourcePath + "/1s.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            topIcon2Selected = scaleImage(Image.createImage("/"
                    + resourcePath + "/2s.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            topIcon3Selected = scaleImage(Image.createImage("/"
                    + resourcePath + "/3s.png"), (int) (getWidth() * 0.1666), (int) (getWidth() * 0.1666));
            bottomButton = scaleImage(Image.createImage("/" + resourcePath
                    + "/4.png"), (int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));
            bottomButtonSelected = scaleImage(Image.createImage("/" + resourcePath + "/4s.png"), (int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));
        }
        catch (IOException e) {
            // An IOException stops loading at the failing image, so the images after it keep
            // whatever value they had before.
            new Alert("Error occurred", "Error occurred", null, AlertType.INFO).setTimeout(5000);
        }

    }
    
    /**
     * Scale image (nearest neighbour).
     * 
     * @param src_
     *            the src_
     * @param dw_
     *            the dw_
     * @param dh_
     *            the dh_
     * @return the image
     */
    private static Image scaleImage(Image src_, int dw_, int dh_) 
    {
        // Nearest-neighbour scaling with integer error terms instead of floating point. dw_ and
        // dh_ must be positive: both are used as divisors below, and zero throws
        // ArithmeticException.
        int sw = src_.getWidth();
        int sh = src_.getHeight();
        int[] input = new int[sh * sw];
        // Reads every source pixel as ARGB into one array, row by row, with scanlength sw.
        src_.getRGB(input, 0, sw, 0, 0, sw, sh);
        
        int[] output = new int[dh_ * dw_];

        int dy = dh_;
        
        // Each destination row steps sh / dh_ whole source rows. The inner loop already advances
        // sp by exactly one source row (sw) per destination row, so sw is subtracted here to avoid
        // counting it twice.
        int syr = sh / dh_ * sw - sw;
        // Leftover source rows are spread across the output. err gains syrr per destination row
        // and adds one extra source row each time it reaches dh_, so over dh_ rows sp moves sh
        // rows in total.
        int syrr = sh % dh_;
        // The horizontal step works the same way: sxd whole pixels per output pixel plus a carry
        // from sxr. Example with sw 5 and dw_ 2: sxd is 2 and sxr is 1, the row copies source x 0
        // and x 2, and the second step carries, which leaves sp at 5, exactly one row further.
        int sxd = sw / dw_;
        int sxr = sw % dw_;
        int err = 0;
        int serr = 0;

        int sp = 0;
        int dp = 0;

        while (dy > 0) 
        {
            int dx = dw_;

            while (dx > 0) 
            {
                output[dp++] = input[sp];

                sp += sxd;
                serr += sxr;
                // serr gains sxr per output pixel, which is sxr times dw_ per row. It therefore
                // ends every row at the value it started with, and each row advances sp by
                // sxd*dw_+sxr = sw.
                if (serr >= dw_) 
                {
                    serr -= dw_;
                    sp++;
                }
                
                dx--;
            }
            
            sp += syr;
            err += syrr;
            
            if (err >= dh_) 
            {
                err -= dh_;
                sp += sw;
            }

            dy--;
        }

        // With processAlpha false every pixel of the result is opaque, so any transparency in the
        // PNG is lost.
        return Image.createRGBImage(output, dw_, dh_, false);
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
     */
    public final void paint(Graphics graphics_) {
        System.out.println("Screen Width: " + getWidth());
        System.out.println("Screen Height: " + getHeight());
        // The green background covers the cached screen size before anything else is drawn, so
        // each paint redraws the whole menu.
        graphics_.setColor(43, 164, 1);
        graphics_.fillRect(0, 0, screenWidth, screenHeight);
        if (sizeSupported) {
            // Draws the icons for rows 0 to 2 and the bottom button, using the highlighted image
            // for the item whose index matches. Icon row i has its top at topBannerHeight + font
            // height + 20 + i * icon height. For example, row 1 with a 13-pixel font and no top
            // banner is at 0 + 13 + 20 + 59 = 92. Each icon is centred on half its own width, so
            // its left edge sits at x 0.
            if (selectedIndex == 0 || selectedIndex == 1
                    || selectedIndex == 2 || selectedIndex == 3
                    || selectedIndex == 4 || selectedIndex == 5) {
                if (selectedIndex == 0)
                    graphics_.drawImage(
                            topIcon1Selected,
                            topIcon1Selected.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 0
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);
                else
                    graphics_.drawImage(topIcon1, topIcon1.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 0
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);

                if (selectedIndex == 1)
                    graphics_.drawImage(
                            topIcon2Selected,
                            topIcon2Selected.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 1
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);
                else
                    graphics_.drawImage(topIcon2, topIcon2.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 1
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);

                if (selectedIndex == 2)
                    graphics_.drawImage(
                            topIcon3Selected,
                            topIcon3Selected.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 2
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);
                else
                    graphics_.drawImage(topIcon3, topIcon3.getWidth() / 2,
                            topBannerHeight + font.getHeight() + 20 + 2
                                    * topIcon1.getHeight(), Graphics.TOP
                                    | Graphics.HCENTER);

                // The bottom button sits just above the bottom banner, with its top at
                // screenHeight - bottomBannerHeight - button height, e.g. 640 - 0 - 51 = 589 with
                // no banner.
                if (selectedIndex == 3)
                    graphics_.drawImage(
                            bottomButtonSelected,
                            screenWidth / 2,
                            screenHeight - bottomBannerHeight
                                    - bottomButton.getHeight(),
                            Graphics.TOP | Graphics.HCENTER);
                else
                    graphics_.drawImage(bottomButton, screenWidth / 2,
                            screenHeight - bottomBannerHeight
                                    - bottomButton.getHeight(),
                            Graphics.TOP | Graphics.HCENTER);
            }

            // With the top banner selected, a pale strip 4 pixels taller than the banner is filled
            // behind it and the banner is drawn 2 pixels down, leaving a visible frame. Keys move
            // here only while topBanner is non-null, and taps land here only once setAds has
            // recorded a top banner height.
            if(selectedIndex == 5){
                graphics_.setColor(250, 250, 216);
                graphics_.fillRect(0, 0, topBanner.getWidth(), topBanner
                        .getHeight() + 4);
                graphics_.drawImage(topBanner, 0, 2, Graphics.TOP | Graphics.LEFT);
                graphics_.drawImage(bottomBanner, 0, screenHeight
                        - bottomBanner.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
            
            // Same framing for the bottom banner: the pale strip starts 4 pixels above the banner
            // and the banner is lifted by 2.
            if (selectedIndex == 4) {
                    graphics_.setColor(250, 250, 216);
                    graphics_
                            .fillRect(0, screenHeight - bottomBanner.getHeight()
                                    - 4, bottomBanner.getWidth(), bottomBanner
                                    .getHeight() + 2);
                    graphics_.drawImage(bottomBanner, 0, screenHeight
                            - bottomBanner.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
                    graphics_.drawImage(topBanner, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            // Otherwise each banner is drawn plainly if present, the top one at y 0 and the bottom
            // one flush with screenHeight. Banners are drawn after the icons, so they cover any
            // overlap.
            if (selectedIndex != 4 && selectedIndex != 5) {
                if (bottomBanner != null)
                    graphics_.drawImage(bottomBanner, 0, screenHeight
                            - bottomBanner.getHeight(), Graphics.TOP | Graphics.LEFT);
                if (topBanner != null)
                    graphics_.drawImage(topBanner, 0, 0, Graphics.TOP | Graphics.LEFT);
            }            
           
            // Labels start 10 pixels right of the icon column at the same y as their icon. Only
            // the selected row's label is yellow; for indexes 3 to 5 all three labels are white.
            if (selectedIndex == 0) {
                graphics_.setColor(255, 255, 0);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.setColor(255, 255, 255);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
            } 
            else if (selectedIndex == 1) {
                graphics_.setColor(255, 255, 255);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.setColor(255, 255, 0);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.setColor(255, 255, 255);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
            } 
            else if (selectedIndex == 2){
                graphics_.setColor(255, 255, 255);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.setColor(255, 255, 255);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.setColor(255, 255, 0);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
            }
            else if (selectedIndex == 4) {
                graphics_.setColor(255,255,255);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);                
            }
            else if (selectedIndex == 3)
            {
                graphics_.setColor(255,255,255);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);     
            }
            else if(selectedIndex == 5){
                graphics_.setColor(255,255,255);
                graphics_.drawString(appEntries[0][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 0 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[1][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 1 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);
                graphics_.drawString(appEntries[2][0], topIcon1Selected
                        .getWidth() + 10, topBannerHeight + font.getHeight()
                        + 20 + 2 * topIcon1.getHeight(), Graphics.TOP
                        | Graphics.LEFT);                   
            }
           
                // The heading is centred 5 pixels below the top banner, above the first row, which
                // starts font height + 20 below the banner.
                graphics_.setColor(255, 255, 255);
                graphics_.setFont(font);
                graphics_.drawString("Try our other Apps",screenWidth / 2,
                        topBannerHeight + 5, Graphics.TOP | Graphics.HCENTER);
            
        } 
        else {
            // Unsupported sizes get only a blue screen and a notice, and the input handlers then
            // end the MIDlet on any key or tap.
            graphics_.setColor(25, 132, 185);
            graphics_.fillRect(0, 0, screenWidth, screenHeight);
            graphics_.setColor(255, 255, 255);
            graphics_.setFont(Font.getFont(Font.FACE_MONOSPACE,
                    Font.STYLE_PLAIN, Font.SIZE_LARGE));
            graphics_.drawString("SIZE NOT SUPPORTED",2, 10, Graphics.TOP | Graphics.LEFT);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.lcdui.Canvas#pointerPressed(int, int)
     */
    protected final void pointerPressed(int x, int y) {
        // The hit tests mirror the paint layout. Row i spans the open interval between its top and
        // the next row's top, so a tap exactly on a boundary selects nothing. Each test is a
        // separate if, and every match sets the index and calls startLoad.
        if (sizeSupported) {
            if (x > 0 && x < screenWidth && y > topBannerHeight
                    + font.getHeight() + 20 + (0) * topIcon1.getHeight()
                    && y < topBannerHeight + font.getHeight() + 20
                            + (1) * topIcon1.getHeight()) {
                selectedIndex = 0;
                startLoad();
            }
            if (x > 0 && x < screenWidth && y > topBannerHeight
                    + font.getHeight() + 20 + 1 * topIcon1.getHeight()
                    && y < topBannerHeight + font.getHeight() + 20 + 2
                            * topIcon1.getHeight()) {
                selectedIndex = 1;
                startLoad();
            }

            if (x > 0 && x < screenWidth && y > topBannerHeight
                    + font.getHeight() + 20 + 2 * topIcon1.getHeight()
                    && y < topBannerHeight + font.getHeight() + 20 + 3
                            * topIcon1.getHeight()) {
                selectedIndex = 2;
                startLoad();
            }

            // Bottom button band, from the button's top edge to the top of the bottom banner.
            if (x > 0 && x < screenWidth && y > screenHeight
                    - bottomBannerHeight - bottomButton.getHeight()
                    && y < screenHeight - bottomBannerHeight) {
                selectedIndex = 3;
                startLoad();
            }
            // Bottom banner band. With bottomBannerHeight 0 the interval is empty, so this slot
            // cannot be tapped until a banner height is set.
            if (x > 0 && x < screenWidth && y > screenHeight
                    - bottomBannerHeight && y < screenHeight) {
                selectedIndex = 4;
                startLoad();
            }
            
            // Top banner band, which is empty while topBannerHeight is 0.
            if(x > 0 && x < screenWidth && y > 0 && y < topBannerHeight) {
                selectedIndex = 5;
                startLoad();
            }
        }
        // When the size is unsupported, any tap ends the application.
        if (sizeSupported == false)
            midlet.notifyDestroyed();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.lcdui.Canvas#keyPressed(int)
     */
    protected final void keyPressed(int keyCode) {
        // The comments label codes -1, -2, -5 and -7 as up, down, fire and right soft key; any
        // other key only triggers the repaint below.
        if (sizeSupported) {
            switch (keyCode) {
            // Of the four banner cases below, exactly one runs, because their conditions exclude
            // each other. Ad slots join the cycle only when their banner exists. With both
            // banners, up goes 0 to 5 to 4 to 3 to 2 to 1 and back to 0; without banners it goes 0
            // to 3 to 2 to 1 and back to 0.
            case -1: // up
                if (topBanner == null && bottomBanner == null) {
                    if (selectedIndex == 0) {
                        selectedIndex = 3;
                    } else if (selectedIndex == 3)
                        selectedIndex = 2;
                    else if (selectedIndex == 2)
                        selectedIndex = 1;
                    else if (selectedIndex == 1)
                        selectedIndex = 0;
                }
                // Top banner only: 0 wraps up to 5, and 5 goes to 3, skipping slot 4. An index
                // with no mapping in a case stays unchanged.
                if (topBanner != null && bottomBanner == null) {
                    if (selectedIndex == 0)
                        selectedIndex = 5;
                    else if (selectedIndex == 1)
                        selectedIndex = 0;
                    else if (selectedIndex == 2)
                        selectedIndex = 1;
                    else if (selectedIndex == 5)
                        selectedIndex = 3;
                    else if (selectedIndex == 3)
                        selectedIndex = 2;
                }
                // Bottom banner only: 0 wraps up to 4, then 4 goes to 3.
                if (topBanner == null && bottomBanner != null) {
                    if (selectedIndex == 0)
                        selectedIndex = 4;
                    else if (selectedIndex == 1)
                        selectedIndex = 0;
                    else if (selectedIndex == 2)
                        selectedIndex = 1;
                    else if (selectedIndex == 4)
                        selectedIndex = 3;
                    else if (selectedIndex == 3)
                        selectedIndex = 2;
                }
                if (topBanner != null && bottomBanner != null) {
                    if (selectedIndex == 0)
                        selectedIndex = 5;
                    else if (selectedIndex == 1)
                        selectedIndex = 0;
                    else if (selectedIndex == 2)
                        selectedIndex = 1;
                    else if (selectedIndex == 3)
                        selectedIndex = 2;
                    else if (selectedIndex == 4)
                        selectedIndex = 3;
                    else if (selectedIndex == 5)
                        selectedIndex = 4;
                }
                break;
            // Down runs the reverse cycle; with both banners it goes 0 to 1 to 2 to 3 to 4 to 5
            // and back to 0.
            case -2: // down
                if (topBanner == null && bottomBanner == null) {
                    if (selectedIndex == 0) {
                        selectedIndex = 1;
                    } else if (selectedIndex == 1)
                        selectedIndex = 2;
                    else if (selectedIndex == 2)
                        selectedIndex = 3;
                    else if (selectedIndex == 3)
                        selectedIndex = 0;
                }
                // Top banner only: 3 goes to 5 and 5 wraps to 0.
                if (topBanner != null && bottomBanner == null) {
                    if (selectedIndex == 0)
                        selectedIndex = 1;
                    else if (selectedIndex == 1)
                        selectedIndex = 2;
                    else if (selectedIndex == 2)
                        selectedIndex = 3;
                    else if (selectedIndex == 5)
                        selectedIndex = 0;
                    else if (selectedIndex == 3)
                        selectedIndex = 5;
                }
                if (topBanner == null && bottomBanner != null) {
                    if (selectedIndex == 0)
                        selectedIndex = 1;
                    else if (selectedIndex == 1)
                        selectedIndex = 2;
                    else if (selectedIndex == 2)
                        selectedIndex = 3;
                    else if (selectedIndex == 4)
                        selectedIndex = 0;
                    else if (selectedIndex == 3)
                        selectedIndex = 4;
                }
                if (topBanner != null && bottomBanner != null) {
                    if (selectedIndex == 0)
                        selectedIndex = 1;
                    else if (selectedIndex == 1)
                        selectedIndex = 2;
                    else if (selectedIndex == 2)
                        selectedIndex = 3;
                    else if (selectedIndex == 3)
                        selectedIndex = 4;
                    else if (selectedIndex == 4)
                        selectedIndex = 5;
                    else if (selectedIndex == 5)
                        selectedIndex = 0;
                }
                break;
            // Fire opens the selected item through platformRequest: the store address of rows 0 to
            // 2, or topUrl or bottomUrl for slots 5 and 4, which stay empty strings until setAds
            // runs. Any exception from the request is caught and only printed. The bottom button
            // at index 3 ends the MIDlet instead.
            case -5: // fire / select
                if(selectedIndex == 0) {
                    try {
                        midlet.platformRequest(appEntries[0][1]);
                    }
                    catch(Exception e)
                    {
                        System.out.println("Add");
                    }
                }
                else if (selectedIndex == 1) {
                    try {
                        midlet.platformRequest(appEntries[1][1]);
                    }
                    catch(Exception e)
                    {
                        System.out.println("Add");
                    }
                }
                else if (selectedIndex == 2) {
                    try {
                        midlet.platformRequest(appEntries[2][1]);
                    }
                    catch(Exception e)
                    {
                        System.out.println("Add");
                    }
                }
                else if(selectedIndex == 5){    
                    try {
                        midlet.platformRequest(topUrl);
                    }
                    catch(Exception e)
                    {
                        System.out.println("Add");
                    }
                }
                else if(selectedIndex == 4) {    
                    try {
                        midlet.platformRequest(bottomUrl);
                    }
                    catch(Exception e)
                    {
                        System.out.println("Add");
                    }
                }
                else if (selectedIndex == 3){
                    midlet.notifyDestroyed();
                }
            
                break;
            // The right soft key exits whatever is selected.
            case -7: // right soft key
                midlet.notifyDestroyed();
                break;
            default:
                break;
            }

            // Repaints after every key in supported mode so the new highlight shows.
            repaint();
        }
        // Unsupported sizes exit on any key.
        if (sizeSupported == false)
            midlet.notifyDestroyed();
    }

    
    /**
     * Receives ad data from the loader. Element 0 must be an Image and element 1 a String, or the
     * casts throw ClassCastException, and a Vector with fewer than two elements throws
     * ArrayIndexOutOfBoundsException. The top and bottom slots are both set from these same two
     * elements. A banner height changes only when its image is non-null, and that height shifts
     * the list rows and hit bands.
     */
    public final void setAds(Vector ads) {

        topBanner = (Image) ads.elementAt(0);
        if (topBanner != null)
            topBannerHeight = topBanner.getHeight();
        topUrl = (String) ads.elementAt(1);
        
        bottomBanner = (Image) ads.elementAt(0);
        if (bottomBanner != null)
            bottomBannerHeight = bottomBanner.getHeight();
        bottomUrl = (String) ads.elementAt(1);    
    }

    public final void resetAds() {
        
    }

    /**
     * Static package-level accessor that returns the private loader field of the given canvas to
     * other classes in the package.
     */
    static AdLoader getLoader(AppListCanvas canvas) {
        return canvas.loader;
    }

}
