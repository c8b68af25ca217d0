package unnamed;

import javax.microedition.lcdui.Graphics;

import Default.MainMIDlet;

/**
 * The online high-score screen. States: 0 ask to download, 3 ask to upload, 4 downloading,
 * 5 uploading, 7 the table, 8 upload done, 9 and 10 the name for the online table (three letters
 * on a narrow screen, nine on one at least 176 pixels wide).
 */
public abstract class Panel implements Runnable {

	private static final String LETTERS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public GameView canvas;
	public KeyQueue input;
	public int state;
	public int score;
	public long time;
	public String title;
	/** [place][0] the name, [place][1] the score */
	public String[][] scoreTable = new String[4][2];
	public int rank;
	public String playerName = "";
	public int playerScore;
	public char[] narrowChars = new char[3];
	public int narrowCursor;
	public char[] wideChars = new char[9];
	public int wideCursor;

	public Panel(GameView canvas, KeyQueue input, int score, long time, String title) {
		this.canvas = canvas;
		this.input = input;
		this.score = score;
		this.time = time;
		this.title = title;
	}

	public abstract void render(Graphics g);

	/**
	 * OK is FIRE or the left soft key (NEXT on the name entry), BACK the right soft key (SKIP).
	 */
	public final void handleInput() {
		while (input.hasKeys) {
			char key = GameCanvas.dpad(input.nextKey());
			if (input.keyState != 0) continue;
			boolean ok = key == '\0' || key == '\u0002';
			boolean back = key == '\u0001';
			if (state == 0 || state == 3) {
				if (ok && state == 0) {
					state = 4;
					new Thread(this).start();
				} else if (ok) {
					state = canvas.getWidth() >= 176 ? 10 : 9;
				} else if (back) {
					state = 7;
				}
			} else if (state == 9 || state == 10) {
				char[] chars = state == 9 ? narrowChars : wideChars;
				int cursor = state == 9 ? narrowCursor : wideCursor;
				if (key == '\u0004' || key == '\u0003') {
					int i = LETTERS.indexOf(chars[cursor]) + (key == '\u0004' ? 1 : LETTERS.length() - 1);
					chars[cursor] = LETTERS.charAt(i % LETTERS.length());
				} else if (key == '\u0005') {
					cursor = (cursor + chars.length - 1) % chars.length;
				} else if (key == '\u0006') {
					cursor = (cursor + 1) % chars.length;
				} else if (ok) {
					playerName = new String(chars).trim();
					state = 5;
					new Thread(this).start();
				} else if (back) {
					state = 7;
				}
				if (state == 9) narrowCursor = cursor;
				if (state == 10) wideCursor = cursor;
			} else if (state == 7 && back) {
				MainMIDlet.instance.changeCanvas_TOP(false, 0);
			} else if (state == 8 && (ok || back)) {
				state = 7;
			}
		}
	}

	/**
	 * The exchange of states 4 and 5. A failed one leaves the state as it was: back to its dialog.
	 */
	public void run() {
		MainMIDlet.instance.WebRequest(playerName);
		if (state == 4) state = 0;
		if (state == 5) state = 3;
	}
}
