/*
 * Checks the rules behind the schedule screens by driving the one shared emulator host through
 * Host. It lists stages and teams and reads MenuScreen2.menuItems, moves selections with keys and
 * taps and samples freshly painted pixels, calls AboutScreen2.wrapText directly, and runs a
 * RefreshTask2 on a thread of its own. Each test starts wherever the previous one left the canvas,
 * so most begin with Host.open, enter or list, and then home, to put the selection at a known
 * place. Tests that resize the canvas restore 240x320 in a finally block so that later tests see
 * the usual layout.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that the jobs rest on: filters, wrap-around, flags, text wrapping and taps. */
public class ScheduleRulesTest {

    /**
     * The host's single GameCanvas; Host.start launches the MIDlet only on its first call, so this
     * class and ScheduleTest share this canvas and its state.
     */
    private static GameCanvas game;

    @BeforeClass
    public static void startHost() throws Exception {
        game = Host.start();
    }

    @Test
    public void eachStageListsItsOwnMatches() {
        String[] stages = {"Group A", "Group B", "Group C", "Group D", "Super Eights", "Semi-Final", "Final"};
        // The counts add up to 27 matches over the seven stages.
        int[] counts = {3, 3, 3, 3, 12, 2, 1};
        for (int i = 0; i < stages.length; i++) {
            // Stage i + 1 is passed because Host.list presses Down that many times from the top
            // banner, so one Down reaches the first stage.
            Host.list(false, i + 1);
            assertEquals(stages[i], counts[i], MenuScreen2.menuItems.length);
            for (int m = 0; m < counts[i]; m++) {
                assertEquals(stages[i], MenuScreen2.menuItems[m][1]);
            }
        }
    }

    @Test
    public void aTeamIsFoundOnEitherSide() {
        int found = 0;
        // A match between two listed teams appears once in each side's list, so it counts twice
        // towards the total checked below.
        for (int t = 1; t <= 12; t++) {
            Host.list(true, t);
            String team = TeamData.teams[t - 1][0];
            for (int m = 0; m < MenuScreen2.menuItems.length; m++) {
                // Columns 2 and 3 hold the two sides, and the team may be on either.
                assertTrue(team, team.equals(MenuScreen2.menuItems[m][2]) || team.equals(MenuScreen2.menuItems[m][3]));
            }
            found += MenuScreen2.menuItems.length;
        }
        assertEquals(24, found);
    }

    @Test
    public void menusAndListsWrapThroughBothBanners() throws Exception {
        Host.open(1);
        // From the schedule choice this key goes back to the main menu; Up from its first item
        // then selects the top banner, drawn yellow at y 50.
        game.keyPressed(-7);
        game.keyPressed(-1);
        assertEquals(Host.YELLOW, Host.pixel(game, 5, 50));
        // A second Up wraps past the top banner to the bottom one at y 268.
        game.keyPressed(-1);
        assertEquals(Host.YELLOW, Host.pixel(game, 5, 268));
        game.keyPressed(-5);
        assertTrue(Host.requested(game.otherLink));
        // Down from the bottom banner wraps round to the top banner.
        game.keyPressed(-2);
        assertEquals(Host.YELLOW, Host.pixel(game, 5, 50));
        Host.enter(true);
        Host.home();
        // The teams list wraps the same way; two Downs from the bottom banner pass the top banner
        // and reach row 0, whose right edge shows the selected colour.
        game.keyPressed(-1);
        assertEquals(Host.YELLOW, Host.pixel(game, 5, 268));
        game.keyPressed(-2);
        game.keyPressed(-2);
        assertEquals(Host.SELECTED_ROW, Host.row(0, 235));
    }

    @Test
    public void anUnknownTeamGetsFlag13() {
        Host.list(false, 5);
        Host.home();
        game.keyPressed(-2);
        // Both flags of the first Super Eights row come out grey, which the test name calls flag
        // 13.
        assertEquals(0x808080, Host.row(0, 30));
        assertEquals(0x808080, Host.row(0, 210));
        Host.list(false, 3);
        Host.home();
        game.keyPressed(-2);
        game.keyPressed(-5);
        // The first match of stage 3 opens to its details, where the flags at x 20 and x 220 are
        // not grey.
        assertEquals(0x8D153A, Host.pixel(game, 20, 70));
        assertEquals(0xFFD200, Host.pixel(game, 220, 70));
    }

