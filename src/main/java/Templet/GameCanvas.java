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
    String adLink = "";
    String otherLink = "";
    /**
     * Current selected menu. 1 means first menu.
     */
    private int selectedMenu = 1;
    private boolean[] menuEnabled = {true, true};
    private int firstMenu;
    /**
     * Range of usable menu.
     */
    private int lastMenu;
    /**
     * Default top and bottom ad image.
     */
    Image topAdImage, bottomAdImage;

    private String siteUrl = "http://www.apps.example/";
    private Image[] menuImages = new Image[menuCount];
    public static Image backImage;
    private Image[] selectedMenuImages = new Image[menuCount];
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
    private AdLoader gamesPage = null;
    /**
     * Second object responsible for loading ads.
     */
    private AdLoader othersPage = null;
    private final HelpScreen helpScreen;
    private final AboutScreen aboutScreen;
    private final AboutScreen2 aboutScreen2;
    private final GroupListScreen actionlist;
    private final MenuScreen2 listScreen2;
    private final VersusScreen listCathurchScreen;
    private final MainMenuScreen tableScreen;
    private final MenuScreen listScreen;

    protected final void sizeChanged(int w, int h) {
        helpScreen.height = h; helpScreen.width = w;
        aboutScreen.height = h; aboutScreen.width = w;
        aboutScreen2.screenHeight = h; aboutScreen2.screenWidth = w;
        actionlist.height = h; actionlist.width = w;
        tableScreen.height = h; tableScreen.width = w;
        listCathurchScreen.screenHeight = h; listCathurchScreen.screenWidth = w;
        listScreen.screenHeight = h; listScreen.screenWidth = w;
        listScreen2.screenHeight = h; listScreen2.screenWidth = w;
        screenHeight = h;
        screenWidth = w;
   
        loadImages();
        tableScreen.buttonHeight = tableScreen.buttonImages[0].getHeight();
        tableScreen.buttonGap = 20;
        tableScreen.firstButtonY = (h/2) - (tableScreen.buttonHeight*tableScreen.buttonCount+tableScreen.buttonGap*(tableScreen.buttonCount-1))/2;
        menuItemHeight = menuImages[0].getHeight();
        menuTop = (screenHeight / 2) - (menuItemHeight * (menuCount) + (0 * (menuCount - 1))) / 2;
    }

    public GameCanvas(T20Schedule midlet) {
        setFullScreenMode(true);
             /* setting screen size variables */
        screenHeight = getHeight();
        screenWidth = getWidth();
        /* Reference to the midlet */
        this.midlet = midlet;
        gamesPage = new AdLoader(this.midlet, "T20WorldCup2012_other", getWidth(), getHeight(), this);
        othersPage = new AdLoader(this.midlet, "T20WorldCup2012_others", getWidth(), getHeight(), this);
        new Thread(new RefreshTask2(this)).start();
        helpScreen = new HelpScreen(this);
        actionlist = new GroupListScreen(this);
        aboutScreen = new AboutScreen(this);
        aboutScreen2 = new AboutScreen2(this);
        tableScreen = new MainMenuScreen(this);
        listScreen = new MenuScreen(this);
        listScreen2 = new MenuScreen2(this);
        listCathurchScreen = new VersusScreen(this);
        helpScreen.height = actionlist.height = aboutScreen.height = aboutScreen2.screenHeight = tableScreen.height
                = listScreen.screenHeight = listScreen2.screenHeight = listCathurchScreen.screenHeight = screenHeight;
        helpScreen.width = actionlist.width = aboutScreen.width = aboutScreen2.screenWidth = tableScreen.width
                = listScreen.screenWidth = listScreen2.screenWidth = listCathurchScreen.screenWidth = screenWidth;

        loadImages();
        menuItemHeight = menuImages[0].getHeight();
        menuTop = (screenHeight / 2) - (menuItemHeight * (menuCount) + (0 * (menuCount - 1))) / 2;
        tableScreen.firstButtonY = (screenHeight/2) - (tableScreen.buttonHeight*tableScreen.buttonCount+tableScreen.buttonGap*(tableScreen.buttonCount-1))/2;
        /* Starting periodic timer task */
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RefreshTask(this), 10, 500);
        }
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
        try {
            topAdImage = bottomAdImage
                    = SplashCanvas.scaleImage(Image.createImage("/res/add.png"), screenWidth, (int) (screenHeight * 0.15625));
            for (int i = 0; i < menuCount; i++) {

                System.out.println("Loading " + i);
                menuImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/menu/" + (i + 1) + ".png"), screenWidth, (int) (screenHeight * 0.090625));
                selectedMenuImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/menu/" + (i + 1) + "s.png"), screenWidth, (int) (screenHeight * 0.090625));
            }
			System.out.println("1");

            System.out.println("2");
			
            System.out.println("3");

            System.out.println("4");

            actionlist.loadImages();

            System.out.println("5");

            tableScreen.loadImages();

            System.out.println("6");

            listScreen.loadImages();
            listCathurchScreen.loadImages();

            System.out.println("7");

            listScreen2.loadImages();
			
			System.out.println("7");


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
        g.drawImage(SplashCanvas.scaleImage(SplashCanvas.backgroundImage, screenWidth, screenHeight),
                screenWidth / 2,
                screenHeight / 2,
                Graphics.VCENTER | Graphics.HCENTER);
        try {
            if (selectedMenu == 0) {
                // Highlight rectangle
                g.setColor(246, 234, 46);
                g.fillRect(0, 0, topAd.getWidth(), topAd.getHeight() + 2);
            }
            if (selectedMenu == menuCount + 1) {
                // Highlight rectangle
                g.setColor(246, 234, 46);
                g.fillRect(0, screenHeight - bottomAd.getHeight() - 2, bottomAd.getWidth(), bottomAd.getHeight());
            }
            g.drawImage(bottomAd, 0, screenHeight - bottomAd.getHeight(), 0);
            g.drawImage(topAd, 0, 0, 0);
        } catch (Exception e) {
        }
        /* Menu images */
        if (state == menuState) {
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
            helpScreen.drawHelp(g);
        } else if (state == groupsState) {
            actionlist.drawList(g);
        } else if (state == aboutState) {
            aboutScreen.drawAbout(g);
        } else if (state == disclaimerState) {
            aboutScreen2.drawAbout(g);
        } else if (state == choiceState) {

            tableScreen.drawMenu(g);
        } else if (state == teamsState) {
            listScreen.drawMenu(g);
        } else if (state == matchListState) {
            listScreen2.paint(g);
        } else if (state == matchState) {
            listCathurchScreen.paint(g);
        }
    }

    /**
     * Manually refreshes the screen.
     */
    public final void refresh() {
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

            switch (keyCode) {

                /*
                 * Up key
                 */
                case -1:
                    System.out.println("selectedMenu =" + selectedMenu);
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
                            midlet.platformRequest(adLink);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }
                    else if (selectedMenu == 1) {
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
                        AppListCanvas ac = new AppListCanvas(T20Schedule.filmGuru);
                        Display.getDisplay(T20Schedule.filmGuru).setCurrent(ac);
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
            helpScreen.handleCommand(keyCode);
        } else if (state == aboutState) {
            aboutScreen.handleCommand(keyCode);
        } else if (state == disclaimerState) {
            aboutScreen2.handleKey(keyCode);
        } else if (state == groupsState) {
            actionlist.handleCommand(keyCode);
        } else if (state == choiceState) {
           tableScreen.handleCommand(keyCode);
        } else if (state == teamsState) {

          listScreen.handleKey(keyCode);
        } else if (state == matchListState) {
          listScreen2.handleCommand(keyCode);
        } else if (state == matchState) {
            listCathurchScreen.handleCommand(keyCode);
        }
        refresh();
    }

    protected final void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (state == menuState) {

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
            if (y < aboutScreen2.app.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= aboutScreen2.screenHeight - aboutScreen2.app.topAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        } else if (state == choiceState) {
            if (x > 0 && x < tableScreen.width && y > tableScreen.height - tableScreen.controller.topAd.getHeight() && y < tableScreen.height - backImage.getHeight()
                    || x > 0 && x < tableScreen.width - backImage.getWidth() && y > tableScreen.height - tableScreen.controller.topAd.getHeight() && y < tableScreen.height) {
                // click on bottom AD
                tableScreen.selectedIndex = tableScreen.buttonCount + 1;
            } else if (x > 0 && x < tableScreen.width && y > 0 && y < tableScreen.controller.topAd.getHeight()) {
                // click on top AD
                tableScreen.selectedIndex = 0;
            } else if (y >= tableScreen.firstButtonY && y < tableScreen.firstButtonY + tableScreen.buttonCount * (tableScreen.buttonHeight + tableScreen.buttonGap) - tableScreen.buttonGap) {
                tableScreen.selectedIndex = (y - (tableScreen.firstButtonY)) / (tableScreen.buttonHeight + tableScreen.buttonGap) + 1;
                System.out.println("selectedMenu = " + tableScreen.selectedIndex);
            } else {
                // gap around the buttons: nothing selected
                tableScreen.selectedIndex = -1;
            }

        } else if (state == groupsState) {
            actionlist.handlePointerPress(x, y);
        } else if (state == teamsState) {
            listScreen.hoverAt(x, y);
        } else if (state == matchListState) {
            listScreen2.selectByPointer(x, y);
        } else if (state == matchState) {
            if (y < listCathurchScreen.game.topAd.getHeight()) {
                System.out.println("Top ADS");
                // click on top AD
            } else if (y >= listCathurchScreen.screenHeight - listCathurchScreen.game.topAd.getHeight()) {
                System.out.println("Bottum ADS");
                // click on bottom AD
            }
        }

        refresh();
    }

    protected final void pointerReleased(int x, int y) {

        if (state == menuState) {
            keyPressed(-5);
        } else if (state == helpState) {
            helpScreen.handlePointerPress(x, y);
        } else if (state == aboutState) {
            aboutScreen.handlePointerPress(x, y);
        } else if (state == disclaimerState) {
            aboutScreen2.handlePointer(x, y);
        } else if (state == choiceState) {
           tableScreen.handlePointerPress(x, y);
        } else if (state == groupsState) {
            actionlist.handlePointerSelect(x, y);
        } else if (state == teamsState) {
            listScreen.pressAt(x, y);
        } else if (state == matchListState) {
            listScreen2.pointerReleased(x, y);
        } else if (state == matchState) {
            listCathurchScreen.pointerPressed(x, y);
        }
        refresh();
    }

    protected final void pointerDragged(int x, int y) {

        if (state == groupsState) {
            actionlist.handleScroll(y);
        } else if (state == teamsState) {
            listScreen.handleDrag(y);
        } else if (state == matchListState) {
            listScreen2.onWheel(y);
        }
        refresh();
    }
    public final void setAds(Vector ads){
        topAd = (Image)ads.elementAt(0);
        adLink = (String)ads.elementAt(1);
        bottomAd = (Image)ads.elementAt(0);
        otherLink = (String)ads.elementAt(1);
    }
    public final void resetAds(){
        topAd = topAdImage;
        bottomAd = bottomAdImage;
        otherLink = siteUrl;
        adLink = siteUrl;
    }
    static AdLoader getGamesPage(GameCanvas canvas) {
        return canvas.gamesPage;
    }

    static AdLoader getOthersPage(GameCanvas canvas) {
        return canvas.othersPage;
    }
	
	}
