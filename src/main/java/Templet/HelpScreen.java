/*
 * Shows auto-scrolling help text wrapped to the screen width by AboutScreen2.wrapText, clipped to
 * the area below the top ad. Each drawHelp call moves the text up 5 pixels while it is taller than
 * the visible area, and restarts from the top once the last line has passed the top edge. Key and
 * pointer handling match the about screen: select opens controller.otherLink, and back or the back
 * image return to menuState.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen {

    public GameCanvas controller;
    int height = ScreenSize.screenHeight;
    int width = ScreenSize.screenWidth;
    private int lineIndex;
    private int y;
    private int scrollOffset = 0;
    private String helpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Quiz to begi n. ! 3.  Choose View Groups View teams to view match listin g. ! 4. Select match listing to view schedule details.";
    private String[] helpLines;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);

    public HelpScreen(final GameCanvas controller) {

        this.controller = controller;

    }

    final void drawHelp(Graphics g) {

        // The text is wrapped again on every frame.
        helpLines = AboutScreen2.wrapText(
                helpText, font, width);

        y = controller.topAd.getHeight()+5;
        lineIndex = 0;
        
        g.setFont(font);
        g.setColor(255, 255, 255);
        
		// The clip keeps scrolled lines from drawing over the top ad band.
		g.setClip(0, controller.topAd.getHeight()+5, width, height-controller.topAd.getHeight());
        while (lineIndex < helpLines.length) {
            g.drawString(helpLines[lineIndex], 2, y - scrollOffset, 0);
            y += font.getHeight();
            lineIndex++;
        }

        // After the loop y is the unscrolled bottom of the text. Example: ad 40, 15-pixel font, 20
        // lines gives y = 345; on a 320 screen that exceeds 280, so the offset grows 5 per frame
        // and resets to 0 once 345 - offset drops below 45.
        if (y > height-controller.topAd.getHeight()) {

            scrollOffset += 5;
            if (y - scrollOffset < controller.topAd.getHeight()+5) {
                scrollOffset = 0;
            }
        }
        
        // The full-screen clip is restored so the back image and separators can draw outside the
        // text area.
        g.setClip(0, 0, width,height);
		g.drawImage(GameCanvas.backImage, width-GameCanvas.backImage.getWidth(), height-GameCanvas.backImage.getHeight(), Graphics.TOP|Graphics.LEFT);
		
		try{
			if(controller.topAd!=null)
			{
			g.setColor(246,234,46);
			g.fillRect(0, controller.topAd.getHeight(), width, 2);
			}
			
			if(controller.bottomAd!=null)
			{
			g.setColor(246,234,46);
			g.fillRect(0, height-controller.bottomAd.getHeight()-2, width, 2);
			}
			
		}catch(Exception e) {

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
			// The bottom band is measured with the top ad's height; touches there, or in the top
			// band, act as select.
			if(y>height - controller.topAd.getHeight() && y < height - GameCanvas.backImage.getHeight() || x>0 && x< width - GameCanvas.backImage.getWidth() && y>height - controller.topAd.getHeight() && y < height)
			{
				handleCommand(-5);return;
			}
			else if(y>0 && y< controller.topAd.getHeight())
			{
				handleCommand(-5);return;
			}
		}
		
		if(x>width - GameCanvas.backImage.getWidth()  && y> height - GameCanvas.backImage.getHeight()){controller.state = controller.menuState;return;}
	}


}
