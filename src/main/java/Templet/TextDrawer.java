package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class TextDrawer {

    /**
     * Draws the text centred on x with its top at y, in the current colour and
     * font, framed by a rectangle that leaves padX pixels left and right of the
     * text and padY pixels above and below it.
     */
    final void drawText(Graphics g, String text, int x, int y, int padX, int padY) {
        Font font = g.getFont();
        int textWidth = font.stringWidth(text);
        g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
        g.drawRect(x - textWidth / 2 - padX, y - padY, textWidth + 2 * padX, font.getHeight() + 2 * padY);
    }
}
