/*
 * Shows a scrollable list of twelve team rows between a top and a bottom advert, and turns keys,
 * taps and drags into a selection. The selection index runs from 0 for the top advert, through 1
 * to 12 for teams, to 13 for the bottom advert. selectedOnScreen tracks the highlighted visible
 * row, and clampFirstItem derives the first drawn row from the two. Choosing a team fills static
 * fields of MenuScreen2 with that team's fixtures and switches the GameCanvas to its match list
 * state. loadImages must run before drawMenu, since the row images are set only there.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {

    private GameCanvas app;
    private int margin = 40;
    int screenHeight = ScreenSize.screenHeight;
    int screenWidth = ScreenSize.screenWidth;
    private int itemHeight = 40;
    private int gap = 10;
    private int itemX = (screenWidth / 2);
    /**
     * Counts team rows; indices 0 and menuCount + 1 are kept for the two adverts.
     */
    private int menuCount = 12;
    private int flagCount = 12;
    /**
     * Only a starting estimate; drawMenu recomputes it from the row image and advert heights.
     */
    private int visibleCount = (screenHeight - 2 * margin) / itemHeight;
    private Image[] flagImages = new Image[flagCount];
    private Image selectionImage;
    private Image highlightImage;
    private int selectedMenu = 1;
    private int selectedOnScreen = 0;
    /**
     * Index 0 lets the selection move above the first team onto the top advert, and index 1 lets
     * it move below the last team onto the bottom one. Both true give the range 0 to 13.
     */
    private boolean[] wrapFlags = {true, true};
    private int firstIndex;
    private int lastIndex;
    private int firstItemToDraw;
    private int lastY;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private int matchCount = 27;

    public MenuScreen(GameCanvas app) {
        this.app = app;

        if (wrapFlags[0]) {
            this.firstIndex = 0;
        } else {
            this.firstIndex = 1;
        }
        if (wrapFlags[1]) {
            this.lastIndex = menuCount + 1;
        } else {
            this.lastIndex = menuCount;
        }

        clampFirstItem();
    }

    /**
     * firstItemToDraw = selectedMenu - selectedOnScreen - 1, where the -1 maps 1-based team
     * numbers to 0-based rows. It is then clamped to 0 .. menuCount - visibleCount. With 6 visible
     * rows, team 9 on row 5 gives 3, showing teams 4 to 9. The bottom advert, 13, on row 5 gives
     * 7, clamped to 6.
     */
    private void clampFirstItem() {
        /*
         * Вычисляем индекс первого видимого итема.
         */

        if (selectedMenu >= selectedOnScreen) {
            firstItemToDraw = selectedMenu - selectedOnScreen - 1;
        } else {
            firstItemToDraw = 0;
        }

        /*
         * Возможно список прокрутился ниже возможного и в конце появилось
         * пустое место. Проверяем и исправляем.
         */
        if (firstItemToDraw < 0) {
            firstItemToDraw = 0;
        }

        if (firstItemToDraw > menuCount - visibleCount) {
            firstItemToDraw = menuCount - visibleCount;
        }
        /*
         * Выведем в отладочную консоль для наглядности.
         */
        System.out.println("selectedMenu = " + selectedMenu);
        System.out.println("selectedMenuOnScreen = " + selectedOnScreen);
        System.out.println("firstiTemListToDraw = " + firstItemToDraw);
    }

    final void drawMenu(Graphics g) {
        itemX = (screenWidth / 2);
        g.setFont(font);
        // Row height follows the scaled selection image, so pressAt's hit test uses the size from
        // the last paint.
        itemHeight = selectionImage.getHeight();
        int y = app.topAd.getHeight() + gap;
        // Keeps room for two advert bands of the top advert's height plus a gap each. For example,
        // 320 high with a 30-pixel advert, gap 10 and 40-pixel rows gives (320 - 80) / 40 = 6
        // rows.
        visibleCount = (screenHeight - (2 * app.topAd.getHeight() + 2 * gap)) / itemHeight;
        for (int i = 0; i < visibleCount; i++) {
            if (i == selectedOnScreen) {
                g.drawImage(highlightImage, itemX, y, Graphics.TOP | Graphics.HCENTER);

            } else {
                g.drawImage(selectionImage, itemX, y, Graphics.TOP | Graphics.HCENTER);
            }
            g.setColor(255, 255, 255);
            // firstItemToDraw + i must stay below 12, the length of flagImages; that holds while
            // visibleCount is at most menuCount.
            g.drawImage(flagImages[firstItemToDraw + i], (itemHeight / 2) + 10, y + (itemHeight / 2), Graphics.VCENTER | Graphics.HCENTER);
            g.drawString(TeamData.teams[firstItemToDraw + i][0], (itemHeight / 2) + 15 + (flagImages[firstItemToDraw + i].getWidth() / 2), y + (itemHeight / 2) - (font.getHeight() / 2), 0);
            g.drawImage(flagImages[firstItemToDraw + i], screenWidth - (itemHeight / 2) - 10, y + (itemHeight / 2), Graphics.VCENTER | Graphics.HCENTER);
            y = y + itemHeight;
        }

        //draw ad's
        try {
            // A selected advert gets a yellow block drawn before the advert image, so only a
            // 2-pixel strip shows below the top advert or above the bottom one.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 0, app.topAd.getWidth(), app.topAd.getHeight() + 2);
            }

            if (selectedMenu == menuCount + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenHeight - app.bottomAd.getHeight() - 2, app.bottomAd.getWidth(), app.bottomAd.getHeight());
            }
            g.drawImage(app.bottomAd, 0, screenHeight - app.bottomAd.getHeight(), 0);
            g.drawImage(app.topAd, 0, 0, 0);
        } catch (Exception er) {
        }

        //draw back menu
        g.drawImage(app.backImage, screenWidth - app.backImage.getWidth(), screenHeight - app.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    final void loadImages() {
        try {
            for (int i = 0; i < flagCount; i++) {
                System.out.println("i = " + i);
                // Files 1.png to 12.png follow team order and are scaled to 12.5% of the width by
                // 8.75% of the height, e.g. 30 by 28 on 240 by 320. An IOException ends the loop
                // and leaves later images null.
                flagImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/Flag/30x30/" + (i + 1) + ".png"), (int) (screenWidth * 0.125), (int) (screenHeight * 0.0875));
            }
            selectionImage = SplashCanvas.scaleImage(Image.createImage("/res/list/selection.png"), screenWidth, (int) (screenHeight * 0.125));
            highlightImage = SplashCanvas.scaleImage(Image.createImage("/res/list/selection2.png"), screenWidth, (int) (screenHeight * 0.125));

        } catch (IOException er) {
            er.printStackTrace();
        }
    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -7:
                app.state = app.choiceState;
                break;
            case -2:
                selectedMenu++;
                // Stepping from the top advert to team 1 keeps the highlight on row 0, which
                // already holds team 1. Otherwise the highlight moves down to the last visible
                // row, and after that the list scrolls.
                if (selectedOnScreen < visibleCount - 1) {
                    if ((!wrapFlags[0]) || selectedMenu > 1) {
                        selectedOnScreen++;
                    }
                }
                /*
                 * Если превысили порог
                 */
                if (selectedMenu > lastIndex) {
                    /*
                     * А выбран итем должен вернуться на первый видимый.
                     */
                    selectedMenu = firstIndex;
                    selectedOnScreen = 0;
                }
                break;
            case -1:
                selectedMenu--;
                if (selectedOnScreen > 0) {
                    // Mirrors the down case: stepping from the bottom advert to team 12 keeps the
                    // highlight on the last row.
                    if ((!wrapFlags[1]) || selectedMenu < menuCount) {
                        selectedOnScreen--;
                    }
                }
                /*
                 * Если превысили порог
                 */
                if (selectedMenu < firstIndex) {
                    /*
                     * то выбираем последний.
                     */
                    selectedMenu = lastIndex;
                    selectedOnScreen = visibleCount - 1;
                }
                break;
            case -5:
                // Both advert selections break before the state change, so the list stays shown.
                // The chain below maps positions 1 to 12 to names in the same order as the flag
                // files.
                if (selectedMenu > menuCount) {
                    try {
                        app.midlet.platformRequest(app.otherLink);
                    } catch (Exception ex) {
                        System.out.println("Add");
                    }
                    break;
                } else if (selectedMenu == 0) {
                    try {
                        app.midlet.platformRequest(app.adLink);
                    } catch (Exception ex) {
                        System.out.println("Add");
                    }
                    break;
                }
                System.out.println(selectedMenu);
                app.state = app.matchListState;
                if (selectedMenu == 1) {
                    filterMatchesByTeam("Afghanistan");
                } else if (selectedMenu == 2) {
                    filterMatchesByTeam("Australia");
                } else if (selectedMenu == 3) {
                    filterMatchesByTeam("Bangladesh");
                } else if (selectedMenu == 4) {
                    filterMatchesByTeam("England");
                } else if (selectedMenu == 5) {
                    filterMatchesByTeam("India");
                } else if (selectedMenu == 6) {
                    filterMatchesByTeam("Ireland");
                } else if (selectedMenu == 7) {
                    filterMatchesByTeam("New Zealand");
                } else if (selectedMenu == 8) {
                    filterMatchesByTeam("Pakistan");
                } else if (selectedMenu == 9) {
                    filterMatchesByTeam("South Africa");
                } else if (selectedMenu == 10) {
                    filterMatchesByTeam("Sri Lanka");
                } else if (selectedMenu == 11) {
                    filterMatchesByTeam("West Indies");
                } else if (selectedMenu == 12) {
                    filterMatchesByTeam("Zimbabwe");
                }
                break;
        }

        // Runs after every key, including taps routed here, so the first drawn row matches the new
        // selection by the next paint.
        clampFirstItem();
    }

    /**
     * Two passes over the first matchCount fixtures: one counts rows where the team is either
     * side, and the next stores them in order. For "India" that gives the 3rd and 10th matches,
     * count 2. The stored entries are MatchData's own seven-field rows, replacing the six-element
     * rows allocated first, so edits through MenuScreen2.menuItems change MatchData.
     */
    private void filterMatchesByTeam(String teamName) {
        int count = 0;

        for (int i = 0; i < matchCount; i++) {
            if (MatchData.matches[i][2].equalsIgnoreCase(teamName)) {
                count++;
            } else if (MatchData.matches[i][3].equalsIgnoreCase(teamName)) {
                count++;
            }
        }

        MenuScreen2.menuItems = new String[count][6];
        MenuScreen2.itemCount = count;

        int index = 0;
        for (int i = 0; i < matchCount; i++) {
            if (MatchData.matches[i][2].equalsIgnoreCase(teamName)) {
                MenuScreen2.menuItems[index] = MatchData.matches[i];
                index++;
            } else if (MatchData.matches[i][3].equalsIgnoreCase(teamName)) {
                MenuScreen2.menuItems[index] = MatchData.matches[i];
                index++;
            }
        }
    }

    /**
     * Only marks which advert a tap hit, using the same bands as pressAt. Other taps leave the
     * selection unchanged, and clampFirstItem is not called.
     */
    protected final void selectByPointer(int x, int y) {
        System.out.println("list X = " + x + " y = " + y + "");

        if ((x > 0 && x < screenWidth && y > screenHeight - app.topAd.getHeight() && y < screenHeight - app.backImage.getHeight()) || (x > (0) && x < screenWidth - app.backImage.getWidth() && y > screenHeight - app.topAd.getHeight() && y < screenHeight)) {
            selectedMenu = menuCount + 1;
        } else if (x > 0 && x < screenWidth && y > 0 && y < app.topAd.getHeight()) {
            selectedMenu = 0;
        }

    }

    /**
     * A growing y sends key -1 and moves the selection up, one item per event. lastY keeps the
     * previous event's y between gestures.
     */
    protected final void handleDrag(int y) {
        if (lastY < y) {
            handleKey(-1);
        } else {
            handleKey(-2);
        }
        lastY = y;
    }

    protected final void pressAt(int x, int y) {
        if ((x > 0 && x < screenWidth && y > screenHeight - app.topAd.getHeight() && y < screenHeight - app.backImage.getHeight()) || (x > (0) && x < screenWidth - app.backImage.getWidth() && y > screenHeight - app.topAd.getHeight() && y < screenHeight)) {
            handleKey(-5);
        } else if (x > 0 && x < screenWidth && y > 0 && y < app.topAd.getHeight()) {
            handleKey(-5);
        } else if (x > (screenWidth - app.backImage.getWidth()) && y > (screenHeight - app.backImage.getHeight())) {
            app.state = app.choiceState;
        } else if (y >= app.topAd.getHeight() + gap && y < app.topAd.getHeight() + gap + visibleCount * itemHeight) {
            /* Вычисляем индекс итема, по которому кликнули. */

            selectedMenu = firstItemToDraw + ((y - app.topAd.getHeight() - gap) / itemHeight);

            /* Фактически "Enter" = "Тык!" */
            selectedMenu++;

            handleKey(-5);
        }


    }
}
