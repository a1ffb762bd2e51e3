/*
 * Draws a static about page: four text lines centred below the top ad band, the back image in the
 * bottom-right corner, and yellow 2-pixel separators next to each ad band. handleCommand maps key
 * codes to actions: select (-5) opens controller.otherLink through the MIDlet, and back (-7) sets
 * controller.state to menuState. handlePointerPress turns touches into those same two actions, so
 * the draw method and the input methods share only the controller and the screen size.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen {

    public GameCanvas controller;
    int height = ScreenSize.screenHeight;
    int width = ScreenSize.screenWidth;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private int topMargin = 10;

    public AboutScreen(final GameCanvas controller) {

        this.controller = controller;

    }

    final void drawAbout(Graphics g) {

        g.setColor(250, 250, 210);

        g.setFont(font);

        g.drawString("T20 Schedule", width / 2, controller.topAd.getHeight() + topMargin, Graphics.HCENTER | Graphics.TOP);

        // Each text line sits one font height plus 5 pixels below the previous one. For example,
        // with a 40-pixel top ad and a 20-pixel font, the four lines start at y = 50, 75, 100 and
        // 125.
        g.drawString("Version: 1.0.0", width / 2, controller.topAd.getHeight() + topMargin + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);

        g.drawString("Developed By:", width / 2, controller.topAd.getHeight() + topMargin + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);

        g.drawString("Sample Studio", width / 2, controller.topAd.getHeight() + topMargin + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);


        // With TOP|LEFT anchoring at width minus image width and height minus image height, the
        // image's bottom-right corner lands exactly on the screen corner.
        g.drawImage(GameCanvas.backImage, width - GameCanvas.backImage.getWidth(), height - GameCanvas.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);

        // Any exception thrown while drawing the separators is swallowed, so the rest of the frame
        // is unaffected.
        try {

            if (controller.topAd != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, controller.topAd.getHeight(), width, 2);
            }

            if (controller.bottomAd != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, height - controller.bottomAd.getHeight() - 2, width, 2);
            }

        } catch (Exception e) {
        }


    }

    protected final void handleCommand(final int inputCommand) {

        switch (inputCommand) {

            // up
            case -1: {

                break;
            }

            // down
            case -2: {



                break;
            }
            
            // select
            case -5:
        	
        	{
        		
        		 try {
                     // If platformRequest throws, only "Add" is printed and the screen state stays
                     // unchanged.
                     controller.midlet.platformRequest(controller.otherLink);

                 } catch (Exception ex) {
                     System.out.println("Add");
                 }

            	break;
            }

            case -6: {



                break;
            }

            // back
            case -7: {

                controller.state = controller.menuState;

                break;
            }

            default:
                break;
        }

    }
    
    
    final protected void handlePointerPress(int x, int y)
	{
		if(x>0 && x< width)
		{
			// The bottom ad band is measured with the top ad's height. A touch matches if it is in
			// that band above the back image's top edge, or in that band to the left of the back
			// image; either case acts like the select key.
			if(y>height - controller.topAd.getHeight() && y < height - GameCanvas.backImage.getHeight() || x>0 && x< width - GameCanvas.backImage.getWidth() && y>height - controller.topAd.getHeight() && y < height)
			{
				handleCommand(-5);return;
			}
			else if(y>0 && y< controller.topAd.getHeight())
			{
				handleCommand(-5);return;
			}
		}
		
		// Only reached when the touch missed both ad bands; the box covered by the back image
		// returns to the menu state.
		if(x>width - GameCanvas.backImage.getWidth()  && y> height - GameCanvas.backImage.getHeight()){controller.state = controller.menuState;return;}
	}


}
