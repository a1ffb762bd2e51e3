/*
 * Timer task that repaints the splash canvas and then blocks in serviceRepaints until that paint
 * has finished.
 */
package Templet;

import java.util.TimerTask;

final class CanvasRepaintTask extends TimerTask {

    private SplashCanvas canvas;

    public CanvasRepaintTask(final SplashCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.repaint();
        canvas.serviceRepaints();
    }
}
