/*
 * Draws the result and high-score screens, choosing the view from the state value inherited from
 * Panel. The constructor passes the HighScores object's canvas and key queue to Panel, and keeps
 * the HighScores object for its font, soft keys and name-entry drawing. Each render clears the
 * screen and calls GameCanvas.updateFrame through refresh. It then draws one view: a dialog, a
 * status line, the top-four table, or a three- or nine-letter name entry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ResultScreen extends Panel {
 
	public HighScores highScores = null;
	
	public ResultScreen(HighScores highScores, int score,  long time,String title) {
		super(highScores.canvas, highScores.input, score, time, title);
		this.highScores = highScores;
	}
	
	
	
    private final void drawTop4(Graphics g) {

        FontRenderer font = this.highScores.canvas.getFont();
        font.drawTextBox(g, Layout.topTitle, 0, 0, 176, 52, Graphics.HCENTER | Graphics.VCENTER);
        font.drawString(g, "TOP4", 44, 52, Graphics.HCENTER | Graphics.TOP);

        
	        font.drawString(g,  Layout.nameHeader,  88, 52, Graphics.HCENTER | Graphics.TOP);
	        font.drawString(g, Layout.scoreHeader, 132, 52, Graphics.HCENTER | Graphics.TOP);

        int n = 1;
        // Rows sit 20 pixels apart below the header at y 52, so place 1 is drawn at y 72 and place
        // 4 at y 132.
        while (n <= 4) {
            {
                font.drawString(g, Integer.toString(n), 44, 52 + 20 * n, Graphics.HCENTER | Graphics.TOP);
                // Column 0 of scoreTable holds the name and column 1 holds the score as text. The
                // score is parsed with Integer.parseInt, and nothing here catches the
                // NumberFormatException that a non-numeric entry would raise.
                font.drawString(g, scoreTable[n - 1][0], 88, 52 + 20 * n, Graphics.HCENTER | Graphics.TOP);

                // The whole score is shown, as in the player's own row.
                font.drawString(g, "" + Integer.parseInt(scoreTable[n-1][1]), 132, 52 + 20 * n, Graphics.HCENTER | Graphics.TOP);
            }

            n++;
        }
        
        // player's own entry when it is outside the listed places
        if (this.rank != 0 && this.rank > 4) {
        	 
            // When the player ranks below fourth, an ellipsis row at y 152 separates the table
            // from the player's own row at y 172.
            font.drawString(g, ". . . . .", 88, 152, Graphics.HCENTER | Graphics.TOP);
            font.drawString(g, String.valueOf(rank), 44, 172, Graphics.TOP | Graphics.RIGHT);
            font.drawString(g, String.valueOf(playerName), 88, 172, Graphics.TOP | Graphics.LEFT);
            font.drawString(g, "" + this.playerScore, 132, 172, Graphics.HCENTER | Graphics.TOP);
        }
        
        // Places the back key flush with the bottom-right corner of a 176 by 208 area.
        this.highScores.canvas.drawBackKey(g, 176 - this.highScores.canvas.getSoftKeyWidth(), 208 - this.highScores.canvas.getSoftKeyHeight());
    }
    
	public final void render(Graphics g) {
		
		// Fills well past the 176 by 208 area with color 0, so nothing from the previous frame
		// remains.
		ImageDrawer.fillRect(g, 0, 0, 500, 500, 0);		
		
		refresh(g);
		
		switch (this.state) {
		case 0:
		case 3:
			ImageDrawer.drawDialog(g, GameCanvas.messageSkin, Layout.waitMessage , Layout.okLabel, Layout.backLabel,
                    -1, 0);
			break;
		case 4:
		case 5:
		case 6:
			drawCenteredText(g, Layout.statusMessage);
	            break;
		case 7:
			drawTop4(g);
			break;
		case 8:
			ImageDrawer.drawDialog(g, GameCanvas.messageSkin, Layout.doneMessage , Layout.okLabel, Layout.backLabel,
                    -1, 8);
			break;
		case 9:
			// State 9 draws three letters and state 10 draws nine, each with its own cursor
			// position.
			this.highScores.drawNarrowEntry(g, 
                    this.narrowChars, this.score, this.time, this.narrowCursor,Layout.narrowEntryTitle);
			break;
		case 10:
			   this.highScores.drawWideEntry(g, 
	                    this.wideChars, this.score, this.time, this.wideCursor, Layout.wideEntryTitle);
			break;
		}
        
	}
	
	 private final void drawCenteredText(Graphics g, String text) {
	        FontRenderer font = this.highScores.canvas.getFont();
	        
            font.drawString(g, text, 88, 88, Graphics.HCENTER | Graphics.TOP);
            
	    }
	
	public final void refresh(Graphics g) {
		
		GameCanvas.updateFrame();
		
	}
	 
}
