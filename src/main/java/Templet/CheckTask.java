/*
 * Loops forever, checking every millisecond and ignoring errors: whenever the canvas has no top
 * ad, it installs a fallback top image and link.
 */
package Templet;

final class CheckTask implements Runnable {

    private final GameCanvas game;

    CheckTask(GameCanvas game) {
        this.game = game;
    }

    public final void run() {
        do {
            try {

                if (game.topAd == null) {
                    game.topAd = game.topAdImage;
                    game.adLink = "http://www.games-studio.example/";

                    // The bottom ad gets its fallback image and link only in the same pass that
                    // filled the top one.
                    if (game.bottomAd == null) {
                        game.bottomAd = game.bottomAdImage;
                        game.otherLink = "http://www.games-studio.example/";

                    }
                }
                Thread.sleep(1L);
            } catch (Exception e) {
            }
        } while (true);
    }
}
