package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.microemu.app.Headless;

import Default.MainMIDlet;

/**
 * Starts the MIDlet headless, once for each test class (each runs in a JVM of its own), with
 * Game.jad pointing its URL at the given address.
 */
public abstract class GameTest {

	static GameCanvas canvas;

	static void start(String url) throws Exception {
		Path jad = Files.createTempFile("game", ".jad");
		String text = new String(Files.readAllBytes(Paths.get("Game.jad")), "UTF-8");
		Files.write(jad, text.replaceAll("URL: .*", "URL: " + url).getBytes("UTF-8"));
		// "--rms memory" keeps record stores in memory, so nothing saved outlives the JVM.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Default.MainMIDlet", "--propertiesjad", jad.toString()});
		canvas = MainMIDlet.instance.gamecanvas;
		waitFor(() -> GameCanvas.gameState == 2);
		// The splash moves to the title on its own after 40 frames; FIRE then opens the menu.
		press(-5);
		waitFor(() -> GameCanvas.gameState == 3);
	}

	static void press(int keyCode) {
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
	}

	/** moves the menu selection to item and chooses it with FIRE */
	static void choose(int item) throws Exception {
		while (canvas.menuIndex != item) {
			int before = canvas.menuIndex;
			press(-2);
			// Waits for each move, as keys are handled on the loop thread and an early press would
			// overshoot.
			waitFor(() -> canvas.menuIndex != before);
		}
		press(-5);
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		for (int i = 0; i < 200 && !condition.holds(); i++) Thread.sleep(50);
		if (!condition.holds()) throw new AssertionError("timed out");
	}
}
