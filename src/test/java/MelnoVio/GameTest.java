package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ValleTor.gameResources.Concept;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the game once in MicroEmulator's Headless host and drives it as a phone would.
 */
public class GameTest {

    public static ApplicationMidlet midlet;
    public static GameCanvas game;
    static Displayable startScreen;
    // What the host was asked to open through platformRequest.
    static final Vector requests = new Vector();

    @BeforeClass
    public static synchronized void start() throws Exception {
        if (midlet != null) {
            return;
        }
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                if (text.indexOf(Constants.AD_URL) >= 0) {
                    requests.addElement(text);
                }
            }
        });
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        for (int i = 0; i < 200 && startScreen == null; i++) {
            Thread.sleep(20);
            startScreen = Display.getDisplay(midlet).getCurrent();
        }
        game = midlet.GC;
    }

    public static Concept concept() {
        return game.con;
    }

    static void waitForScreen(Displayable d) throws InterruptedException {
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != d; i++) {
            Thread.sleep(20);
        }
        assertSame(d, Display.getDisplay(midlet).getCurrent());
    }

    /** Play from the menu, with the full-screen ad over the new game. */
    public static void newGame() throws InterruptedException {
        midlet.MC.pointerReleased(120, 110);
        waitForScreen(game);
    }

    /** A new game, its ad closed and play begun with a tap, with no coin or enemy near. */
    public static void play() throws InterruptedException {
        newGame();
        game.keyPressed(-7);
        ValleTor.gameResources.ConceptTest.clearField();
        game.pointerPressed(120, 160);
        game.pointerReleased(120, 160);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
    }

    @Test
    public void startShowsMenu() {
        assertSame(midlet.MC, startScreen);
    }
}
