/*
 * Starts the MIDlet once inside MicroEmulator's Headless host and drives it through the calls a
 * device would make: key codes, taps and drags, pauses and size changes. After each step it checks
 * GameCanvas's static state, the current Displayable and the ad-link requests. start runs for each
 * class that uses it, ConceptTest included, so the game and its statics are shared by every test.
 * Tests therefore begin from play() or newGame(), and many end by setting GAME_PAUSE so that timer
 * tasks, which check the game state, leave the field alone. Screen changes and link requests
 * arrive on host threads, so waitForScreen and assertRequests poll instead of reading once.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ValleTor.gameResources.Concept;
import ValleTor.gameResources.Pointer;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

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
        // ConceptTest's own start calls this one, and this guard keeps the host and MIDlet from
        // being built more than once.
        if (midlet != null) {
            return;
        }
        // The listener is added before the host starts so that no ad request is missed; only
        // messages carrying the ad URL are counted.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                if (text.indexOf(Constants.AD_URL) >= 0) {
                    requests.addElement(text);
                }
            }
        });
        // The device is 240 x 320, the size Constants lays the game out for, and the record store
        // is held in memory.
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        // Polls up to 200 x 20 ms, about 4 s, for startApp to put its first screen up.
        for (int i = 0; i < 200 && startScreen == null; i++) {
            Thread.sleep(20);
            startScreen = Display.getDisplay(midlet).getCurrent();
        }
        // GC is package-private and can be read here because this class shares its package.
        game = midlet.GC;
    }

    public static Concept concept() {
        return game.con;
    }

    static void waitForScreen(Displayable d) throws InterruptedException {
        // Waits up to 100 x 20 ms; after that the assert fails, naming whatever screen is current.
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != d; i++) {
            Thread.sleep(20);
        }
        assertSame(d, Display.getDisplay(midlet).getCurrent());
    }

    /** Taps a menu item (y 110 Play, 170 Score) as the menu is shown. */
    static void menu(int y) throws InterruptedException {
        midlet.StartMenuScreen();
        waitForScreen(midlet.MC);
        // The menu ignores x. y 110 is 10 px into row 0, and y 170 is 70 - 60 = 10 px into row 1;
        // both fall inside the 40-px item.
        midlet.MC.pointerReleased(120, y);
        // Both menu items end on the game canvas, the result page included.
        waitForScreen(game);
    }

    /** Play from the menu, with the full-screen ad over the new game. */
    public static void newGame() throws InterruptedException {
        menu(110);
    }

    /** Runs the steps on the host's event thread, where the game paints, so no paint comes between. */
    public static void onEventThread(final Runnable steps) throws Throwable {
        // The array carries a throwable out of the event thread so that it is rethrown here on the
        // test thread.
        final Throwable[] failure = new Throwable[1];
        final Object done = new Object();
        // The lock is taken before callSerially, and the runnable needs the same lock to notify.
        // So notify cannot run until wait has released the lock, and it cannot be missed.
        synchronized (done) {
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    try {
                        steps.run();
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            // After 5 s this returns anyway, and with no failure recorded the caller carries on.
            done.wait(5000);
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** The host hands platformRequest on from a thread of its own. */
    static void assertRequests(int n) throws InterruptedException {
        // Waits up to 2 s for the count to reach n, then 50 ms more so that one request too many
        // still shows up in the count.
        for (int i = 0; i < 100 && requests.size() < n; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        assertEquals(n, requests.size());
    }

    /** A new game, its ad closed and play begun with a tap, with no coin or enemy near. */
    public static void play() throws InterruptedException {
        newGame();
        // -7, the right soft key, closes the full-screen ad and leaves the game ready.
        game.keyPressed(-7);
        // Coins and enemies are cleared first so that the tap below starts play without a
        // collision.
        ValleTor.gameResources.ConceptTest.clearField();
        game.pointerPressed(120, 160);
        game.pointerReleased(120, 160);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
    }

    @Test
    public void startShowsMenu() {
        assertSame(midlet.MC, startScreen);
    }

    @Test
    public void menuPlayStartsNewGameUnderAdWithStoredHighScore() throws Exception {
        rms_counter.Set("MAXscore", "7.0");
        newGame();
        // A fresh game waits in GAME_READY with a score of 1 and MAXscore read from the store.
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
        assertEquals(1, (int) GameCanvas.score);
        assertEquals(7, (int) GameCanvas.MAXscore);
        // An empty store means no high score; with ads off the game shows at once.
        rms_counter.Set("MAXscore", "");
        // isAdOn is static and shared by every test, so it is set back straight after the call.
        ApplicationMidlet.isAdOn = false;
        newGame();
        ApplicationMidlet.isAdOn = true;
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(0, (int) GameCanvas.MAXscore);
    }

    @Test
    public void fullScreenAdOpensLinkOrCloses() throws Exception {
        newGame();
        requests.clear();
        // OK and a tap outside the back corner each open the link, and the ad stays up.
        game.keyPressed(-5);
        game.pointerReleased(120, 160);
        assertRequests(2);
        assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
        game.keyPressed(-7);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        newGame();
        // (235, 315) lies in the back-button corner, so the ad closes without another request.
        game.pointerReleased(235, 315);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertRequests(2);
    }

    @Test
    public void okOrTapBeginsPlay() throws Exception {
        newGame();
        game.keyPressed(-7);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        // Once the ad is closed, OK alone starts play; play() below covers the tap.
        game.keyPressed(-5);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        play();
        // Paused so that the shared game stays still for the next test.
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    static int[] position() {
        return new int[]{Pointer.posX, Pointer.posY};
    }

    @Test
    public void keysMovePlayerInsidePlayBand() throws Exception {
        play();
        // key, axis, direction, and where the band's edge snaps the player back to
        int[][] moves = {{'6', 0, 1, 213}, {'4', 0, -1, -23}, {'8', 1, 1, 258}, {'2', 1, -1, 12},
            {'h', 0, 1, 213}, {'f', 0, -1, -23}, {'b', 1, 1, 258}, {'t', 1, -1, 12}};
        for (int i = 0; i < moves.length; i++) {
            int[] m = moves[i];
            // Each key starts from (100, 150).
            Pointer.posX = 100;
            Pointer.posY = 150;
            game.keyPressed(m[0]);
            Thread.sleep(60);
            // 100 + 50 * axis is the start on that axis: 100 for x, 150 for y. Multiplied by the
            // direction, the difference is positive only if the player moved the key's way; for
            // example, '2' needs posY below 150.
            assertTrue("key " + (char) m[0], (position()[m[1]] - (100 + 50 * m[1])) * m[2] > 0);
            game.keyReleased(m[0]);
            int[] stopped = position();
            Thread.sleep(40);
            // Nothing moves once the key is up.
            assertEquals(stopped[m[1]], position()[m[1]]);
            if (m[1] == 0) {
                // 1000 or -1000 puts the player far past the band on that axis. The next press
                // must bring it back to within one step, Pointer.dx, of the edge value.
                Pointer.posX = m[2] * 1000;
            } else {
                Pointer.posY = m[2] * 1000;
            }
            game.keyPressed(m[0]);
            Thread.sleep(40);
            assertTrue("edge " + (char) m[0], Math.abs(position()[m[1]] - m[3]) <= Pointer.dx);
            game.keyReleased(m[0]);
        }
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    @Test
    public void dragMovesPlayerInsidePlayBandAndResumes() throws Exception {
        play();
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
        game.pointerDragged(120, 200);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        // This is the expected spot for a drag to (120, 200).
        assertEquals(95, Pointer.posX);
        assertEquals(150, Pointer.posY);
        // A touch above the play band leaves the player where it is.
        game.pointerDragged(120, 60);
        assertEquals(95, Pointer.posX);
        assertEquals(150, Pointer.posY);
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    @Test
    public void okRestartsAfterGameOverButTapDoesNot() throws Exception {
        play();
        game.gameOver();
        // After game over, a tap leaves the state alone.
        game.pointerPressed(120, 160);
        assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
        // A score other than 1, so that the reset by OK can be seen.
        GameCanvas.score = 9;
        game.keyPressed(-5);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        assertEquals(1, (int) GameCanvas.score);
    }

    @Test
    public void upDownSelectAdRowsAndWrap() throws Exception {
        play();
        int[] keys = {-1, -1, -1, -2, -2, -2};
        // UP from the game row 1 goes to 0 and then wraps to 2. DOWN from 1 goes to 2 and then
        // wraps to 0.
        int[] rows = {0, 2, 1, 2, 0, 1};
        for (int i = 0; i < keys.length; i++) {
            game.keyPressed(keys[i]);
            assertEquals(rows[i], game.selectedMenu);
            // Only the game row keeps play running; either ad row pauses it.
            assertEquals(rows[i] == 1 ? GameCanvas.GAME_RESUME : GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        }
        // With the top ad off, UP from the game row wraps past its row to the bottom ad.
        GameCanvas.isAdOn[0] = false;
        // Recomputes the row range from the changed flag before the key is pressed.
        game.selectedMenuMinMaxValue();
        game.keyPressed(-1);
        assertEquals(2, game.selectedMenu);
        GameCanvas.isAdOn[0] = true;
        game.selectedMenuMinMaxValue();
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    @Test
    public void adRowsAndBandsOpenLink() throws Exception {
        play();
        requests.clear();
        // UP from the game row selects the top ad row, and OK on it opens the link and pauses
        // play.
        game.keyPressed(-1);
        game.keyPressed(-5);
        assertRequests(1);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        // Taps in the top and bottom ad bands each open the link; the bottom tap leaves row 2
        // selected.
        game.pointerPressed(120, 10);
        game.pointerPressed(120, 310);
        assertRequests(3);
        assertEquals(2, game.selectedMenu);
        // A turned-off ad's band resumes play instead.
        GameCanvas.isAdOn[1] = false;
        game.pointerPressed(120, 310);
        GameCanvas.isAdOn[1] = true;
        assertRequests(3);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    @Test
    public void rightSoftOrBackButtonPausesAndShowsMenu() throws Exception {
        play();
        // The right soft key, pressed during play.
        game.keyPressed(-7);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        waitForScreen(midlet.MC);
        play();
        // The back-button corner, pressed and released as a real tap would be.
        game.pointerPressed(235, 315);
        game.pointerReleased(235, 315);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        waitForScreen(midlet.MC);
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is masked off so that colours compare as 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void menuScoreShowsResultPage() throws Exception {
        menu(170);
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
        Image img = Image.createImage(240, 320);
        game.paint(img.getGraphics());
        // The score heading is drawn centred on x 120 with its top at 320 / 4 = 80, so this point
        // must match the heading image's corner pixel.
        assertEquals(pixel(GameCanvas.imgScore, 0, 0), pixel(img, 120, 85));
        // OK on the result page starts a new game in GScreen.
        game.keyPressed(-5);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        midlet.StartMenuScreen();
        waitForScreen(midlet.MC);
        // Taps never change selectedMenu, so it is still on Play, and DOWN moves it to Score.
        midlet.MC.keyPressed(-2);
        midlet.MC.keyPressed(-5);
        waitForScreen(game);
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
        // A tap outside the back corner also starts a new game from the result page.
        game.pointerPressed(120, 160);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        menu(170);
        // The right soft key leaves the result page for the menu.
        game.keyPressed(-7);
        waitForScreen(midlet.MC);
    }

    @Test
    public void otherSizeShowsOrientationMessageAndIgnoresInput() throws Exception {
        play();
        // A landscape size, unlike the 240 x 320 the game is laid out for.
        game.sizeChanged(320, 240);
        Image img = Image.createImage(240, 320);
        game.paint(img.getGraphics());
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        // 0x191919 is (25, 25, 25), the dark colour found here at the corner of the paint.
        assertEquals(0x191919, pixel(img, 5, 5));
        game.keyPressed(-5);
        game.pointerPressed(120, 160);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        game.sizeChanged(240, 320);
        // Back at 240 x 320, OK is accepted again and resumes play.
        game.keyPressed(-5);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
    }

    @Test
    public void hideNotifyAndPauseAppPause() throws Exception {
        play();
        game.hideNotify();
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        // OK restarts play first, so the pause checked below comes from pauseApp.
        game.keyPressed(-5);
        midlet.pauseApp();
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        // Starting again shows the same screens, not new ones.
        midlet.startApp();
        assertSame(game, midlet.GC);
        // The second startApp only shows the current Displayable again, which is still the game.
        waitForScreen(game);
    }
}
