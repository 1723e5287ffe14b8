package ValleTor.gameResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MelnoVio.GameCanvas;
import MelnoVio.GameTest;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Coins, enemies, speed and background, in the game that GameTest starts.
 */
public class ConceptTest {

	static Concept con;

	@BeforeClass
	public static void start() throws Exception {
		GameTest.start();
		con = GameTest.concept();
	}

	/** Moves every coin and enemy far off the right edge. */
	public static void clearField() {
		for (int i = 0; i < con.maxCoins; i++) {
			con.coin[i].X[0] = 100000;
		}
		for (int i = 0; i < con.maxEnemy; i++) {
			con.enemy[i].X[0] = 100000;
		}
	}

	/** Puts a sprite over the player, on frame 0 (see the README's host quirk), and paints. */
	static void touchPlayer(int[] X, int[] Y) {
		X[0] = Pointer.posX;
		Y[0] = Pointer.posY;
		con.objPointer.spritePointer.setFrame(0);
		GameTest.game.paint(Image.createImage(240, 320).getGraphics());
	}

	@Test
	public void coinTouchingPlayerScoresAndRespawns() throws Throwable {
		GameTest.play();
		// Coin 1 shows frame 0; a coin on frame 1 meets the host quirk (README) and never collides.
		final Coins coin = con.coin[1];
		GameTest.onEventThread(new Runnable() {
			public void run() {
				double score = GameCanvas.score;
				touchPlayer(coin.X, coin.Y);
				assertTrue(coin.collision);
				// Still touching at the next paint: the coin counts once.
				touchPlayer(coin.X, coin.Y);
				assertEquals(score + 1, GameCanvas.score, 0);
				// Its two frames take turns.
				coin.animate();
				coin.animate();
				coin.draw(Image.createImage(240, 320).getGraphics());
			}
		});
		// Coins first move 1.5 s after the game is built.
		for (int i = 0; i < 100 && coin.collision; i++) {
			Thread.sleep(20);
		}
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		assertFalse(coin.collision);
		assertTrue(coin.X[0] > 200);
	}

	@Test
	public void newGamePutsEveryCoinAndEnemyOnScreen() throws Exception {
		GameTest.newGame();
		for (int i = 0; i < con.maxCoins + con.maxEnemy; i++) {
			int y = i < con.maxCoins ? con.coin[i].Y[0] : con.enemy[i - con.maxCoins].Y[0];
			assertTrue("item " + i + " at y " + y, y >= 0 && y < 320);
		}
	}

	@Test
	public void enemyTouchingPlayerEndsGameAndKeepsHighScore() throws Throwable {
		GameTest.play();
		GameCanvas.MAXscore = 3;
		GameTest.onEventThread(new Runnable() {
			public void run() {
				GameCanvas.score = 5;
				touchPlayer(con.enemy[0].X, con.enemy[0].Y);
				assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
				assertEquals(5, (int) GameCanvas.MAXscore);
				// The game ends once: a later touch stores nothing new.
				GameCanvas.score = 6;
				touchPlayer(con.enemy[0].X, con.enemy[0].Y);
			}
		});
		GameTest.newGame();
		assertEquals(5, (int) GameCanvas.MAXscore);
		GameTest.play();
		GameTest.onEventThread(new Runnable() {
			public void run() {
				GameCanvas.score = 4;
				touchPlayer(con.enemy[0].X, con.enemy[0].Y);
				assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
			}
		});
		GameTest.newGame();
		assertEquals(5, (int) GameCanvas.MAXscore);
	}

	@Test
	public void everyHundredTicksSpeedsUpUntilNewGame() throws Exception {
		GameTest.play();
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		clearField();
		assertEquals(5, Coins.dx);
		con.time = 99;
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		// The speed-up timer first runs half a second after the first game starts.
		for (int i = 0; i < 50 && Coins.dx == 5; i++) {
			Thread.sleep(20);
		}
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		assertEquals(6, Coins.dx);
		assertEquals(6, Enemy.dx);
		GameTest.newGame();
		assertEquals(5, Coins.dx);
		assertEquals(5, Enemy.dx);
	}

	@Test
	public void backgroundLayersScrollAtOwnSpeedsAndWrap() throws Exception {
		GameTest.play();
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		Thread.sleep(20);
		int[] before = new int[GameCanvas.maxBg];
		for (int i = 0; i < GameCanvas.maxBg; i++) {
			before[i] = con.gameBackground[i].tunnel_Background_X[0];
		}
		con.gameBackground[2].tunnel_Background_X[0] = -239;
		con.gameBackground[2].tunnel_Background_X[1] = 1;
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		Thread.sleep(250);
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		Thread.sleep(20);
		for (int i = 0; i < 2; i++) {
			int moved = before[i] - con.gameBackground[i].tunnel_Background_X[0];
			assertTrue(moved > 0 && moved % (i + 1) == 0);
		}
		int[] x = con.gameBackground[2].tunnel_Background_X;
		assertTrue(x[0] > -100);
		assertEquals(240, x[1] - x[0]);
	}
}
