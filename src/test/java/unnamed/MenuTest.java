/*
 * Drives the main menu with key codes. Help and about open, help scrolls, and both return to the
 * menu. Choosing EXIT stops the MIDlet and its loop thread, which is why that test must sort last.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import Default.MainMIDlet;

/** Runs in name order: the EXIT test last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start("http://localhost:1/");
	}

	@Test
	public void helpAndAboutOpenFromTheMenuAndGoBack() throws Exception {
		assertEquals("http://localhost:1/", MainMIDlet.url);
		assertNotNull(ImageBank.copyrightImage);
		choose(3);
		waitFor(() -> GameCanvas.gameState == 4);
		// Painting once sets textHeight, which the scroll step needs, because DOWN adds 12 only
		// while scroll is below textHeight minus 160.
		canvas.paint(Image.createImage(176, 208).getGraphics());
		press(Canvas.KEY_NUM8);
		waitFor(() -> canvas.scroll > 0);
		press(-7);
		waitFor(() -> GameCanvas.gameState == 3);
		choose(4);
		waitFor(() -> GameCanvas.gameState == 5);
		press(Canvas.KEY_NUM5);
		waitFor(() -> GameCanvas.gameState == 3);
	}

	@Test
	public void whenExitIsChosenTheMidletEnds() throws Exception {
		Thread loop = canvas.thread;
		choose(5);
		loop.join(2000);
		assertFalse(MainMIDlet.running);
		assertFalse(loop.isAlive());
	}
}
