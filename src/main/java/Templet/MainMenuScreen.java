/*
 * Two-button menu drawn over a scaled background, with wrapping selection over 0 = top ad, 1..2 =
 * buttons and 3 = bottom ad. Select opens the ad link for 0 and the other link for 3. For 1 or 2
 * it switches controller.state to groupsState or teamsState and resets the selection to 1.
 * loadImages must run before drawMenu, because drawMenu draws the loaded button images.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen {

	public GameCanvas controller;
	int height = ScreenSize.screenHeight;
	int width = ScreenSize.screenWidth;
	int buttonHeight = 30;
	int buttonGap = 20;
	int buttonCount = 2;
	/**
	 * Centres the button stack vertically: on a 320-pixel screen, 160 - (2·30 + 20)/2 = 120.
	 */
	int firstButtonY = height / 2 - ((buttonHeight * buttonCount) + (buttonGap * (buttonCount - 1))) / 2;
	int selectedIndex = 1;
	private boolean[] wrapFlags = {true, true};
	private int firstIndex;
	private int lastIndex;
	Image[] buttonImages = new Image[buttonCount];
	private Image[] selectedButtonImages = new Image[buttonCount];
	private int unused = 0;

	public MainMenuScreen(final GameCanvas controller) {

		this.controller = controller;
		firstIndex = (wrapFlags[0]) ? 0 : 1;
		// With both flags true, selection runs from 0 to 3.
		lastIndex = (wrapFlags[1]) ? buttonCount + 1 : buttonCount;

	}

	final void loadImages() {

		try {

			for (int i = 0; i < buttonCount; i++) {

				System.out.println("Loading "+i);
				// Buttons are scaled to 0.090625 of the screen height (29 pixels on a 320 screen),
				// while drawMenu steps by the fixed buttonHeight plus buttonGap.
				buttonImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/choice/"	+ (i + 1) + ".png"),width,(int)(0.090625*height));
				selectedButtonImages[i] = SplashCanvas.scaleImage(Image.createImage("/res/choice/" + (i + 1) + "s.png"),width,(int)(0.090625*height));
			}

		} catch (Exception e) {


			System.out.println(e.toString());



		}

	}

	public final void drawMenu(final Graphics g) {
		
		g.setColor(255,255,255);
		g.fillRect(0, 0, width, height);
		
		// The background is rescaled on every call of drawMenu.
		g.drawImage(SplashCanvas.scaleImage(SplashCanvas.backgroundImage,width,height), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);

		int y = firstButtonY;

		for (int i = 0; i < buttonCount; i++) {

			// Button i is highlighted when selectedIndex equals i + 1, because index 0 is the top
			// ad.
			if (selectedIndex == i + 1) {
				g.drawImage(selectedButtonImages[i], width / 2, y,	Graphics.TOP | Graphics.HCENTER);
			} else {

				g.drawImage(buttonImages[i], width / 2, y,	Graphics.TOP | Graphics.HCENTER);

			}

			y += buttonGap;
			y += buttonHeight;

		}

		try{

			// As in the group list, the yellow fill is partly covered by the ad image drawn
			// afterwards, leaving a 2-pixel strip as the highlight.
			if(selectedIndex==0)
			{


				g.setColor(246,234,46);
				g.fillRect(0, 0, controller.topAd.getWidth(),  controller.topAd.getHeight()+2);

			}

			if(selectedIndex==(buttonCount+1))
			{

				g.setColor(246,234,46);

				g.fillRect(0, height-controller.bottomAd.getHeight()-2,  controller.bottomAd.getWidth(),  controller.bottomAd.getHeight());

			}

			g.drawImage(controller.bottomAd,  0, height-controller.bottomAd.getHeight(),  0);

			g.drawImage(controller.topAd, 0, 0, 0);

		}catch (Exception e) {



		}


		g.drawImage(GameCanvas.backImage, width-GameCanvas.backImage.getWidth(), height-GameCanvas.backImage.getHeight(), Graphics.TOP|Graphics.LEFT);

	}

	protected final void handleCommand(final int inputCommand) {

		switch (inputCommand) {
		// down
		case -2:
			System.out.println("selectedMenu ="+selectedIndex);

			selectedIndex++;
			// Down from the bottom ad (3) wraps to the top ad (0); up from 0 wraps to 3.
			if (selectedIndex > lastIndex) {
				selectedIndex = firstIndex;
			}

			break;

		// up
		case -1:
			System.out.println("selectedMenu ="+selectedIndex);

			selectedIndex--;
			if (selectedIndex < firstIndex) {
				selectedIndex = lastIndex;
			}

			break;

		// select
		case -5:
		{
			// Indexes 0 and 3 leave by the break after this block; 1 and 2 break inside their
			// branches after resetting the selection.
			if(selectedIndex==0)
			{
				// Show ads
				try {
					controller.midlet.platformRequest(controller.adLink);
				} catch (Exception ex) {
					System.out.println("Add");
				}

			}
			else if (selectedIndex == 1) {
				controller.state = controller.groupsState;
				selectedIndex = 1;
				break;
			}
			else if (selectedIndex == 2) {
				controller.state = controller.teamsState;
				selectedIndex = 1;
				break;
			}
			else if (selectedIndex == 3) {
				try {
					controller.midlet.platformRequest(controller.otherLink);
				} catch (Exception ex) {
					System.out.println("Add");
				}

			}

		}
		break;
		
		
		// back
		 case -7: {

         	controller.state = controller.menuState;
             selectedIndex = 1;

             break;
         }

		default:
			break;
		}

	}
	
	
	protected final void handlePointerPress(final int x, final int y) {
    	
    	if(x>0 && x< width)
		{
			// The bottom band is measured using the top ad's height.
			if(y>height - controller.topAd.getHeight() && y < height - GameCanvas.backImage.getHeight() || x>0 && x< width - GameCanvas.backImage.getWidth() && y>height - controller.topAd.getHeight() && y < height)
			{
				
				handleCommand(-5);
				return;
				
			}
		}
    	
    	// anywhere outside the back button selects the current item
    	if(x>0 && x< width && y>0 && y< controller.topAd.getHeight() || x <= width - GameCanvas.backImage.getWidth() || y <= height - GameCanvas.backImage.getHeight())
		{
			handleCommand(-5);
			return;
			
		}
    	
       	// Only a touch inside the back image's box reaches this point.
       	controller.state = controller.menuState;
        selectedIndex = 1;
        
        
        
}
	
	
}
