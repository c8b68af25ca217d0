package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageDrawer {

	public static final void fillRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	/**
	 * The skin centred on the 176x208 layout, moved by dx and dy, the text inside it and the two
	 * soft-key labels in the bottom corners.
	 */
	public static final void drawDialog(Graphics g, Image skin, String text, String leftLabel, String rightLabel,
			int dx, int dy) {
		g.drawImage(skin, 88 + dx, 104 + dy, Graphics.HCENTER | Graphics.VCENTER);
		// The text wraps to the skin's width less 4 pixels a side and is centred in the skin's
		// height.
		GameCanvas.font.drawTextBox(g, text, 88 + dx - skin.getWidth() / 2 + 4, 104 + dy - skin.getHeight() / 2,
				skin.getWidth() - 8, skin.getHeight(), Graphics.HCENTER | Graphics.VCENTER);
		// The soft keys keep to the screen corners; dx and dy do not move them.
		drawSoftKey(g, leftLabel, 0, 208 - GameCanvas.SOFT_KEY_HEIGHT);
		drawSoftKey(g, rightLabel, 176 - GameCanvas.SOFT_KEY_WIDTH, 208 - GameCanvas.SOFT_KEY_HEIGHT);
	}

	public static final void drawSoftKey(Graphics g, String label, int x, int y) {
		fillRect(g, x, y, GameCanvas.SOFT_KEY_WIDTH, GameCanvas.SOFT_KEY_HEIGHT, 0x203080);
		// A key at (128, 190) has its label centred on (152, 199).
		GameCanvas.font.drawString(g, label, x + GameCanvas.SOFT_KEY_WIDTH / 2, y + GameCanvas.SOFT_KEY_HEIGHT / 2,
				Graphics.HCENTER | Graphics.VCENTER);
	}
}
