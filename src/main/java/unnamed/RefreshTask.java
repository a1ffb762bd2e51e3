/*
 * Runnable that queues a repaint of the canvas and then blocks until that paint has finished.
 */
package unnamed;

final class RefreshTask implements Runnable {

    private final AppListCanvas canvas;

    RefreshTask(AppListCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.repaint();
        canvas.serviceRepaints();
    }
}
