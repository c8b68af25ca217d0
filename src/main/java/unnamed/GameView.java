package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What HighScores and the panels need of the screen that shows them.
 */
public interface GameView {

	public FontRenderer getFont();

	/**
	 * Canvas supplies this; Panel picks its narrow or wide name entry by it.
	 */
	public int getWidth();

	public int getSoftKeyWidth();

	public int getSoftKeyHeight();

	public void drawLeftKey(Graphics g, int x, int y);

	public void drawRightKey(Graphics g, int x, int y);

	public void drawBackKey(Graphics g, int x, int y);

	public void showResult();
}
