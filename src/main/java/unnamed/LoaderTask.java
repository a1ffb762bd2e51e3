/*
 * Runnable that fetches the canvas's loader through AppListCanvas and runs its load step.
 */
package unnamed;

final class LoaderTask implements Runnable {

    private final AppListCanvas canvas;

    LoaderTask(AppListCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        AppListCanvas.getLoader(canvas).load();
    }
}
