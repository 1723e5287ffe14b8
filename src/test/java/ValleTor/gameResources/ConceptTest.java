package ValleTor.gameResources;

import MelnoVio.GameTest;

import org.junit.BeforeClass;

public class ConceptTest {

	@BeforeClass
	public static void start() throws Exception {
		GameTest.start();
	}

	/** Moves every coin and enemy far off the right edge. */
	public static void clearField() {
		Concept con = GameTest.concept();
		for (int i = 0; i < con.maxCoins; i++) {
			con.coin[i].X[0] = 100000;
		}
		for (int i = 0; i < con.maxEnemy; i++) {
			con.enemy[i].X[0] = 100000;
		}
	}
}
