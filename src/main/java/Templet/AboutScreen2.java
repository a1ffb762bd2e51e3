/*
 * Draws a fixed disclaimer paragraph below the top advert, wrapped to the screen width. It also
 * turns keys and taps into either a platform request for an advert link or a return to the shared
 * GameCanvas menu state. drawAbout wraps the text again through the static wrapText on every
 * paint, then adds the back image and yellow separator lines. Leaving the screen is only a write
 * to app.state, which the canvas acts on.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen2 {

    public GameCanvas app;
    int screenHeight = ScreenSize.screenHeight;
    int screenWidth = ScreenSize.screenWidth;
    private int lineIndex;
    private int lineY;
    private String aboutText = "This app is for fun and entertainment based on schedule for the upcoming 20-20 cricket world cup. The schedule is subject to change as per tournament rules, , and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    /**
     * One string per screen row, rebuilt from aboutText on each drawAbout call.
     */
    private String wrappedLines[];
    private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public AboutScreen2(GameCanvas app) {
        this.app = app;
    }

    final void drawAbout(Graphics g) {

        wrappedLines = wrapText(aboutText, textFont, screenWidth);
        // Rows start 5 pixels under the top advert and step by the font height, e.g. y = 35, 47,
        // 59 for a 30-pixel advert and 12-pixel font; lineY and lineIndex are fields, so they are
        // reset here every paint.
        lineY = app.topAd.getHeight() + 5;
        lineIndex = 0;
        g.setFont(textFont);
        g.setColor(255, 255, 255);

        while (lineIndex < wrappedLines.length) {
            g.drawString(wrappedLines[lineIndex], 2, lineY, 0);
            lineY += textFont.getHeight();
            lineIndex++;
        }

        //draw menu
        g.drawImage(app.backImage, screenWidth - app.backImage.getWidth(), screenHeight - app.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);

        //draw add's
        try {

            if (app.topAd != null) {
                g.setColor(246, 234, 46);
                // This separator stops 10 pixels short of the right edge, while the bottom one
                // spans the full width in the 2 pixels just above the bottom advert.
                g.fillRect(0, app.topAd.getHeight(), screenWidth - 10, 2);
            }
            if (app.bottomAd != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenHeight - app.bottomAd.getHeight() - 2, screenWidth, 2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only -5 and -7 act: -5 asks the platform to open app.otherLink, and -7 returns to the menu
     * state. A failed request is caught and only printed, so the screen stays.
     */
    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -1:
            case -2:
            case -6:
                break;
            case -5:
                try {
                    app.midlet.platformRequest(app.otherLink);
                } catch (Exception ex) {
                    System.out.println("Add");
                }
                break;
            case -7:
                app.state = app.menuState;
                break;
        }
    }

    protected final void handlePointer(int xPos, int yPos) {
        // The bottom band, as tall as the top advert, is split into two rectangles that leave out
        // the back image's corner. Only a tap in that corner can reach the third branch and go
        // back to the menu. Strict comparisons mean a tap exactly on a band edge matches nothing.
        if ((xPos > 0 && xPos < screenWidth && yPos > screenHeight - app.topAd.getHeight() && yPos < screenHeight - app.backImage.getHeight()) || (xPos > (0) && xPos < screenWidth - app.backImage.getWidth() && yPos > screenHeight - app.topAd.getHeight() && yPos < screenHeight)) {
            handleKey(-5);
        } else if (xPos > 0 && xPos < screenWidth && yPos > 0 && yPos < app.topAd.getHeight()) {
            handleKey(-5);
        } else if (xPos > (screenWidth - app.backImage.getWidth()) && yPos > (screenHeight - app.backImage.getHeight())) {
            app.state = app.menuState;
        }
    }

    /**
     * Greedy wrap: words split at single spaces are measured with currentFont and appended while
     * the running width, plus one space per gap, stays within width. A word on an empty line is
     * always taken even if wider. A "!" right after a word's following space ends that line with
     * the word. Example with width 100, space 6 and words 40, 40 and 30 wide: 40, then 86, then
     * 122, so the third word opens line two.
     */
    public static String[] wrapText(String str, Font currentFont, int width) {
        String nextChar = "";
        String breakMarker = "!";
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int wordStart = 0;
        int wordEnd;
        // An empty string gives one empty word that leaves line empty, so the result is a
        // zero-length array.
        if ((wordEnd = str.indexOf(' ')) == -1) {
            wordEnd = str.length();
        }
        int lineWidth = 0;
        int space = currentFont.stringWidth(" ");
        while (wordEnd != -1) {
            String word = str.substring(wordStart, wordEnd);
            // nextChar only updates while at least four characters follow the word end, so near
            // the end it keeps the previous word's value.
            if (wordEnd < str.length() - 3) {
                nextChar = str.substring(wordEnd + 1, wordEnd + 2);
            }
            nextChar.trim();
            int wordWidth = currentFont.stringWidth(word);
            lineWidth += wordWidth;
            if (line.length() > 0) {
                lineWidth += space;
            }
            if ((line.length() <= 0 || lineWidth <= width) && !breakMarker.equalsIgnoreCase(nextChar)) {
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            } else {
                if (breakMarker.equalsIgnoreCase(nextChar)) {
                    line.append(word);
                }
                lines.addElement(line.toString());
                line.setLength(0);
                if (!breakMarker.equalsIgnoreCase(nextChar)) {
                    line.append(word);
                }
                lineWidth = wordWidth;
            }
            // Every path ends with wordEnd at str.length(), since a failed indexOf is replaced by
            // the length; this break is the loop's only exit.
            if (wordEnd == str.length()) {
                break;
            }
            if (breakMarker.equalsIgnoreCase(nextChar)) {
                // Skipping two characters passes the space and the "!" marker, so "end !next"
                // continues with "next".
                wordStart = wordEnd + 2;
            } else {
                wordStart = wordEnd + 1;
            }
            if ((wordEnd = str.indexOf(' ', wordStart)) == -1) {
                wordEnd = str.length();
            }
        }
        if (line.length() > 0) {
            lines.addElement(line.toString());
        }
        String wrap[] = new String[lines.size()];
        lines.copyInto(wrap);
        return wrap;
    }
}