    @Test
    public void wrapTextKeepsLinesWithinTheWidthAndBreaksAtTheMarker() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        String text = "The schedule is subject to change as per tournament rules, and as such comes with no guarantee";
        // Widths 60, 120, 180 and 240 are tried.
        for (int width = 60; width <= 240; width += 60) {
            String[] lines = AboutScreen2.wrapText(text, font, width);
            StringBuffer joined = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                // A line may be wider than the width only when it holds no space, that is, a
                // single word that cannot be broken.
                assertTrue(lines[i], font.stringWidth(lines[i]) <= width || lines[i].indexOf(' ') < 0);
                joined.append(i > 0 ? " " : "").append(lines[i]);
            }
            // Joining the lines with single spaces must give back the text, so no word is lost,
            // repeated or split.
            assertEquals(text, joined.toString());
        }
        // " !" forces a break; as the expected result shows, "How to use : !1. Launch it" gives
        // two lines, and the space before the colon is dropped.
        assertArrayEquals(new String[] {"How to use:", "1. Launch it"}, AboutScreen2.wrapText("How to use : !1. Launch it", font, 240));
    }

    @Test
    public void aTapOnTheBackImageGoesBackAndOnARowOpensIt() {
        Host.enter(false);
        // (230, 310) lies on the back image in the bottom-right corner; from the groups list it
        // goes back to the schedule choice, state 7.
        Host.tap(230, 310);
        assertEquals(7, game.state);
        Host.enter(false);
        // Row 1 spans y 100 to 140, so this tap at y 120 lists Group B, state 9.
        Host.tap(120, 60 + 40 + 20);
        assertEquals(9, game.state);
        assertEquals("Group B", MenuScreen2.menuItems[0][1]);
        Host.tap(230, 310);
        assertEquals(7, game.state);
        Host.enter(true);
        Host.tap(230, 310);
        assertEquals(7, game.state);
        Host.enter(false);
        Host.home();
        // A tap at y 265 leaves the groups list open, state 6; the next tap at y 95 falls in row 0
        // (y 60 to 100) and lists Group A.
        Host.tap(120, 265);
        assertEquals(6, game.state);
        Host.tap(120, 95);
        assertEquals("Group A", MenuScreen2.menuItems[0][1]);
    }

    @Test
    public void aFailedAdLoadWaitsAndStopsWhenInterrupted() throws Exception {
        // With null the ad load fails; the task then sleeps, seen as TIMED_WAITING after 300 ms,
        // and an interrupt must end it within one second.
        Thread refresh = new Thread(new RefreshTask2(null));
        refresh.start();
        Thread.sleep(300);
        assertEquals(Thread.State.TIMED_WAITING, refresh.getState());
        refresh.interrupt();
        refresh.join(1000);
        assertFalse(refresh.isAlive());
    }

    @Test
    public void helpScrollsWhenItOverflows() {
        Host.open(3);
        // At 120x200 the help text overflows and starts to scroll.
        game.sizeChanged(120, 200);
        game.resetAds();
        try {
            int[] first = Host.paint(game);
            int[] second = Host.paint(game);
            boolean moved = false;
            // Rows 60 to 139 are compared between two successive paints; if the text scrolls
            // between paints, some pixel differs.
            for (int i = 60 * 240; i < 140 * 240; i++) {
                moved |= first[i] != second[i];
            }
            assertTrue(moved);
            boolean back = false;
            // Up to 300 more paints must reach a frame equal to the first one, as the scroll wraps
            // round.
            for (int n = 0; n < 300 && !back; n++) {
                back = Arrays.equals(first, Host.paint(game));
            }
            assertTrue("the text comes back once it has scrolled off", back);
        } finally {
            game.sizeChanged(240, 320);
            game.resetAds();
        }
    }
}
