/*
 * Every ten seconds asks both ad loaders of the canvas to load, ignoring failures, and ends only
 * when its sleep is interrupted.
 */
package Templet;

final class RefreshTask2 implements Runnable {

    private final GameCanvas game;

    RefreshTask2(GameCanvas game) {
        this.game = game;
    }

    public final void run() {
        do {
            try {
                GameCanvas.getAdLoader(game).load();
                GameCanvas.getSecondAdLoader(game).load();
            } catch (Exception e) {
            }
            try {
                Thread.sleep(10000L);
            } catch (InterruptedException e) {
                return;
            }
        } while (true);
    }
}
