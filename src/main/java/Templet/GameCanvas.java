/*
 * Full-screen canvas that keeps an integer state and, by that state, sends painting, key presses
 * and pointer events either to its own main menu or to one of eight screen objects. The main menu
 * is a column of scaled item images with an ad banner at the top and bottom; selection runs from
 * firstMenu to lastMenu, where 0 is the top ad and menuCount + 1 the bottom ad. The constructor
 * builds the screens, gives each the canvas size, loads the scaled images, starts a repeating
 * timer task and background threads, and creates two ad loaders that are handed this canvas as
 * their listener. setAds puts a loaded banner and link into both ad slots, and resetAds restores
 * the default banner and siteUrl. Package-private fields such as state and the ad links are open
 * to the other classes in the package.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdLoader;
import unnamed.AppListCanvas;
import unnamed.PromoListener;

public final class GameCanvas
        extends Canvas implements PromoListener {

    /**
     * State codes; paint, keyPressed and the pointer handlers compare state against these to
     * choose which screen handles the call.
     */
    int menuState = 1;
    private int helpState = 2;
    private int aboutState = 3;
    private int disclaimerState = 4;
    int groupsState = 6;
    int choiceState = 7;
    int teamsState = 8;
    int matchListState = 9;
    int matchState = 10;
    private Timer timer;
    /**
     * Current state of the menu.
     */
    int state = menuState;
    /**
     * Device screen height.
     */
    private int screenHeight = ScreenSize.screenHeight;
    /**
     * Device screen width.
     */
    private int screenWidth = ScreenSize.screenWidth;
    /**
     * Height of a menu item's image.
     */
    private int menuItemHeight = 30;
    private int scrollOffset = 0;
    /**
     * Number of menu items.
     */
    private int menuCount = 5;
    /**
     * Distance from top to first menu position.
     */
    private int menuTop = (screenHeight / 2) - (menuItemHeight * (menuCount) + (0 * (menuCount - 1))) / 2;
    /**
     * Link opened through platformRequest when the top ad (selectedMenu 0) is chosen; set by
     * setAds or resetAds.
     */
    String adLink = "";
    /**
     * Link opened when the bottom ad (selectedMenu menuCount + 1, here 6) is chosen.
     */
    String otherLink = "";
    /**
     * Current selected menu. 1 means first menu.
     */
    private int selectedMenu = 1;
    /**
     * Index 0 enables the top ad slot and index 1 the bottom one; read only in the constructor to
     * set firstMenu and lastMenu.
     */
    private boolean[] menuEnabled = {true, true};
    /**
     * Lowest selectable index: 0 when the top ad can be selected, otherwise 1.
     */
    private int firstMenu;
    /**
     * Range of usable menu.
     */
    private int lastMenu;
    /**
     * Default top and bottom ad image.
     */
    Image topAdImage, bottomAdImage;

    /**
     * Fallback link that resetAds puts into both adLink and otherLink.
     */
    private String siteUrl = "http://www.apps.example/";
    /**
     * Normal and highlighted images share index i for menu item i + 1; both arrays take their size
     * from menuCount when the object is created.
     */
    private Image[] menuImages = new Image[menuCount];
    /**
     * Static, so one scaled back-button image is shared; loadImages replaces it on each call, and
     * the choice-screen hit test reads its size.
     */
    public static Image backImage;
    private Image[] selectedMenuImages = new Image[menuCount];
    /**
     * Images actually drawn as ads; null until setAds or resetAds runs, and while null the drawing
     * calls in paint throw into its empty catch, so no ad is shown.
     */
    Image topAd = null;
    Image bottomAd = null;
    /**
     * Reference to midlet for opening ad link.
     */
    T20Schedule midlet;
    int itemIndex = 0;
    /**
     * Object responsible for loading ads.
     */
    private AdLoader adLoader = null;
    /**
     * Second object responsible for loading ads.
     */
    private AdLoader secondAdLoader = null;
    /**
     * One screen per state, each created once in the constructor; the constructor and sizeChanged
     * keep their size fields equal to the canvas size.
     */
    private final HelpScreen helpScreen;
    private final AboutScreen aboutScreen;
    private final AboutScreen2 disclaimerScreen;
    private final GroupListScreen groupListScreen;
    private final MenuScreen2 matchListScreen;
    private final VersusScreen versusScreen;
    private final MainMenuScreen choiceScreen;
    private final MenuScreen teamListScreen;

    /**
     * Sets the new size on every screen and on this canvas before loadImages runs, because
     * loadImages scales against screenWidth and screenHeight.
     */
    protected final void sizeChanged(int w, int h) {
        helpScreen.height = h; helpScreen.width = w;
        aboutScreen.height = h; aboutScreen.width = w;
        disclaimerScreen.screenHeight = h; disclaimerScreen.screenWidth = w;
        groupListScreen.height = h; groupListScreen.width = w;
        choiceScreen.height = h; choiceScreen.width = w;
        versusScreen.screenHeight = h; versusScreen.screenWidth = w;
        teamListScreen.screenHeight = h; teamListScreen.screenWidth = w;
        matchListScreen.screenHeight = h; matchListScreen.screenWidth = w;
        screenHeight = h;
        screenWidth = w;
   
        // Rescaled images change the item and button heights, so the layout values below have to
        // be worked out again after this call.
        loadImages();
        choiceScreen.buttonHeight = choiceScreen.buttonImages[0].getHeight();
        choiceScreen.buttonGap = 20;
        // Centres the button stack vertically, e.g. h 320, buttonCount 3, buttonHeight 40 and gap
        // 20 give a stack of 3*40 + 2*20 = 160, so firstButtonY = 160 - 80 = 80.
        choiceScreen.firstButtonY = (h/2) - (choiceScreen.buttonHeight*choiceScreen.buttonCount+choiceScreen.buttonGap*(choiceScreen.buttonCount-1))/2;
        menuItemHeight = menuImages[0].getHeight();
        // Centres the item column with no gap between items: on a 320-pixel-high screen an item is
        // 29 pixels, five take 145, and menuTop = 160 - 72 = 88.
        menuTop = (screenHeight / 2) - (menuItemHeight * (menuCount) + (0 * (menuCount - 1))) / 2;
    }

    /**
     * Order matters: the screens must exist before loadImages, which calls their loadImages
     * methods, and the menu images must be loaded before menuItemHeight is read from them.
     */
    public GameCanvas(T20Schedule midlet) {
        // Full-screen mode is set before getHeight and getWidth so the sizes read next cover the
        // whole display.
        setFullScreenMode(true);
             /* setting screen size variables */
        screenHeight = getHeight();
        screenWidth = getWidth();
        /* Reference to the midlet */
        this.midlet = midlet;
        // Each ad loader gets the midlet, a name string, the canvas size and this canvas as its
        // PromoListener; the static getters at the end give package code access to them.
        adLoader = new AdLoader(this.midlet, "T20WorldCup2012_other", getWidth(), getHeight(), this);
        secondAdLoader = new AdLoader(this.midlet, "T20WorldCup2012_others", getWidth(), getHeight(), this);
        new Thread(new RefreshTask2(this)).start();
        helpScreen = new HelpScreen(this);
        groupListScreen = new GroupListScreen(this);
        aboutScreen = new AboutScreen(this);
        disclaimerScreen = new AboutScreen2(this);
        choiceScreen = new MainMenuScreen(this);
        teamListScreen = new MenuScreen(this);
        matchListScreen = new MenuScreen2(this);
        versusScreen = new VersusScreen(this);
        helpScreen.height = groupListScreen.height = aboutScreen.height = disclaimerScreen.screenHeight = choiceScreen.height
                = teamListScreen.screenHeight = matchListScreen.screenHeight = versusScreen.screenHeight = screenHeight;
        helpScreen.width = groupListScreen.width = aboutScreen.width = disclaimerScreen.screenWidth = choiceScreen.width
                = teamListScreen.screenWidth = matchListScreen.screenWidth = versusScreen.screenWidth = screenWidth;

        loadImages();
        menuItemHeight = menuImages[0].getHeight();
        menuTop = (screenHeight / 2) - (menuItemHeight * (menuCount) + (0 * (menuCount - 1))) / 2;
        // Reuses the buttonHeight and buttonGap the choice screen already holds, while sizeChanged
        // sets both itself before this same formula.
        choiceScreen.firstButtonY = (screenHeight/2) - (choiceScreen.buttonHeight*choiceScreen.buttonCount+choiceScreen.buttonGap*(choiceScreen.buttonCount-1))/2;
        /* Starting periodic timer task */
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RefreshTask(this), 10, 500);
        }
        // With both flags true, firstMenu is 0 and lastMenu is menuCount + 1 = 6, so key
        // navigation cycles through the top ad, items 1 to 5 and the bottom ad.
        if (menuEnabled[0]) {
            firstMenu = 0;
        } else {
            firstMenu = 1;
        }
        if (menuEnabled[1]) {
            lastMenu = menuCount + 1;
        } else {
            lastMenu = menuCount;
        }
        new Thread(new CheckTask(this)).start();


    }

    /* Loads from res folder all images */
    private void loadImages() {
        // Any failing image load skips the rest of the method, so later images keep their old
        // values; the exception is only printed.
        try {
            topAdImage = bottomAdImage
                    = SplashCanvas.scaleImage(Image.createImage("/res/add.png"), screenWidth, (int) (screenHeight * 0.15625));
            for (int i = 0; i < menuCount; i++) {

                System.out.println("Loading " + i);
                // Item i + 1 uses files (i+1).png and (i+1)s.png, each scaled to full width and
                // 0.090625 of the height, 29 pixels at a height of 320.
                menuImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/menu/" + (i + 1) + ".png"), screenWidth, (int) (screenHeight * 0.090625));
                selectedMenuImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/menu/" + (i + 1) + "s.png"), screenWidth, (int) (screenHeight * 0.090625));
            }
			System.out.println("1");

            System.out.println("2");
			
            System.out.println("3");

            System.out.println("4");

            groupListScreen.loadImages();

            System.out.println("5");

            choiceScreen.loadImages();

            System.out.println("6");

            teamListScreen.loadImages();
            versusScreen.loadImages();

            System.out.println("7");

            matchListScreen.loadImages();
			
			System.out.println("7");


            // Back image scaled to 0.2777... of the width and 0.078125 of the height, e.g. 66 by
            // 25 on a 240 by 320 screen.
            backImage = SplashCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenWidth * 0.2777777777777778), (int) (screenHeight * 0.078125));

        } catch (Exception e) {
            System.out.println(e.toString());
            System.out.println("EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
        }
    }

    /**
     * Paint method called by API
     */
    public final void paint(Graphics g) {
        /* Background & ads */
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // The background is rescaled from SplashCanvas.backgroundImage on every paint and drawn
        // centred.
        g.drawImage(SplashCanvas.scaleImage(SplashCanvas.backgroundImage, screenWidth, screenHeight),
                screenWidth / 2,
                screenHeight / 2,
                Graphics.VCENTER | Graphics.HCENTER);
        // Ads and their highlights sit in a try, so a missing ad image stops only this block and
        // the menu or screen below is still painted.
        try {
            if (selectedMenu == 0) {
                // Highlight rectangle
                g.setColor(246, 234, 46);
                // The highlight is 2 pixels taller than the banner and drawn before it, so a
                // yellow strip shows just below the top ad.
                g.fillRect(0, 0, topAd.getWidth(), topAd.getHeight() + 2);
            }
            if (selectedMenu == menuCount + 1) {
                // Highlight rectangle
                g.setColor(246, 234, 46);
                // Starts 2 pixels above the bottom banner, so after the banner is drawn over it a
                // strip shows just above the banner.
                g.fillRect(0, screenHeight - bottomAd.getHeight() - 2, bottomAd.getWidth(), bottomAd.getHeight());
            }
            g.drawImage(bottomAd, 0, screenHeight - bottomAd.getHeight(), 0);
            g.drawImage(topAd, 0, 0, 0);
        } catch (Exception e) {
        }
        /* Menu images */
        if (state == menuState) {
            // Items are stacked down from menuTop; item i + 1 is drawn highlighted when
            // selectedMenu equals i + 1, so an ad selection (0 or 6) highlights no item.
            int y = menuTop;
            for (int i = 0; i < menuCount; i++) {
                if (selectedMenu == i + 1) {
                    g.drawImage(selectedMenuImages[i], screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(menuImages[i], screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
                }
                y = y + menuItemHeight;
            }
        } else if (state == helpState) {
            // Every other state hands painting to its own screen object; a state with no branch
            // gets only the background and ads.
            helpScreen.drawHelp(g);
        } else if (state == groupsState) {
            groupListScreen.drawList(g);
        } else if (state == aboutState) {
            aboutScreen.drawAbout(g);
        } else if (state == disclaimerState) {
            disclaimerScreen.drawAbout(g);
        } else if (state == choiceState) {

            choiceScreen.drawMenu(g);
        } else if (state == teamsState) {
            teamListScreen.drawMenu(g);
        } else if (state == matchListState) {
            matchListScreen.paint(g);
        } else if (state == matchState) {
            versusScreen.paint(g);
        }
    }

    /**
     * Manually refreshes the screen.
     */
    public final void refresh() {
        // serviceRepaints waits until the queued paint has run, so the screen is current when
        // refresh returns.
        repaint();
        serviceRepaints();
    }

    /**
     * Starting point for Key press handling.
     */
    protected final void keyPressed(int keyCode) {
        /*
         * Main menu
         */
        if (state == menuState) {

            // Raw key codes -1, -2 and -5 are compared directly; any other key only leads to the
            // refresh at the end.
            switch (keyCode) {

                /*
                 * Up key
                 */
                case -1:
                    System.out.println("selectedMenu =" + selectedMenu);
                    // Up wraps around: from 0 the value becomes -1, which is below firstMenu, so
                    // it jumps to lastMenu 6.
                    selectedMenu--;
                    // checking if selectedMenu is within usable boundary
                    if (selectedMenu < firstMenu) {
                        selectedMenu = lastMenu;
                    }
                    break;
                /*
                 * Down key
                 */
                case -2:

                    System.out.println("selectedMenu =" + selectedMenu);
                    // Down wraps around: from 6 the value becomes 7, above lastMenu, so it goes
                    // back to firstMenu 0.
                    selectedMenu++;
                    if (selectedMenu > lastMenu) {
                        selectedMenu = firstMenu;
                    }
                    break;
                /*
                 * Select key
                 */
                case -5:
                    // Opening add url
                    if (selectedMenu == 0) {
                        try {
                            // A failing platformRequest is caught and only logged, and the menu
                            // stays as it was.
                            midlet.platformRequest(adLink);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }
                    else if (selectedMenu == 1) {
                        // Items 1 to 4 only change state; the next paint and input then go to the
                        // chosen screen because every handler branches on state.
                        state = choiceState;
                    }
                    else if (selectedMenu == 2) {
                        state = disclaimerState;
                    }
                    else if (selectedMenu == 3) {
                        state = helpState;
                    }
                    else if (selectedMenu == 4) {
                        state = aboutState;
                    } // Opening app list
                    else if (selectedMenu == 5) {
                        // Item 5 leaves this canvas entirely by making a new AppListCanvas current
                        // on the display of T20Schedule.instance.
                        AppListCanvas ac = new AppListCanvas(T20Schedule.instance);
                        Display.getDisplay(T20Schedule.instance).setCurrent(ac);
                    } // Opening other link
                    else if (selectedMenu == 6) {

                        try {
                            midlet.platformRequest(otherLink);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }

                    break;
            }
        } else if (state == helpState) {
            // In other states the key code is passed on unchanged to that screen's own handler.
            helpScreen.handleCommand(keyCode);
        } else if (state == aboutState) {
            aboutScreen.handleCommand(keyCode);
        } else if (state == disclaimerState) {
            disclaimerScreen.handleKey(keyCode);
        } else if (state == groupsState) {
            groupListScreen.handleCommand(keyCode);
        } else if (state == choiceState) {
           choiceScreen.handleCommand(keyCode);
        } else if (state == teamsState) {

          teamListScreen.handleKey(keyCode);
        } else if (state == matchListState) {
          matchListScreen.handleCommand(keyCode);
        } else if (state == matchState) {
            versusScreen.handleCommand(keyCode);
        }
        // Runs for every key, including ignored ones, so each press leads to a repaint.
        refresh();
    }

    /**
     * A press only moves the selection; pointerReleased then acts on it, so a tap is a press
     * followed by a release.
     */
    protected final void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (state == menuState) {

            // Bands are tested top to bottom: top ad, bottom ad, then the item column, e.g.
            // menuTop 88 and item height 29 make y 150 give (150 - 88) / 29 + 1 = 3, the help
            // item; a y in neither band gives -1, which no select branch matches.
            if (y < topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
                selectedMenu = 0;
            } else if (y >= screenHeight - bottomAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
                selectedMenu = menuCount + 1;
            } else if (y >= menuTop && y < menuTop + menuCount * menuItemHeight) {
                // calculating selectedMenu from pointer Y
                selectedMenu = (y - menuTop) / menuItemHeight + 1;
                System.out.println("selectedMenu = " + selectedMenu);
            } else {
                // gap around the items: nothing selected
                selectedMenu = -1;
            }
        }
        else if (state == helpState) {
            // In this state the press only logs which ad band was hit; the help screen does its
            // work on release.
            if (y < helpScreen.controller.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= helpScreen.height - helpScreen.controller.topAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        } else if (state == aboutState) {
            if (y < aboutScreen.controller.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= aboutScreen.height - aboutScreen.controller.bottomAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        } else if (state == disclaimerState) {
            if (y < disclaimerScreen.app.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= disclaimerScreen.screenHeight - disclaimerScreen.app.topAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        } else if (state == choiceState) {
            // The bottom-ad hit is the union of two rectangles, full width above the back-button
            // height or left of the back button down to the bottom, so the bottom-right corner
            // covered by backImage is not treated as the ad.
            if (x > 0 && x < choiceScreen.width && y > choiceScreen.height - choiceScreen.controller.topAd.getHeight() && y < choiceScreen.height - backImage.getHeight()
                    || x > 0 && x < choiceScreen.width - backImage.getWidth() && y > choiceScreen.height - choiceScreen.controller.topAd.getHeight() && y < choiceScreen.height) {
                // click on bottom AD
                choiceScreen.selectedIndex = choiceScreen.buttonCount + 1;
            } else if (x > 0 && x < choiceScreen.width && y > 0 && y < choiceScreen.controller.topAd.getHeight()) {
                // click on top AD
                choiceScreen.selectedIndex = 0;
            } else if (y >= choiceScreen.firstButtonY && y < choiceScreen.firstButtonY + choiceScreen.buttonCount * (choiceScreen.buttonHeight + choiceScreen.buttonGap) - choiceScreen.buttonGap) {
                // Each button takes its height plus the gap after it: with firstButtonY 80, height
                // 40 and gap 20, y 145 gives (145 - 80) / 60 + 1 = 2, and a y in a gap maps to the
                // button above it.
                choiceScreen.selectedIndex = (y - (choiceScreen.firstButtonY)) / (choiceScreen.buttonHeight + choiceScreen.buttonGap) + 1;
                System.out.println("selectedMenu = " + choiceScreen.selectedIndex);
            } else {
                // gap around the buttons: nothing selected
                choiceScreen.selectedIndex = -1;
            }

        } else if (state == groupsState) {
            // List screens do their own hit testing on press.
            groupListScreen.handlePointerPress(x, y);
        } else if (state == teamsState) {
            teamListScreen.selectByPointer(x, y);
        } else if (state == matchListState) {
            matchListScreen.selectByPointer(x, y);
        } else if (state == matchState) {
            if (y < versusScreen.game.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= versusScreen.screenHeight - versusScreen.game.topAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        }

        refresh();
    }

    protected final void pointerReleased(int x, int y) {

        if (state == menuState) {
            // On the main menu a release acts like the select key on whatever the press selected.
            keyPressed(-5);
        } else if (state == helpState) {
            helpScreen.handlePointerPress(x, y);
        } else if (state == aboutState) {
            aboutScreen.handlePointerPress(x, y);
        } else if (state == disclaimerState) {
            disclaimerScreen.handlePointer(x, y);
        } else if (state == choiceState) {
           choiceScreen.handlePointerPress(x, y);
        } else if (state == groupsState) {
            groupListScreen.handlePointerSelect(x, y);
        } else if (state == teamsState) {
            teamListScreen.pressAt(x, y);
        } else if (state == matchListState) {
            matchListScreen.pointerReleased(x, y);
        } else if (state == matchState) {
            versusScreen.pointerPressed(x, y);
        }
        refresh();
    }

    /**
     * Only the three scrollable list screens take drags, and only the y coordinate is passed on.
     */
    protected final void pointerDragged(int x, int y) {

        if (state == groupsState) {
            groupListScreen.handleScroll(y);
        } else if (state == teamsState) {
            teamListScreen.handleDrag(y);
        } else if (state == matchListState) {
            matchListScreen.handleDrag(y);
        }
        refresh();
    }
    /**
     * Expects an Image at index 0 and a String at index 1, and puts the same image and link in
     * both the top and bottom slots; a shorter Vector or other element types throw.
     */
    public final void setAds(Vector ads){
        topAd = (Image)ads.elementAt(0);
        adLink = (String)ads.elementAt(1);
        bottomAd = (Image)ads.elementAt(0);
        otherLink = (String)ads.elementAt(1);
    }
    /**
     * Puts the default banner from loadImages back in both slots and points both links at siteUrl;
     * if loadImages failed before the banner was made, the slots become null.
     */
    public final void resetAds(){
        topAd = topAdImage;
        bottomAd = bottomAdImage;
        otherLink = siteUrl;
        adLink = siteUrl;
    }
    /**
     * Static accessors give package code the private ad loaders through a canvas reference.
     */
    static AdLoader getAdLoader(GameCanvas canvas) {
        return canvas.adLoader;
    }

    static AdLoader getSecondAdLoader(GameCanvas canvas) {
        return canvas.secondAdLoader;
    }
	
	}
