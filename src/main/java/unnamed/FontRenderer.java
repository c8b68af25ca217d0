package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws white text in the phone's small bold font. Anchors are the MIDP ones, VCENTER included.
 */
public final class FontRenderer {

	public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public final void drawString(Graphics g, String text, int x, int y, int anchor) {
		// HCENTER is checked before RIGHT, so an anchor holding both is centred.
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= font.stringWidth(text) / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= font.stringWidth(text);
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.getHeight() / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= font.getHeight();
		}
		g.setFont(font);
		g.setColor(0xFFFFFF);
		// MIDP rejects VCENTER for text, so each anchor becomes an offset and the text is drawn
		// from its top left.
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Starts a new line at each '^' and wraps the rest at spaces to the box width. VCENTER centres
	 * the lines in the box, otherwise they start at its top. Returns the height of the lines.
	 */
	public final int drawTextBox(Graphics g, String text, int x, int y, int w, int h, int anchor) {
		Vector lines = new Vector();
		int start = 0;
		// With "<=", empty text or a trailing '^' still adds one empty line.
		while (start <= text.length()) {
			int end = text.indexOf('^', start);
			if (end < 0) end = text.length();
			String line = text.substring(start, end).trim();
			// Splits off the longest part before a space that fits.
			while (font.stringWidth(line) > w) {
				int cut = line.lastIndexOf(' ');
				while (cut > 0 && font.stringWidth(line.substring(0, cut)) > w) {
					cut = line.lastIndexOf(' ', cut - 1);
				}
				if (cut <= 0) {
					// one word wider than the box: break it
					cut = line.length() - 1;
					while (cut > 1 && font.stringWidth(line.substring(0, cut)) > w) cut--;
				}
				lines.addElement(line.substring(0, cut));
				line = line.substring(cut).trim();
			}
			lines.addElement(line);
			start = end + 1;
		}
		int lineHeight = font.getHeight();
		int height = lines.size() * lineHeight;
		// E.g. three 14-pixel lines in a 160-high box start 59 pixels down.
		if ((anchor & Graphics.VCENTER) != 0) y += (h - height) / 2;
		// Only horizontal bits reach drawString; x moves to the box's centre or right edge.
		int align = anchor & (Graphics.HCENTER | Graphics.RIGHT);
		x += align == Graphics.HCENTER ? w / 2 : align == Graphics.RIGHT ? w : 0;
		for (int i = 0; i < lines.size(); i++) {
			drawString(g, (String) lines.elementAt(i), x, y + i * lineHeight, align);
		}
		return height;
	}
}
