/*
 * Walks the app's screens one test at a time in the shared emulator host: splash, main menu,
 * schedule choice, group and team lists, match lists and details, disclaimer, help, about, banners
 * and resizing. Each test drives the shared GameCanvas with key codes and taps, then checks either
 * its state number or colours taken from a fresh paint into a 240x320 image. Tests leave the
 * canvas where they end, so each first moves to a known screen with Host.open, enter or list.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** One test for each job of shared/JOBS.md; Other apps is in unnamed.AppListCanvasTest. */
public class ScheduleTest {

    /**
     * The states these tests rely on: 1 main menu, 2 help, 3 about, 4 disclaimer, 6 groups list, 7
     * schedule choice, 8 teams list, 9 match list, 10 match details.
     */
    private static GameCanvas game;

    @BeforeClass
    public static void startHost() throws Exception {
        game = Host.start();
    }

    /** Whether light text (every channel at least 0xC0, as the app's white and cream) shows between the two rows. */
    private static boolean showsText(int top, int bottom) {
        int[] pixels = Host.paint(game);
        for (int i = top * 240; i < bottom * 240; i++) {
            // The mask keeps the top two bits of each channel, so it equals 0xC0C0C0 only when
            // every channel is 0xC0 or more.
            if ((pixels[i] & 0xC0C0C0) == 0xC0C0C0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsSplashThenMainMenu() throws Exception {
        assertTrue(Host.splash instanceof SplashCanvas);
        assertSame(game, Host.current());
        int[] splash = Host.paint((SplashCanvas) Host.splash);
        // The splash frame is drawn by TextDrawer.drawText, and the test expects a 5-pixel side
        // pad, so its left edge is at 120 - width / 2 - 5.
        int frameLeft = 120 - Font.getDefaultFont().stringWidth("www.cricket-schedule.example") / 2 - 5;
        // At y 255 the frame's left column is red, and the pixel just outside it is white.
        assertEquals(0xFF0000, splash[255 * 240 + frameLeft]);
        assertEquals(0xFFFFFF, splash[255 * 240 + frameLeft - 1]);
    }

    @Test
    public void mainMenuMovesAndOpensItems() {
        Host.open(1);
        assertEquals(7, game.state);
        game.keyPressed(-7);
        game.keyPressed(-2);
        // Item 2 is centred at y 88 + 29 + 14 = 131 and shows the selected colour, while item 1 at
        // y 102 shows the normal one.
        assertEquals(0xC86E00, Host.pixel(game, 120, 88 + 29 + 14));
        assertEquals(0x1E3C78, Host.pixel(game, 120, 88 + 14));
        game.keyPressed(-5);
        assertEquals(4, game.state);
        game.keyPressed(-7);
        // In the disclaimer, a tap at y 250 must not leave the bottom banner selected, and a tap
        // at y 70 returns to the main menu.
        Host.tap(120, 250);
        assertTrue(Host.pixel(game, 5, 268) != Host.YELLOW);
        Host.tap(120, 70);
        assertEquals(1, game.state);
    }

    @Test
    public void scheduleChoiceOpensGroupsAndTeams() {
        Host.open(1);
        // y 135 is the groups button and y 184 the teams button, as Host.enter uses.
        Host.tap(120, 135);
        assertEquals(6, game.state);
        // Back from the groups list returns to the choice, where one Down moves from groups to
        // teams, and this key opens it.
        game.keyPressed(-7);
        game.keyPressed(-2);
        game.keyPressed(-5);
        assertEquals(8, game.state);
        game.keyPressed(-7);
        assertEquals(7, game.state);
        Host.tap(230, 310);
        assertEquals(1, game.state);
    }

    @Test
    public void groupsScrollAndListAStage() {
        Host.enter(false);
        Host.home();
        // Two drags to y 0 move the selection down to row 1, and a drag to y 50 moves it back to
        // row 0.
        game.pointerDragged(120, 0);
        game.pointerDragged(120, 0);
        assertEquals(Host.SELECTED_ROW, Host.row(1, 235));
        game.pointerDragged(120, 50);
        assertEquals(Host.SELECTED_ROW, Host.row(0, 235));
        // Six Downs from stage 1 select stage 7 in row 4, so the list has scrolled by two rows.
        Host.keys(-2, 6);
        assertEquals(Host.SELECTED_ROW, Host.row(4, 235));
        game.keyPressed(-7);
        assertEquals(7, game.state);
        Host.tap(120, 135);
        // The groups list keeps that selection, so opening it lists only the Final's single match.
        game.keyPressed(-5);
        assertEquals(9, game.state);
        assertEquals(1, MenuScreen2.menuItems.length);
        assertEquals("27th Match", MenuScreen2.menuItems[0][0]);
    }

    @Test
    public void teamsScrollAndListEveryMatchOfATeam() {
        Host.enter(true);
        Host.home();
        assertEquals(8, game.state);
        // Twelve Downs from the top banner select team 12, drawn in row 4 with its flag at x 30.
        Host.keys(-2, 12);
        assertEquals(Host.SELECTED_ROW, Host.row(4, 235));
        assertEquals(0xFFD200, Host.row(4, 30));
        game.keyPressed(-7);
        assertEquals(7, game.state);
        Host.enter(true);
        Host.home();
        // Row 3 is centred at y 60 + 120 + 20 = 200, and its team plays two matches.
        Host.tap(120, 60 + 40 * 3 + 20);
        assertEquals(9, game.state);
        assertEquals(2, MenuScreen2.menuItems.length);
        assertEquals("6th Match", MenuScreen2.menuItems[0][0]);
        assertEquals("10th Match", MenuScreen2.menuItems[1][0]);
    }

    @Test
    public void matchListShowsBothFlagsAndOpensAMatch() {
        Host.list(true, 5);
        Host.home();
        // One Down from the top banner selects row 0, whose left flag (x 30) and right flag (x
        // 210) have their own colours.
        game.keyPressed(-2);
        assertEquals(0x000000, Host.row(0, 30));
        assertEquals(0xFF9933, Host.row(0, 210));
        game.keyPressed(-7);
        assertEquals(7, game.state);
        Host.list(true, 5);
        // Tapping row 1 at y 120 opens that match's details, state 10.
        Host.tap(120, 60 + 40 + 20);
        assertEquals(10, game.state);
        assertEquals("10th Match", VersusScreen.labels[0]);
    }

    @Test
    public void matchDetailsShowFlagsAndVersus() {
        Host.list(false, 7);
        Host.home();
        game.keyPressed(-2);
        game.keyPressed(-5);
        assertEquals(10, game.state);
        // Both sides of the Final show grey flags, and the centre at (120, 80) shows the versus
        // colour; back from the details returns to the main menu.
        assertEquals(0x808080, Host.pixel(game, 20, 70));
        assertEquals(0x808080, Host.pixel(game, 220, 70));
        assertEquals(0xC80000, Host.pixel(game, 120, 80));
        assertTrue(showsText(100, 220));
        game.keyPressed(-7);
        assertEquals(1, game.state);
    }

    @Test
    public void disclaimerIsWrappedOverManyLines() {
        Host.open(2);
        assertEquals(4, game.state);
        int line = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL).getHeight();
        // The band between 55 + 5 lines and 55 + 6 lines must hold text, so the disclaimer wraps
        // to at least six lines.
        assertTrue(showsText(55 + 5 * line, 55 + 6 * line));
        game.keyPressed(-7);
        assertEquals(1, game.state);
    }

    @Test
    public void helpShowsItsText() {
        Host.open(3);
        assertEquals(2, game.state);
        assertTrue(showsText(55, 100));
        game.keyPressed(-7);
        assertEquals(1, game.state);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Host.open(4);
        assertEquals(3, game.state);
        // Each line takes a large bold font's height plus 5 pixels; band i runs from 60 + i * line
        // to 55 + (i + 1) * line.
        int line = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE).getHeight() + 5;
        for (int i = 0; i < 4; i++) {
            assertTrue(showsText(60 + i * line, 55 + (i + 1) * line));
        }
        game.keyPressed(-7);
        assertEquals(1, game.state);
    }

    @Test
    public void ownBannersStayAndOpenTheirLinks() throws Exception {
        // Waits up to 15 s until adLink holds the app's own banner link.
        for (int i = 0; i < 150 && !"http://www.apps.example/".equals(game.adLink); i++) {
            Thread.sleep(100);
        }
        game.state = game.menuState;
        // The top banner at y 5 and the bottom banner at y 315 both show the banner colour.
        assertEquals(Host.BANNER, Host.pixel(game, 5, 5));
        assertEquals(Host.BANNER, Host.pixel(game, 5, 315));
        Host.tap(5, 5);
        assertTrue(Host.requested("http://www.apps.example/"));
        Host.open(3);
        // In help, this key also opens the banner link.
        game.keyPressed(-5);
        assertTrue(Host.requested("http://www.apps.example/"));
    }

    @Test
    public void newScreenSizeReachesEveryScreen() {
        Host.open(3);
        game.sizeChanged(200, 260);
        try {
            // At 200x260 the back image moves to the new corner (190, 255) and the bottom banner
            // up to y 225.
            assertEquals(0x780000, Host.pixel(game, 190, 255));
            assertEquals(Host.BANNER, Host.pixel(game, 5, 225));
            game.state = game.choiceState;
            // On the choice screen the groups button covers y 93 but not y 117.
            assertEquals(0x0A2846, Host.pixel(game, 100, 93));
            assertTrue(Host.pixel(game, 100, 117) != 0x0A2846);
        } finally {
            game.sizeChanged(240, 320);
        }
    }
}
