/*
 * Shows a scrollable list of tournament stage names, one row per stage, and turns a chosen row
 * into a filtered match list for MenuScreen2. selectedIndex runs over 0 = top ad, 1..groupCount =
 * list rows, and groupCount+1 = bottom ad. selectedOnScreen is the highlighted row inside the
 * visible window, and refreshScroll derives firstItemToDraw from the two. loadImages must run
 * before drawList, because drawList reads the selection image height and the flags array. Key,
 * pointer and scroll input all end up in handleCommand, which re-runs refreshScroll after every
 * command.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GroupListScreen {

    private GameCanvas controller;
    private int margin = 40;
    int height = ScreenSize.screenHeight;
    int width = ScreenSize.screenWidth;
    private int itemHeight = 40;
    private int padding = 10;
    private int centerX = width / 2;
    private int groupCount = 7;

    private static int flagCount = 13;
    /**
     * Initial estimate only; drawList recomputes it from the real row height and the ad height on
     * every frame.
     */
    private int visibleCount = (height - (margin << 1)) / itemHeight;
    /**
     * Static, so all instances share it; loadImages fills all 13 entries.
     */
    public static Image[] flags = new Image[flagCount];
    private Image selectionImage;
    private Image selectionImageFocused;
    private int selectedIndex = 1;
    private int selectedOnScreen = 0;
    /**
     * Entry 0 lets the selection move above the first row onto the top ad (index 0). Entry 1 lets
     * it move below the last row onto the bottom ad (index groupCount+1).
     */
    private boolean[] wrapFlags = {
        true, true
    };
    private int firstIndex;
    private int lastIndex;
    private int firstItemToDraw;
    private int lastPointerY;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
            Font.SIZE_MEDIUM);
    
    /**
     * The number of rows of MatchData.matches that filterMatches scans. It must not exceed that
     * array's length, or the scan throws ArrayIndexOutOfBoundsException.
     */
    private int matchCount=27;

    public GroupListScreen(final GameCanvas controller) {

        this.controller = controller;

        // With both flags true, firstIndex is 0 and lastIndex is 8, so the ads are reachable by
        // wrapping.
        firstIndex = (wrapFlags[0]) ? 0 : 1;
        lastIndex = (wrapFlags[1]) ? groupCount + 1 : groupCount;

        refreshScroll();

    }

    /**
     * Computes the first list entry to draw from the selected index and its on-screen row. The
     * extra minus one converts the 1-based selectedIndex into a 0-based entry. The result is
     * clamped to 0..groupCount-visibleCount, and the upper clamp runs last. Example: selectedIndex
     * 6, selectedOnScreen 3 gives 2; with visibleCount 5 the cap is also 2, so entries 2..6 are
     * drawn.
     */
    private void refreshScroll() {

        {
            if (selectedIndex >= selectedOnScreen) {
                firstItemToDraw = selectedIndex - selectedOnScreen - 1;
            } else {
                firstItemToDraw = 0;
            }
            if (firstItemToDraw < 0) {
                firstItemToDraw = 0;
            }
            if (firstItemToDraw > groupCount - visibleCount) {
                firstItemToDraw = groupCount - visibleCount;
            }
            System.out.println("selectedMenu = " + selectedIndex);
            System.out.println("selectedMenuOnScreen = " + selectedOnScreen);
            System.out.println("firstiTemListToDraw = " + firstItemToDraw);
        }
    }

    final void drawList(final Graphics g) {

        g.setFont(font);

    	centerX = width / 2;

    	// Rows are as tall as the scaled selection image, so the highlight bars tile with no gaps.
    	itemHeight = selectionImage.getHeight();

    	int y = controller.topAd.getHeight()+padding;
    	
    	// Free height assumes a bottom band as tall as the top ad, plus padding on both sides. For
    	// example, height 320, ad 50, padding 10 and row 40 gives (320-120)/40 = 5 rows; the
    	// result is capped at groupCount.
    	visibleCount = (height-(2*controller.topAd.getHeight() + (2*padding)))/itemHeight;
    	if (visibleCount > groupCount) {
    		visibleCount = groupCount;
    	}

    	for (int i = 0; i < visibleCount ; i++) {

    		if (i == selectedOnScreen) {
    			g.drawImage(selectionImageFocused, centerX, y,
					Graphics.TOP | Graphics.HCENTER);
			}
			else
			{
				g.drawImage(selectionImage, centerX, y,
					Graphics.TOP | Graphics.HCENTER);	
			}
    		
			g.setColor(255,255,255);
			// Every row draws flags[12]. The text x position below is shifted by half the width of
			// flags[firstItemToDraw + i].
			g.drawImage(flags[12], itemHeight/2+10, y+itemHeight/2,  Graphics.HCENTER |  Graphics.VCENTER);
			g.drawString(GroupNames.groupNames[firstItemToDraw + i], itemHeight/2+15+flags[firstItemToDraw + i].getWidth()/2, y+itemHeight/2-font.getHeight()/2, 0);
			

    		y+=itemHeight;
		}
    	

    	// drawImage throws NullPointerException for a null image; the catch drops such failures so
    	// the back image below is still drawn.
    	try{

    		// The yellow fill is 2 pixels taller than the ad, and the ad is painted over it
    		// afterwards. Only a 2-pixel yellow strip stays visible under the top ad when it is
    		// selected.
    		if(selectedIndex==0)
    		{
    			g.setColor(246,234,46);
    			g.fillRect(0, 0, controller.topAd.getWidth(),  controller.topAd.getHeight()+2);
    		}
    		
    		// Here the fill starts 2 pixels above the bottom ad, so a strip shows above it once
    		// the ad image is drawn on top.
    		if(selectedIndex==(groupCount+1))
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

    final void loadImages() {

        try {


			for (int i = 0; i < flagCount; i++) {
				System.out.println("i = "+i);
				// Flags are scaled to 12.5% of the screen width by 8.75% of its height, for
				// example 30×28 on a 240×320 screen. Files are numbered from 1.
				flags[i] = SplashCanvas.scaleImage(Image.createImage("/res/Flag/30x30/"+(i+1)+".png"),(int)((width*0.125)),(int)((height*0.0875)));
			}
			
			// Both selection bars span the full width and 12.5% of the height; that height becomes
			// itemHeight in drawList.
			selectionImage = SplashCanvas.scaleImage(Image.createImage("/res/list/selection.png"),width,(int)((height*0.125)));
			selectionImageFocused = SplashCanvas.scaleImage(Image.createImage("/res/list/selection2.png"),width,(int)((height*0.125)));

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    protected final void handleCommand(final int inputCommand) {

        switch (inputCommand) {
            // down
            case -2: {

                selectedIndex++;
                // The highlighted row moves down unless it is already on the last visible row, or
                // the selection has just moved from the top ad onto entry 1, which stays on row 0.
                if (selectedOnScreen < visibleCount - 1
                        && !(wrapFlags[0] && selectedIndex <= 1)) {
                    selectedOnScreen++;
                }
                // Moving past the bottom ad wraps to firstIndex on row 0; for example, index 8
                // becomes 9 and then 0.
                if (selectedIndex > lastIndex) {
                    selectedIndex = firstIndex;
                    selectedOnScreen = 0;
                }

               
                break;
            }

            // up
            case -1: {

                selectedIndex--;
                // The row stays put when leaving the bottom ad for the last entry (new index ≥
                // groupCount), or when already on row 0.
                if (selectedOnScreen > 0
                        && !(wrapFlags[1] && selectedIndex >= groupCount)) {
                    selectedOnScreen--;
                }
                // Moving above the top ad wraps to the bottom ad and the last visible row.
                if (selectedIndex < firstIndex) {
                    selectedIndex = lastIndex;
                    selectedOnScreen = visibleCount - 1;
                }

                
                break;
            }
            
            // select
            case -5: {

            	// Index groupCount+1 is the bottom ad and index 0 the top ad; each opens its own
            	// link, and a failed request only prints "Add".
            	if(selectedIndex>groupCount)
        		{
        			// Show Other App
        			 try {
                         controller.midlet.platformRequest(controller.otherLink);
                     } catch (Exception ex) {
                         System.out.println("Add");
                     }
        		}
        		else if(selectedIndex==0)
        		{
        			// Show ads
        			 try {
                         controller.midlet.platformRequest(controller.adLink);
                     } catch (Exception ex) {
                         System.out.println("Add");
                     }
        			 
        		}
        		else
        		{
        			System.out.println(selectedIndex);

        			// The state is switched before the list is filled; both happen inside this
        			// call.
        			controller.state = controller.matchListState;
        			
        			// Indexes 1..7 map to the stage strings matched against column 1 of MatchData
        			// rows; the match ignores case.
        			if (selectedIndex == 1) {
        				  filterMatches("Group A");
        			 }
        			else if (selectedIndex == 2) {
         				  filterMatches("Group B");

       			   }
      			else if (selectedIndex == 3) {
       				  filterMatches("Group C");

     			   }
    			else if (selectedIndex == 4) {
      				  filterMatches("Group D");

   			   }
 			else if (selectedIndex == 5) {
 				  filterMatches("Super Eights");

			   }
			else if (selectedIndex == 6) {
 				  filterMatches("Semi-Final");

			   }
			else if (selectedIndex == 7) {
 				  filterMatches("Final");

			   }
        			System.out.println(GroupNames.groupNames[selectedIndex-1]);
        		}
            	
            	
                

                break;
            }

            // back
            case -7: {

                controller.state = controller.choiceState;

                break;
            }

            default:
                break;
        }
        refreshScroll();
    }
    
    
    /**
     * Fills MenuScreen2's static list with the matches of one stage, in two passes. The first pass
     * counts the matching rows so the array is sized exactly, and the second copies them in their
     * MatchData order. A stage with no matches leaves itemCount 0 and an empty array.
     */
    private void filterMatches(String stage)
    {
    	
    	int indexCount = 0;
    	
    	for (int i = 0; i <matchCount; i++) {
    		
			if((MatchData.matches[i][1]).equalsIgnoreCase(stage))
			{
				indexCount++;
			}
			
		}
    	
    	MenuScreen2.itemCount = indexCount;
		MenuScreen2.menuItems = new String[indexCount][6];
		int arrayIndex = 0;
    	
    	for (int i = 0; i < matchCount; i++) {

			if((MatchData.matches[i][1]).equalsIgnoreCase(stage))
			{
				// This stores the MatchData row array itself, replacing the one allocated above,
				// so MenuScreen2 and MatchData refer to the same rows.
				MenuScreen2.menuItems[arrayIndex]= MatchData.matches[i];
				arrayIndex++;
			}
			
		}
    }

    /**
     * A press only moves the highlight onto an ad band, with no action; the activation happens in
     * handlePointerSelect. This method does not call refreshScroll.
     */
    protected final void handlePointerPress(final int x, final int y) {
       
        System.out.println("list X = " + x + " y = " + y);
      
        
        if(x>0 && x< width)
		{
			if(y>height - controller.topAd.getHeight() && y < height - GameCanvas.backImage.getHeight() || x>0 && x< width - GameCanvas.backImage.getWidth() && y>height - controller.topAd.getHeight() && y < height)
			{
				selectedIndex = groupCount + 1;
				
				return;
			}
			else if(y>0 && y< controller.topAd.getHeight())
			{
				selectedIndex = 0;
			}
		}
      
        
    }

    protected final void handlePointerSelect(final int x, final int y) {
        
        if(x>0 && x< width)
		{
			if(y>height - controller.topAd.getHeight() && y < height - GameCanvas.backImage.getHeight() || x>0 && x< width - GameCanvas.backImage.getWidth() && y>height - controller.topAd.getHeight() && y < height)
			{
				handleCommand(-5);
				return;
			}
			else if(y>0 && y< controller.topAd.getHeight())
			{
				handleCommand(-5);
				return;
			}
		}
        
        // The back image box returns to choiceState, the same target as the back key.
        if(x>width - GameCanvas.backImage.getWidth()  && y> height - GameCanvas.backImage.getHeight()){controller.state = controller.choiceState;return;}

        // Touches above the first row or below the last visible row are ignored.
        if (y < controller.topAd.getHeight()+padding || y >= controller.topAd.getHeight()+padding + visibleCount*itemHeight) {return;}
        // Converts the touch y into a 0-based entry, then adds one for selectedIndex. Example: ad
        // 50, padding 10, rows 40, y 145, firstItemToDraw 2 gives 2 + 85/40 = 4, then 5, which
        // selects "Super Eights". selectedOnScreen is not updated here.
        selectedIndex = firstItemToDraw + (y-controller.topAd.getHeight()-padding) / itemHeight;
        selectedIndex++;
        handleCommand(-5);

    }

    /**
     * Each call moves the selection exactly one step. A larger y than last time sends up (-1); a
     * smaller or equal y sends down (-2). lastPointerY starts at 0.
     */
    protected final void handleScroll(final int y) {

        if (lastPointerY < y) {
            handleCommand(-1);
        } else {
        	handleCommand(-2);
        }

        lastPointerY = y;
    }

	
}
