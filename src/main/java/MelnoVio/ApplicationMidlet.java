package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    public static boolean isAdOn = true;
    public MenuCanvas MC;
    GameCanvas GC;

    /**
     * The first call builds the screens and shows the menu; a call after pauseApp shows the
     * current screen again.
     */
    protected void startApp() {
        if (GC == null) {
            try {
                LoadingCanvas.back = Image.createImage("/res/back.png");
            } catch (Exception e) {
            }
            MC = new MenuCanvas(this);
            GC = new GameCanvas(this);
            StartMenuScreen();
        } else {
            Display.getDisplay(this).setCurrent(Display.getDisplay(this).getCurrent());
        }
    }

    protected void pauseApp() {
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        Display.getDisplay(this).setCurrent(MC);
    }

    /** A new game, with the full-screen ad over it while ads are on. */
    void StartGameScreen() {
        GC.SetInitialValue();
        if (isAdOn) {
            GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
        }
        Display.getDisplay(this).setCurrent(GC);
    }

    void StartResultScreen() {
        GC.drawResult.loadHighScore();
        GameCanvas.CurrentScreen = GameCanvas.RScreen;
        Display.getDisplay(this).setCurrent(GC);
    }
}
