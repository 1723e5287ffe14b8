package MelnoVio;

import java.util.TimerTask;

/**
 * The game loop: each tick repaints the game canvas.
 */
class AnimationGame extends TimerTask {

    GameCanvas GC;

    public AnimationGame(GameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        GC.mypaint();
    }
}
