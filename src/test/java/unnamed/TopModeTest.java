/*
 * Runs the score server stub in a separate Java process and points the game at it. Then it uploads
 * a score through the panel and downloads the table, and checks that a failed exchange returns the
 * panel to its dialog.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Default.MainMIDlet;

/** With stubs/ScoreServer.java on a free local port. */
public class TopModeTest extends GameTest {

	static Process server;
	static int port;

	@BeforeClass
	public static void startServerAndGame() throws Exception {
		// Port 0 lets the system pick a free port, which is closed again for the server to take.
		port = freePort();
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "" + port)
				.inheritIO().start();
		start("http://localhost:" + port + "/");
		// The server is ready once a connection to its port succeeds.
		waitFor(() -> {
			try (Socket socket = new Socket("localhost", port)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		});
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** whether anything but black is drawn in the box */
	static boolean drawn(Image screen, int x, int y, int w, int h) {
		int[] pixels = new int[w * h];
		screen.getRGB(pixels, 0, w, x, y, w, h);
		for (int pixel : pixels) {
			if ((pixel & 0xFFFFFF) != 0) return true;
		}
		return false;
	}

	/** BACK from the table, then a step of the loop after it */
	static void leaveTopMode() throws Exception {
		press(-7);
		waitFor(() -> canvas.panel == null);
		int frame = GameCanvas.frame;
		waitFor(() -> GameCanvas.frame > frame);
	}

	@Test
	public void scoreUploadedThroughThePanelThenTheTableDownloaded() throws Exception {
		// Four scores seeded first put the 500 uploaded below in fifth place.
		for (int score : new int[] {12345, 900, 800, 700}) {
			new URL("http://localhost:" + port + "/?name=T&score=" + score).openStream().close();
		}
		// as HighScores does after the name "KB" is typed
		canvas.highScores.nameBuffer = new StringBuffer("KB");
		canvas.highScores.result = new ResultScreen(canvas.highScores, 500, 1000, Texts.mainMenuItems[0]);
		MainMIDlet.isCanUpLoad = true;
		MainMIDlet.instance.pauseApp();
		Thread.sleep(100);
		canvas.showResult();
		MainMIDlet.instance.startApp();
		Panel panel = canvas.panel;
		assertEquals(3, panel.state);
		assertNull(ImageBank.logo);
		// FIRE on the upload dialog opens the nine-letter entry because the screen is 176 wide,
		// and setPanel has already filled it with KB.
		press(-5);
		waitFor(() -> panel.state == 10);
		// RIGHT moves the cursor to B, UP turns it into C, and the left soft key accepts, trimming
		// the name to KC and starting the upload.
		press(-4);
		press(-1);
		press(-6);
		waitFor(() -> panel.state == 8);
		assertEquals("KC", panel.playerName);
		assertEquals(5, panel.rank);
		assertEquals(500, panel.playerScore);
		assertArrayEquals(new String[] {"T", "12345"}, panel.scoreTable[0]);
		press(-5);
		waitFor(() -> panel.state == 7);
		Image screen = Image.createImage(176, 208);
		panel.render(screen.getGraphics());
		FontRenderer font = canvas.getFont();
		int whole = font.font.stringWidth("12345"), lastThree = font.font.stringWidth("345");
		// From where a 12345 centred on x 132 would begin, the box spans half the width of its two
		// leading digits, so ink there means the number is not cut to its last three.
		assertTrue(drawn(screen, 132 - whole / 2, 72, (whole - lastThree) / 2 - 1, 12));
		assertTrue(drawn(screen, 0, 172, 176, 12));
		leaveTopMode();
		assertEquals(3, GameCanvas.gameState);
		assertNotNull(ImageBank.logo);
		assertFalse(MainMIDlet.isCanUpLoad);
		choose(2);
		waitFor(() -> canvas.panel != null && canvas.panel.state == 0);
		press(-5);
		waitFor(() -> canvas.panel.state == 7);
		assertEquals(0, canvas.panel.rank);
		assertArrayEquals(new String[] {"T", "700"}, canvas.panel.scoreTable[3]);
		leaveTopMode();
	}

	@Test
	public void failedExchangeBringsThePanelBackToItsDialog() throws Exception {
		String url = MainMIDlet.url;
		// No server listens on a fresh free port, so the download fails.
		MainMIDlet.url = "http://localhost:" + freePort() + "/";
		choose(2);
		waitFor(() -> canvas.panel != null && canvas.panel.state == 0);
		MainMIDlet.instance.pauseApp();
		Thread.sleep(100);
		press(-5);
		// One step turns FIRE into state 4 and starts the exchange, whose failure sets the state
		// back to 0.
		canvas.step();
		waitFor(() -> canvas.panel.state == 0);
		MainMIDlet.url = url;
		MainMIDlet.instance.startApp();
		// BACK leaves the dialog for the table, and the BACK in leaveTopMode then closes it.
		press(-7);
		leaveTopMode();
	}
}
