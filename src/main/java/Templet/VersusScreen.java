/*
 * Shows the match picked in the list: both teams' flags with a versus image between them, their
 * names below, then five centred detail lines, all read from the static labels row. paint takes
 * flags from GroupListScreen.flags, so those flags, versusImage from loadImages and the canvas's
 * top ad must exist beforehand. Select, and a tap on either ad band, opens the canvas's other
 * link. Back, by key or by a tap on the bottom-right corner, returns to the menu state.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class VersusScreen
{

    public GameCanvas game;

    /**
     * Copies the screen size once, so later changes to ScreenSize don't reach this screen;
     * flagCount 13 covers twelve team flags plus a fallback at index 12.
     */
    public VersusScreen(GameCanvas canvas)
    {
        screenHeight = ScreenSize.screenHeight;
        screenWidth = ScreenSize.screenWidth;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        flagCount = 13;
        margin = 10;
        game = canvas;
    }

    final void paint(Graphics g)
    {
        // The flag row starts one margin below the top ad.
        int rowY = margin + game.topAd.getHeight();
        g.setColor(255, 255, 255);
        g.setFont(font);
        g.drawImage(GroupListScreen.flags[findFlagIndex(VersusScreen.labels[2])], margin,
                rowY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(GroupListScreen.flags[findFlagIndex(VersusScreen.labels[3])], screenWidth
                - margin, rowY, Graphics.TOP | Graphics.RIGHT);
        g.drawImage(versusImage, screenWidth / 2, rowY, Graphics.TOP | Graphics.HCENTER);

        // Team names go just below the flag row, the match details further down
        rowY += GroupListScreen.flags[0].getHeight() + 5;

        g.drawString(VersusScreen.labels[2], margin, rowY, 0);
        // The right name sits flush with the screen's right edge, with no margin.
        g.drawString(VersusScreen.labels[3], screenWidth - font.stringWidth(VersusScreen.labels[3]), rowY, 0);

        // Detail lines in the order 0, 1, 4, 5, 6 are centred and spaced one font height apart,
        // starting 20 pixels plus one line below the names.
        g.drawString(VersusScreen.labels[0], (screenWidth / 2) - font.stringWidth(VersusScreen.labels[0]) / 2, rowY
                + 20 + font.getHeight(), 0);

        g.drawString(VersusScreen.labels[1], (screenWidth / 2) - font.stringWidth(VersusScreen.labels[1]) / 2, rowY
                + 20 + 2 * font.getHeight(), 0);

        g.drawString(VersusScreen.labels[4], (screenWidth / 2) - font.stringWidth(VersusScreen.labels[4]) / 2, rowY
                + 20 + 3 * font.getHeight(), 0);

        g.drawString(VersusScreen.labels[5], (screenWidth / 2) - font.stringWidth(VersusScreen.labels[5]) / 2, rowY
                + 20 + 4 * font.getHeight(), 0);

        g.drawString(VersusScreen.labels[6], (screenWidth / 2) - font.stringWidth(VersusScreen.labels[6]) / 2, rowY
                + 20 + 5 * font.getHeight(), 0);

        g.drawImage(GameCanvas.backImage, screenWidth - GameCanvas.backImage.getWidth(),
                screenHeight - GameCanvas.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);

        // Thin yellow rules mark the lower edge of the top ad and the upper edge of the bottom ad.
        try {
            if (this.game.topAd != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, this.game.topAd.getHeight(), this.screenWidth, 2);
            }
            if (this.game.bottomAd != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, this.screenHeight - this.game.bottomAd.getHeight() - 2, this.screenWidth, 2);
            }
        } catch (Exception e) {
        }
    }

    private int flagCount;
    /**
     * Case-insensitive match on column 0 of the first twelve TeamData.teams rows; an unknown name
     * gives 12, the fallback flag.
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

    final void loadImages()
    {
        try
        {
            // Square, about a sixth of the screen width on each side.
            versusImage = SplashCanvas.scaleImage(Image.createImage("/res/list/versus.png"), (int) (screenWidth * 0.16666666666666663), (int) (screenWidth * 0.16666666666666663));
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    protected final void handleCommand(int cmd)
    {
        switch (cmd)
        {
            // Select always opens the other link, whichever ad band was tapped.
            case -5:
            {
                try
                {
                    game.midlet.platformRequest(this.game.otherLink);
                } catch (Exception e)
                {
                    System.out.println("Add");
                }
            }
            break;

            case -7:
                this.game.state = this.game.menuState;

                break;
            // The remaining keys do nothing on this screen.
            case -6:
                break;

            case -2:
                break;

            case -1:
                break;

        }
    }

    private Image versusImage;
    int screenHeight;
    int screenWidth;
    private Font font;

    private int margin;
    /**
     * The row that MenuScreen2 hands over on select; paint reads indices 0 to 6.
     */
    public static String[] labels;

    protected final void pointerPressed(int x, int y)
    {
        // Checks the bottom band first (as deep as the top ad, minus the back-button corner), then
        // the top ad band, then the corner itself.
        if ((x > 0 && x < this.screenWidth && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight - GameCanvas.backImage.getHeight())
                || (x > 0 && x < this.screenWidth - GameCanvas.backImage.getWidth() && y > this.screenHeight - this.game.topAd.getHeight() && y < this.screenHeight)) {
            handleCommand(-5);
            return;
        }
        if (x > 0 && x < this.screenWidth && y > 0 && y < this.game.topAd.getHeight()) {
            handleCommand(-5);
            return;
        }
        if (x > this.screenWidth - GameCanvas.backImage.getWidth() && y > this.screenHeight - GameCanvas.backImage.getHeight()) {
            this.game.state = this.game.menuState;
        }
    }
}
