/*
 * Starts the game and waits for the menu tune. It then checks that pauseApp freezes the frame
 * count and stops and rewinds the tune, and that startApp restarts both with a single loop.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import Default.MainMIDlet;

public class SoundTest extends GameTest {

	static int loops() {
		int loops = 0;
		// Counts threads whose stack holds GameCanvas.run, so a second loop started by startApp
		// would show as 2.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement element : stack) {
				if (element.getClassName().equals(GameCanvas.class.getName()) && element.getMethodName().equals("run")) loops++;
			}
		}
		return loops;
	}

	@Test
	public void pauseStopsTheTuneAndStartResumesTheOneLoop() throws Exception {
		start("http://localhost:1/");
		Player tune = canvas.sound.clips[0];
		waitFor(() -> tune.getState() == Player.STARTED);
		MainMIDlet.instance.pauseApp();
		int frame = GameCanvas.frame;
		Thread.sleep(300);
		assertEquals(frame, GameCanvas.frame);
		assertNotEquals(Player.STARTED, tune.getState());
		assertEquals(0, tune.getMediaTime());
		MainMIDlet.instance.startApp();
		waitFor(() -> tune.getState() == Player.STARTED);
		assertTrue(GameCanvas.frame > frame);
		assertEquals(1, loops());
	}
}
