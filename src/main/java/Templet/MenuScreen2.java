/*
 * Draws a scrolling list of matchups, each row showing both teams' flags and "A V B" between the
 * two ad banners, and turns keys, taps and drags into selection moves. handleCommand moves
 * selectedItem, and refreshScroll derives which slice of menuItems is drawn. paint recomputes the
 * row count every frame from image and ad heights, so loadImages must run first and the canvas's
 * ads must be set. Choosing a row hands it to VersusScreen.labels and switches the canvas to its
 * match state. Choosing an ad opens that ad's link through platformRequest.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen2 {
    private GameCanvas game;

    /**
     * Used only for the first estimate of visibleRows; paint recomputes that from the ad heights.
     */
    private int sideMargin = 40;
    int screenHeight = ScreenSize.screenHeight;
    int screenWidth = ScreenSize.screenWidth;
    private int itemHeight = 40;

    private int padding = 10;
    private int centerX = screenWidth / 2;

    public static int itemCount = 7;
    private int flagCount = 12 + 1;
    /**
     * Initial estimate at the default size: (320 - 80) / 40 = 6 rows.
     */
    private int visibleRows = (screenHeight - 2 * sideMargin) / itemHeight;
    private Image[] flagImages = new Image[flagCount];
    private Image selectImage;
    private Image highlightImage;
    /**
     * 0 is the top ad, 1 to itemCount are list rows counted from 1, and itemCount + 1 is the
     * bottom ad.
     */
    private int selectedItem = 1;
    private int selectedRow = 0;
    /**
     * [0] makes the top ad selectable as index 0 and [1] makes the bottom ad selectable as
     * itemCount + 1; both are on.
     */
    private boolean[] wrapFlags = new boolean[]{true, true};

    private int firstIndex;
    private int lastSelectable;

    private int firstVisible;
    private int lastY;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Each row needs team names at columns 2 and 3; the whole row becomes VersusScreen.labels,
     * which reads columns 0 to 6.
     */
    public static String menuItems[][];

    public MenuScreen2(GameCanvas game) {
        this.game = game;
        updateBounds();
        refreshScroll();
    }

    /**
     * Puts the selected item on selectedRow: item 5 on row 2 gives firstVisible = 5 - 2 - 1 = 2,
     * so row 2 shows menuItems[4]. The result is then clamped to 0..itemCount - visibleRows, which
     * keeps the last page full.
     */
    private void refreshScroll() {

        if (selectedItem >= selectedRow)
            firstVisible = selectedItem - selectedRow - 1;
        else
            firstVisible = 0;
        if (firstVisible < 0)
            firstVisible = 0;
        if (firstVisible > itemCount - visibleRows)
            firstVisible = itemCount - visibleRows;

        System.out.println("selectedMenu = " + selectedItem);
        System.out.println("selectedMenuOnScreen = " + selectedRow);
        System.out.println("firstiTemListToDraw = " + firstVisible);
    }

    /**
     * Files 1.png to 13.png fill indices 0 to 12, scaled to 12.5% by 8.75% of the screen (30 by 28
     * on 240 by 320). Row backgrounds span the full width at 12.5% of the height, which is 40
     * pixels at 320 and matches the default itemHeight. An IOException skips every image after it.
     */
    final void loadImages() {
        try {
            for (int i = 0; i < flagCount; i++) {
                System.out.println("i = " + i);
                flagImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/Flag/30x30/" + (i + 1) + ".png"), (int) (screenWidth * .125), (int) (screenHeight * .0875));
            }

            selectImage = SplashCanvas.scaleImage(Image.createImage("/res/list/selection.png"), screenWidth, (int) (screenHeight * .125));
            highlightImage = SplashCanvas.scaleImage(Image.createImage("/res/list/selection2.png"), screenWidth, (int) (screenHeight * .125));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void paint(Graphics g) {
        g.setFont(font);

        centerX = screenWidth / 2;

        // Row height follows the scaled background image.
        itemHeight = selectImage.getHeight();

        int y = padding + game.topAd.getHeight();

        // Rows that fit between the two ad bands and the padding, capped at itemCount so that
        // firstVisible + i stays inside menuItems.
        visibleRows = (screenHeight - (padding * 2 + 2 * game.topAd.getHeight())) / itemHeight;
        if (visibleRows > itemCount) {
            visibleRows = itemCount;
        }

        updateBounds();
        refreshScroll();

        for (int i = 0; i < visibleRows; i++) {
            if (i == selectedRow) {
                g.drawImage(highlightImage, centerX, y, Graphics.TOP | Graphics.HCENTER);

            } else {
                g.drawImage(selectImage, centerX, y, Graphics.TOP | Graphics.HCENTER);
            }
            g.setColor(255, 255, 255);

            // Left flag is centred half a row height plus 10 pixels from the left edge, and
            // vertically centred in the row.
            g.drawImage(flagImages[findFlagIndex(menuItems[firstVisible + i][2])], itemHeight / 2 + 10, y + itemHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

            g.drawString(menuItems[firstVisible + i][2] + " V " + menuItems[firstVisible + i][3], (itemHeight / 2 + 15) + flagImages[(firstVisible + i)].getWidth() / 2, y + itemHeight / 2 - font.getHeight() / 2, 0);

            g.drawImage(flagImages[findFlagIndex(menuItems[firstVisible + i][3])], (screenWidth - itemHeight / 2) - 10, y + itemHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            y += itemHeight;
        }

        try {

            // The yellow fill is drawn before the ad image, which covers most of it and leaves a
            // 2-pixel border at the ad's inner edge.
            if (this.selectedItem == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 0, game.topAd.getWidth(),
                        game.topAd.getHeight() + 2);
            }

            if (this.selectedItem == itemCount + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenHeight - game.bottomAd.getHeight() - 2, game.bottomAd.getWidth(),
                        game.bottomAd.getHeight());
            }


            g.drawImage(game.bottomAd, 0, screenHeight - game.bottomAd.getHeight(), 0);
            g.drawImage(game.topAd, 0, 0, 0);

        } catch (Exception e) {
        }

        g.drawImage(GameCanvas.backImage, screenWidth - GameCanvas.backImage.getWidth(),
                screenHeight - GameCanvas.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Case-insensitive match on column 0 of the first twelve TeamData.teams rows; no match returns
     * 12, the fallback flag.
     */
    private int findFlagIndex(String name) {
        int flagIndex = 12;
        for (int i = 0; i < flagCount - 1; i++) {
            if (TeamData.teams[i][0].equalsIgnoreCase(name)) {
                flagIndex = i;
                break;
            }
        }
        return flagIndex;
    }

    /**
     * Sets the wrap range for key moves; with both flags on it runs from 0 to itemCount + 1, so
     * both ads can be reached by key.
     */
    private void updateBounds() {
        if (wrapFlags[0]) {
            firstIndex = 0;
        } else {
            firstIndex = 1;
        }

        if (wrapFlags[1]) {
            lastSelectable = itemCount + 1;

        } else {
            lastSelectable = itemCount;

        }

    }

    // Key codes: -1 up, -2 down, -5 select, -7 back
    protected final void handleCommand(int cmd) {

        // Select opens the bottom ad's link past the last item and the top ad's link at 0; any
        // other value passes menuItems[selectedItem - 1] to VersusScreen and switches to the match
        // state.
        switch (cmd) {
            case -5:
                if (this.selectedItem > itemCount) {
                    try {
                        this.game.midlet.platformRequest(this.game.otherLink);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                } else if (this.selectedItem == 0) {
                    try {
                        this.game.midlet.platformRequest(this.game.adLink);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                } else {
                    System.out.println(this.selectedItem);
                    VersusScreen.labels = menuItems[selectedItem - 1];
                    this.game.state = this.game.matchState;
                }
                break;

            case -7:
                this.game.state = this.game.choiceState;
                break;

            // Moving down from the top ad onto item 1 keeps the highlight on row 0. Otherwise the
            // highlight moves down until the last visible row, after which the list scrolls
            // instead. Going past lastSelectable wraps to firstIndex on row 0.
            case -2:
                selectedItem++;

                if (this.selectedRow < this.visibleRows - 1 &&
                        !(wrapFlags[0] && selectedItem <= 1)) {
                    this.selectedRow++;
                }

                if (selectedItem > lastSelectable) {
                    selectedItem = firstIndex;
                    this.selectedRow = 0;
                }
                break;

            // Mirror of down: moving up from the bottom ad onto the last item keeps the row, and
            // going below firstIndex wraps to lastSelectable on the last visible row.
            case -1:
                selectedItem--;

                if (this.selectedRow > 0 &&
                        !(wrapFlags[1] && selectedItem >= itemCount)) {
                    this.selectedRow--;

                }

                if (selectedItem < firstIndex) {
                    selectedItem = lastSelectable;
                    this.selectedRow = this.visibleRows - 1;
                }
                break;
        }
        refreshScroll();
    }

    /**
     * A press only preselects an ad for its highlight: the bottom band (as deep as the top ad,
     * minus the back-button corner) or the top band; presses elsewhere change nothing.
     */
    protected final void selectByPointer(int x, int y) {
        System.out.println("list X = " + x + " y = " + y);

        if ((x > 0 && x < this.screenWidth && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight - GameCanvas.backImage.getHeight())
                        || (x > 0 && x < this.screenWidth - GameCanvas.backImage.getWidth() && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight)) {
            this.selectedItem = itemCount + 1;
            return;
        }
        if (x > 0 && x < this.screenWidth && y > 0 && y < this.game.topAd.getHeight()) {
            this.selectedItem = 0;
            return;
        }
    }

    /**
     * A release acts on the ad bands first, then the back corner, then the list rows; taps above
     * or below the drawn rows are ignored.
     */
    protected final void pointerReleased(int x, int y) {


        if ((x > 0 && x < this.screenWidth && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight - GameCanvas.backImage.getHeight())
                || (x > 0 && x < this.screenWidth - GameCanvas.backImage.getWidth() && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight)) {
            this.handleCommand(-5);
            return;
        }
        if (x > 0 && x < this.screenWidth && y > 0 && y < this.game.topAd.getHeight()) {
            this.handleCommand(-5);
            return;
        }
        if (x > this.screenWidth - GameCanvas.backImage.getWidth() && y > this.screenHeight - GameCanvas.backImage.getHeight()) {
            this.game.state = this.game.choiceState;
            return;
        }
        if (y < game.topAd.getHeight() + padding || y >= game.topAd.getHeight() + padding + visibleRows * itemHeight) {
            return;
        }
        // Row under the tap, counted from 1: with a 30-pixel top ad, padding 10, rows of 40 and
        // firstVisible 2, y = 95 gives 2 + (95 - 40) / 40 + 1 = 4, which is menuItems[3].
        selectedItem = firstVisible + (y - game.topAd.getHeight() - padding) / itemHeight;
        selectedItem++;
        handleCommand(-5);
    }

    /**
     * Each drag event moves exactly one item: a growing y steps up, and any other motion,
     * including none, steps down; lastY starts at 0.
     */
    protected final void handleDrag(int y) {
        if (lastY < y) {
            handleCommand(-1);
        } else {
            handleCommand(-2);
        }
        lastY = y;
    }
}
