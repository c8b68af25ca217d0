package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import Default.MainMIDlet;

/**
 * Runs the game: every 50 ms one loop thread paints the current state, then steps it (painting
 * first, so that EXIT leaves no paint waiting on a destroyed MIDlet). States are
 * the codes of ImageBank.loadForLevel: 0 splash, 2 title, 3 main menu, 4 help, 5 about, 6 name
 * entry, 12 TOURNAMENT round, 13 SURVIVAL round. While a panel is set it is painted and given the
 * keys instead.
 */
public final class GameCanvas extends Canvas implements Runnable, GameView {

	public static final int SOFT_KEY_WIDTH = 48;
	public static final int SOFT_KEY_HEIGHT = 18;
	private static final int OPPONENT_Y = 40;
	private static final int PLAYER_Y = 172;
	/** 30 seconds of 50 ms frames */
	private static final int ROUND_TIME = 600;
	private static final String HELP_TEXT = Texts.welcomeText + "^^" + Texts.tournamentHelp + "^" + Texts.attackHelp
			+ "^^" + Texts.survivalHelp + "^" + Texts.evasionHelp + "^^" + Texts.dpadHelp;

	public static byte gameState;
	public static int mapIndex;
	public static Image messageSkin;
	public static int frame;
	public static FontRenderer font = new FontRenderer();
	/** the character fought in this round, 1..9 */
	static int opponent = 1;

	public MainMIDlet midlet;
	public HighScores highScores;
	public SoundPlayer sound;
	Thread thread;
	boolean paused;
	Panel panel;
	int menuIndex;
	int scroll;
	private int textHeight;

	// the round
	int score;
	private long startTime;
	int playerX, opponentX, opponentStep, walk, hits, onHead, timeLeft, drops;
	boolean held;
	/** falling or thrown things: kind 0 none, 1 chicken, 2 star */
	int[] itemX = new int[4], itemY = new int[4], itemKind = new int[4];
	String message;
	private int messageTimer;
	private boolean roundWon;

	public GameCanvas(MainMIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		highScores = new HighScores(this);
		highScores.nameBuffer = new StringBuffer();
		String saved = RecordStorage.load("highscores");
		String[] fields = split(saved == null ? "0##0##0##0##" : saved);
		for (int i = 0; i < 4; i++) {
			highScores.scores[i] = Integer.parseInt(fields[2 * i]);
			highScores.names[i] = fields[2 * i + 1];
		}
		sound = new SoundPlayer();
	}

	/** the '#'-separated fields of a saved table or of the server's reply */
	static String[] split(String s) {
		Vector fields = new Vector();
		int start = 0;
		for (int end = s.indexOf('#'); end >= 0; end = s.indexOf('#', start)) {
			fields.addElement(s.substring(start, end));
			start = end + 1;
		}
		String[] array = new String[fields.size()];
		fields.copyInto(array);
		return array;
	}

	public void start() {
		MainMIDlet.url = midlet.get_JAD_Property("URL");
		midlet.getURL();
		setState(0);
		thread = new Thread(this);
		thread.start();
	}

