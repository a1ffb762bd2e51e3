package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Templet.Host;

/** Other apps below 176x208, in a host of its own: any key ends the MIDlet. */
public class SmallScreenTest {

    @Test
    public void belowTheSmallestSizeAnyKeyEndsTheApp() throws Exception {
        Host.start();
        Host.open(5);
        AppListCanvas apps = (AppListCanvas) Host.shown(AppListCanvas.class);
        // 207 is one pixel below the smallest 176x208 size. (200, 300) lies outside the 176x207
        // area.
        apps.sizeChanged(176, 207);
        assertEquals(0x1984B9, Host.pixel(apps, 200, 300));
        apps.keyPressed(-2);
        assertNull(MIDletBridge.getMIDletContext(Host.midlet));
    }
}
