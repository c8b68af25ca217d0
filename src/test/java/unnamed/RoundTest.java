/*
 * Plays a TOURNAMENT game and a SURVIVAL game by calling step directly, checking scores, the
 * second-round map and the name entry after game over. It also tests insertScore on a table of its
 * own.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import Default.MainMIDlet;

/** The loop is paused while a round runs, and the test steps it frame by frame. */
public class RoundTest extends GameTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start("http://localhost:1/");
	}

	static void play(int mode) throws Exception {
		choose(mode);
		waitFor(() -> GameCanvas.gameState == 12 + mode);
		// From here on only the test steps the canvas, as pauseApp halts the loop's steps.
		MainMIDlet.instance.pauseApp();
		Thread.sleep(100);
	}

	/** SKIP or BACK until the panel has gone, then the loop runs again */
	static void backToMenu() {
		for (int i = 0; i < 3; i++) {
			press(-7);
			canvas.step();
		}
		MainMIDlet.instance.startApp();
	}

	static String stepUntilMessage() {
		// 700 steps exceed the 600 frames of a round, so a round that only times out still reaches
		// its message.
		for (int i = 0; i < 700 && canvas.message == null; i++) canvas.step();
		return canvas.message;
	}

	static void stepUntilGameOver() {
		// 50 steps cover the 40 frames a message stays before the next round or game over.
		for (int i = 0; i < 50 && GameCanvas.gameState >= 12; i++) canvas.step();
	}

	/** holds 4 or 6 until the player is near x */
	static void walkTo(int x) {
		int way = x - canvas.playerX;
		// Releasing 4 sets walk to 0 whichever way the player was going. A press is queued only
		// when the player is more than one 4-pixel step away.
		canvas.keyReleased(Canvas.KEY_NUM4);
		if (way < -4 || way > 4) canvas.keyPressed(way < 0 ? Canvas.KEY_NUM4 : Canvas.KEY_NUM6);
	}

	@Test
	public void survivalScoresDodgedChickensUntilFiveLandOnTheHead() throws Exception {
		play(1);
		// keeping to the side away from the opponent, the player survives him
		for (int i = 0; i < 700 && canvas.message == null; i++) {
			walkTo(canvas.opponentX < 88 ? 164 : 12);
			canvas.step();
		}
		assertEquals(Texts.resultMessages[0], canvas.message);
		int score = canvas.score;
		// Survival adds 10 for each chicken that falls past y 208 and gives no round bonus.
		assertTrue(score > 0 && score % 10 == 0);
		for (int i = 0; i < 50 && GameCanvas.opponent == 1; i++) canvas.step();
		assertEquals(1, GameCanvas.mapIndex);
		// then follows the opponent under his chickens, away from his stars
		for (int i = 0; i < 2000 && canvas.message == null; i++) {
			boolean star = false;
			for (int kind : canvas.itemKind) star |= kind == 2;
			// A star would clear the head, so while one falls the player stands mirrored across
			// the screen from the opponent.
			walkTo(star ? 176 - canvas.opponentX : canvas.opponentX);
			canvas.step();
		}
		assertEquals(Texts.resultMessages[1], canvas.message);
		assertEquals(5, canvas.onHead);
		stepUntilGameOver();
		assertEquals(6, GameCanvas.gameState);
		assertTrue(canvas.highScores.score > score);
		assertEquals(canvas.score, canvas.highScores.score);
		backToMenu();
	}

	@Test
	public void tournamentKnocksTheOpponentOverThenTimesOutAndTheNameIsSaved() throws Exception {
		play(0);
		// grab, throw, grab, throw...
		for (int i = 0; i < 700 && canvas.message == null; i++) {
			press(Canvas.KEY_NUM5);
			canvas.step();
		}
		assertEquals(Texts.resultMessages[0], canvas.message);
		// A thrown chicken rises 8 per step from y 152 and hits once above y 56 within 18 pixels
		// of the opponent. The third hit ends the round.
		assertEquals(3, canvas.hits);
		assertEquals(100, canvas.score);
		for (int i = 0; i < 50 && GameCanvas.opponent == 1; i++) canvas.step();
		assertEquals(1, GameCanvas.mapIndex);
		// With no presses the next round runs out of time, and a timed-out TOURNAMENT round is
		// lost.
		assertEquals(Texts.resultMessages[1], stepUntilMessage());
		stepUntilGameOver();
		assertEquals(6, GameCanvas.gameState);
		assertEquals(100, canvas.highScores.score);
		assertEquals(Texts.mainMenuItems[0], canvas.highScores.title);
		// 5 5 picks K, UP adds it, 2 RIGHT picks B, FIRE adds it and saves
		int[] keys = {Canvas.KEY_NUM5, Canvas.KEY_NUM5, -1, Canvas.KEY_NUM2, -4, -5};
		for (int key : keys) press(key);
		canvas.step();
		assertEquals("KB", canvas.highScores.names[canvas.highScores.insertIndex]);
		assertEquals(3, canvas.panel.state);
		// A new canvas reads the saved table in its constructor, so equal arrays show that the
		// table reached the record store.
		HighScores readBack = new GameCanvas(MainMIDlet.instance).highScores;
		assertArrayEquals(canvas.highScores.names, readBack.names);
		assertArrayEquals(canvas.highScores.scores, readBack.scores);
		backToMenu();
	}

	@Test
	public void insertScoreTakesTiesAboveAndNeitherZeroNorTooLowScores() {
		HighScores table = new HighScores(null);
		table.scores = new int[] {300, 200, 200, 100};
		table.names = new String[] {"A", "B", "C", "D"};
		table.score = 200;
		assertTrue(table.insertScore());
		// The tie goes above both 200s, the new place holds 0 and an empty name, and 100 falls off
		// the end.
		assertEquals(1, table.insertIndex);
		assertArrayEquals(new int[] {300, 0, 200, 200}, table.scores);
		assertArrayEquals(new String[] {"A", "", "B", "C"}, table.names);
		table.scores = new int[] {300, 200, 200, 100};
		table.score = 50;
		assertFalse(table.insertScore());
		table.scores = new int[4];
		table.score = 0;
		assertFalse(table.insertScore());
	}
}
