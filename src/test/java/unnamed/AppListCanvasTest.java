/*
 * Opens Other apps from the main menu and checks its list by sampling the colour of each row's
 * icon area. The first row starts selected, Down and a tap move the selection, Fire requests the
 * store link, and the back key ends the MIDlet, so this test needs a host of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Templet.Host;

/** Other apps, in a host of its own: its last key ends the MIDlet. */
public class AppListCanvasTest {

    private static final int NORMAL = 0x14285A, SELECTED = 0xE6C800;

    private static int icon(AppListCanvas apps, int row) {
        // Rows start one small plain font height plus 20 below the top and are 39 pixels apart;
        // the extra 20 reaches the icon's middle.
        int y = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 20 + 39 * row + 20;
        return Host.pixel(apps, 20, y);
    }

    @Test
    public void otherAppsSelectOpenTheStoreAndEndTheApp() throws Exception {
        Host.start();
        Host.open(5);
        AppListCanvas apps = (AppListCanvas) Host.shown(AppListCanvas.class);
        assertEquals(SELECTED, icon(apps, 0));
        apps.keyPressed(-2);
        assertEquals(NORMAL, icon(apps, 0));
        assertEquals(SELECTED, icon(apps, 1));
        apps.pointerPressed(100, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 20 + 39 * 2 + 20);
        assertEquals(SELECTED, icon(apps, 2));
        // Up from row 2 selects row 1, which is then opened.
        apps.keyPressed(-1);
        apps.keyPressed(-5);
        assertTrue(Host.requested("http://store.ovi.com/content/304057"));
        apps.keyPressed(-7);
        // The MIDlet's context is gone once the MIDlet has ended.
        assertNull(MIDletBridge.getMIDletContext(Host.midlet));
    }
}