	public void run() {
		while (MainMIDlet.running) {
			if (!paused) {
				repaint();
				serviceRepaints();
				step();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	public void hideNotify() {
		paused = true;
		sound.stopCurrent();
	}

	public void showNotify() {
		paused = false;
	}

	protected void keyPressed(int keyCode) {
		addKey(keyCode, 0);
	}

	protected void keyReleased(int keyCode) {
		addKey(keyCode, 1);
	}

	private void addKey(int keyCode, int state) {
		if (keyCode >= '0' && keyCode <= '9') {
			highScores.input.add((char) keyCode, state);
		} else if (keyCode >= -7 && keyCode <= -1) {
			// UP, DOWN, LEFT, RIGHT, FIRE, left soft key, right soft key
			highScores.input.add("\u0004\u0003\u0005\u0006\0\u0002\u0001".charAt(-keyCode - 1), state);
		}
	}

	/** 2, 4, 5, 6 and 8 as UP, LEFT, FIRE, RIGHT and DOWN */
	static char dpad(char key) {
		int i = "24568".indexOf(key);
		return i < 0 ? key : "\u0004\u0005\0\u0006\u0003".charAt(i);
	}

	public static void updateFrame() {
		frame++;
	}

	private void setState(int state) {
		gameState = (byte) state;
		frame = 0;
		ImageBank.loadForLevel(gameState);
	}

	void step() {
		if (panel != null) {
			panel.handleInput();
			return;
		}
		updateFrame();
		if (gameState == 6) {
			highScores.handleInput();
			return;
		}
		if (gameState >= 12) {
			stepRound();
			return;
		}
		KeyQueue input = highScores.input;
		while (input.hasKeys) {
			char key = dpad(input.nextKey());
			if (input.keyState != 0) continue;
			if (gameState == 2) {
				setState(3);
			} else if (gameState == 3) {
				if (key == '\u0004') menuIndex = (menuIndex + Texts.mainMenuItems.length - 1) % Texts.mainMenuItems.length;
				if (key == '\u0003') menuIndex = (menuIndex + 1) % Texts.mainMenuItems.length;
				if (key == '\0' || key == '\u0002') selectMenu();
			} else if (gameState == 4 || gameState == 5) {
				if (key == '\u0004' && scroll > 0) scroll -= 12;
				if (key == '\u0003' && scroll < textHeight - 160) scroll += 12;
				if (key == '\u0001' || key == '\0') setState(3);
			}
		}
		if (gameState == 0 && frame > 40) setState(2);
		if (gameState == 3 && (sound.currentClip == null || sound.currentClip.getState() != Player.STARTED)) {
			sound.playSound(0);
		}
	}

	private void selectMenu() {
		switch (menuIndex) {
		case 0:
		case 1:
			score = 0;
			opponent = 1;
			startTime = System.currentTimeMillis();
			startRound(12 + menuIndex);
			break;
		case 2:
			highScores.result = new ResultScreen(highScores, 0, 0, Texts.mainMenuItems[2]);
			openTop(MainMIDlet.act_DownLoad);
			break;
		case 3:
		case 4:
			scroll = 0;
			setState(menuIndex + 1);
			break;
		case 5:
			MainMIDlet.running = false;
			midlet.exit();
			break;
		}
	}

	private void startRound(int mode) {
		sound.stopCurrent();
		mapIndex = (opponent - 1) % 5;
		setState(mode);
		playerX = opponentX = 88;
		opponentStep = 2;
		walk = hits = onHead = drops = 0;
		held = false;
		timeLeft = ROUND_TIME;
		message = null;
		for (int i = 0; i < 4; i++) itemKind[i] = 0;
	}

	private void addItem(int x, int y, int kind) {
		for (int i = 0; i < 4; i++) {
			if (itemKind[i] == 0) {
				itemX[i] = x;
				itemY[i] = y;
				itemKind[i] = kind;
				return;
			}
		}
	}

	private void endRound(boolean won) {
		roundWon = won;
		message = Texts.resultMessages[!won ? 1 : opponent == 9 ? 2 : 0];
		messageTimer = 40;
	}

	private void stepRound() {
		KeyQueue input = highScores.input;
		while (input.hasKeys) {
			char key = dpad(input.nextKey());
			boolean pressed = input.keyState == 0;
			if (key == '\u0005' || key == '\u0006') {
				walk = !pressed ? 0 : key == '\u0005' ? -4 : 4;
			} else if (key == '\0' && pressed && gameState == 12 && message == null) {
				// the first press grabs a chicken, the second throws it straight up
				if (held) addItem(playerX, PLAYER_Y - 20, 1);
				held = !held;
			}
		}
		if (message != null) {
			if (--messageTimer > 0) return;
			if (roundWon && opponent < 9) {
				opponent++;
				startRound(gameState);
			} else {
				gameOver();
			}
			return;
		}
		timeLeft--;
		playerX = Math.max(12, Math.min(164, playerX + walk));
		opponentX += opponentStep;
		if (opponentX <= 12 || opponentX >= 164) opponentStep = -opponentStep;
		if (gameState == 13 && timeLeft % 12 == 0) addItem(opponentX, OPPONENT_Y + 16, ++drops % 5 == 0 ? 2 : 1);
		for (int i = 0; i < 4; i++) {
			if (itemKind[i] == 0) continue;
			if (gameState == 12) {
				itemY[i] -= 8;
				if (itemY[i] < OPPONENT_Y + 16 && Math.abs(itemX[i] - opponentX) < 18) {
					itemKind[i] = 0;
					if (++hits == 3) {
						score += 100;
						endRound(true);
					}
				}
			} else {
				itemY[i] += 6;
				if (itemY[i] > PLAYER_Y - 16 && itemY[i] < PLAYER_Y && Math.abs(itemX[i] - playerX) < 18) {
					// a star clears the head, a chicken stays on it
					onHead = itemKind[i] == 2 ? 0 : onHead + 1;
					itemKind[i] = 0;
					if (onHead >= 5) endRound(false);
				}
			}
			if (itemY[i] < 0 || itemY[i] > 208) {
				if (itemY[i] > 208 && itemKind[i] == 1) score += 10;
				itemKind[i] = 0;
			}
		}
		if (timeLeft == 0 && message == null) endRound(gameState == 13);
	}

	private void gameOver() {
		highScores.score = score;
		highScores.time = System.currentTimeMillis() - startTime;
		highScores.title = Texts.mainMenuItems[gameState - 12];
		MainMIDlet.isCanUpLoad = true;
		highScores.nameBuffer = new StringBuffer();
		if (highScores.insertScore()) {
			highScores.row = highScores.col = 0;
			highScores.currentChar = 'A';
			setState(6);
		} else {
			highScores.result = new ResultScreen(highScores, score, highScores.time, highScores.title);
			showResult();
		}
	}

	protected void paint(Graphics g) {
		if (panel != null) {
			panel.render(g);
			return;
		}
		ImageDrawer.fillRect(g, 0, 0, getWidth(), getHeight(), 0);
		int center = Graphics.HCENTER | Graphics.VCENTER;
		switch (gameState) {
		case 0:
			g.drawImage(ImageBank.logo, 88, 104, center);
			break;
		case 2:
			g.drawImage(ImageBank.logo, 88, 50, center);
			g.drawImage(ImageBank.logo1, 88, 96, center);
			g.drawImage(ImageBank.chickenImages[0], 88, 130, center);
			g.drawImage(ImageBank.copyrightImage, 88, 208, Graphics.HCENTER | Graphics.BOTTOM);
			break;
		case 3:
			g.drawImage(ImageBank.logo, 88, 4, Graphics.HCENTER | Graphics.TOP);
			for (int i = 0; i < Texts.mainMenuItems.length; i++) {
				if (i == menuIndex) ImageDrawer.fillRect(g, 30, 90 + 18 * i, 116, 16, 0x203080);
				font.drawString(g, Texts.mainMenuItems[i], 88, 92 + 18 * i, Graphics.HCENTER | Graphics.TOP);
			}
			break;
		case 4:
		case 5:
			font.drawString(g, gameState == 4 ? Texts.helpLabel : Texts.mainMenuItems[4], 88, 4, Graphics.HCENTER | Graphics.TOP);
			g.setClip(0, 24, 176, 160);
			textHeight = font.drawTextBox(g, gameState == 4 ? HELP_TEXT : Texts.creditsText, 8, 24 - scroll, 160, 160,
					Graphics.HCENTER | Graphics.TOP);
			g.setClip(0, 0, 176, 208);
			drawBackKey(g, 176 - SOFT_KEY_WIDTH, 208 - SOFT_KEY_HEIGHT);
			break;
		case 6:
			char[] letters = (highScores.nameBuffer.toString() + highScores.currentChar + "        ").toCharArray();
			highScores.drawWideEntry(g, letters, highScores.score, highScores.time, highScores.nameBuffer.length(),
					Texts.enterNameLabel);
			break;
		case 12:
		case 13:
			g.drawImage(ImageBank.mapImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ImageBank.topImage, opponentX, OPPONENT_Y, center);
			g.drawImage(ImageBank.bottomImage, playerX, PLAYER_Y, center);
			for (int i = 0; i < onHead + (held ? 1 : 0); i++) {
				g.drawImage(ImageBank.chickenImages[0], playerX, PLAYER_Y - 22 - 10 * i, center);
			}
			for (int i = 0; i < 4; i++) {
				if (itemKind[i] != 0) {
					g.drawImage(itemKind[i] == 1 ? ImageBank.chickenImages[0] : ImageBank.itemImages[0], itemX[i], itemY[i], center);
				}
			}
			font.drawString(g, Texts.timeLabel + (timeLeft + 19) / 20, 4, 2, Graphics.TOP | Graphics.LEFT);
			font.drawString(g, Texts.scoreLabel + " " + score, 172, 2, Graphics.TOP | Graphics.RIGHT);
			if (message != null) font.drawString(g, message, 88, 104, center);
			break;
		}
	}

	public static String getImageName(int i) {
		return "char" + (i == 0 ? opponent : 0);
	}

	public void showResult() {
		gameState = 3;
		openTop(MainMIDlet.isCanUpLoad ? MainMIDlet.act_UpLoad : MainMIDlet.act_DownLoad);
	}

	private void openTop(int act) {
		midlet.changeCanvas_TOP(true, act);
		setPanel(highScores.result);
	}

	/**
	 * The panel opens on its upload dialog after a game (UD 0), else on its download dialog, with
	 * the local table and the name just typed for it.
	 */
	public void setPanel(Panel panel) {
		this.panel = panel;
		if (panel == null) return;
		panel.state = MainMIDlet.UD == 0 ? 3 : 0;
		String name = highScores.nameBuffer.toString();
		for (int i = 0; i < panel.wideChars.length; i++) {
			panel.wideChars[i] = i < name.length() ? name.charAt(i) : ' ';
			if (i < panel.narrowChars.length) panel.narrowChars[i] = panel.wideChars[i];
		}
		for (int i = 0; i < 4; i++) {
			panel.scoreTable[i][0] = highScores.names[i];
			panel.scoreTable[i][1] = "" + highScores.scores[i];
		}
	}

	public static void prepareTopMode() {
		ImageBank.unloadAll();
	}

	public static void loadMessageSkin() {
		messageSkin = ImageBank.loadImage("message");
	}

	public void restoreFromTopMode() {
		panel = null;
		ImageBank.loadForLevel(gameState);
	}

	/**
	 * Downloads the table (panel state 4) or uploads the panel's score under playerName (state 5).
	 * The reply is "score#name#" four times, then "rank#score#name#" of the uploaded entry.
	 */
	public void onWebRequest() throws IOException {
		Panel p = panel;
		String address = MainMIDlet.url;
		if (p.state == 5) address += "?name=" + p.playerName.replace(' ', '+') + "&score=" + p.score;
		HttpConnection connection = (HttpConnection) Connector.open(address);
		try {
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + address);
			}
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			for (int b = in.read(); b >= 0; b = in.read()) reply.write(b);
			in.close();
			String[] fields = split(new String(reply.toByteArray(), "UTF-8"));
			for (int i = 0; i < 4; i++) {
				p.scoreTable[i][1] = fields[2 * i];
				p.scoreTable[i][0] = fields[2 * i + 1];
			}
			p.rank = Integer.parseInt(fields[8]);
			p.playerScore = Integer.parseInt(fields[9]);
			p.playerName = fields[10];
			p.state = p.state == 4 ? 7 : 8;
		} finally {
			connection.close();
		}
	}

	public FontRenderer getFont() {
		return font;
	}

	public int getSoftKeyWidth() {
		return SOFT_KEY_WIDTH;
	}

	public int getSoftKeyHeight() {
		return SOFT_KEY_HEIGHT;
	}

	public void drawLeftKey(Graphics g, int x, int y) {
		ImageDrawer.drawSoftKey(g, Texts.nextLabel, x, y);
	}

	public void drawRightKey(Graphics g, int x, int y) {
		ImageDrawer.drawSoftKey(g, Texts.skipLabel, x, y);
	}

	public void drawBackKey(Graphics g, int x, int y) {
		ImageDrawer.drawSoftKey(g, Texts.okBackLabels[1], x, y);
	}
}
