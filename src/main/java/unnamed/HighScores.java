package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

public final class HighScores {
	
	public ResultScreen result = null;
	public GameView canvas = null;
	public int score;
	public long time;

	public static final char keyboard[][] = {
			 
			{'A', 'B', 'C'},
            {'D', 'E', 'F'},
            {'G', 'H', 'I'},
            {'J', 'K','L'},
            {'M', 'N', '?', 'O'},
            {'P', 'Q', 'R', 'S', },
            {'T', 'U', 'V'},
            {'W', 'X', 'Y', 'Z'}}; 
	
    public int[] scores;
    
    public int row;
    
    public int col;
    
    public char currentChar;
    
    public int insertIndex;
    
    public StringBuffer nameBuffer;
    
    public String[] names;
    
    public String title;
    
    public KeyQueue input;
    
    public HighScores(GameView canvas) {
    	
    	this.canvas=canvas;
        this.input = new KeyQueue();
        
        this.scores = new int[4];
        
        this.names = new String[4];
        
    }
    
    public final void handleInput() { 
    	
        this.scores[this.insertIndex] = this.score;
        
        while (this.input.hasKeys) {
            
        	char key = this.input.nextKey();
            
        	if (this.input.keyState == 0) {
                
        	// digits 2-9 pick a keyboard row; the same digit again cycles through its letters
        	if (key >= '2' && key <= '9'){
        		int num= key - '2';
        		
                if (num != this.row) {
                    this.col = 0;
                    this.row = num;
                }
                else {
                    this.col = wrapIndex(this.col, keyboard[this.row].length);
                }
            }
        	
        	else if (key == '\0' || key == '\u0002') {
        		
                this.nameBuffer.append(this.currentChar);
                
                this.names[this.insertIndex] = this.nameBuffer.toString();
                
                saveScores();
                
                this.result = new ResultScreen(this, this.score, this.time,this.title);
                
                this.canvas.showResult();
                
            }
        	else if (key == '\u0001')
            {
                this.result = new ResultScreen(this, this.score, this.time,this.title);
                
                this.canvas.showResult();
            }
        	else if (key == '\u0005')
            {
                if (this.col > 0) {
                    --this.col;
                }
                else {
                    do {
                    	if (this.row > 0) {
                            --this.row;
                        }
                        else {
                            this.row = keyboard.length - 1;
                        }
                    }
                    while (keyboard[this.row].length == 0);
                    this.col = keyboard[this.row].length - 1;
                }
            }
        	else if (key == '\u0006')
            {
                if (this.col < keyboard[this.row].length - 1) {
                    ++this.col;
                }
                else {
                    do {
                        if (this.row < keyboard.length - 1) {
                            ++this.row;
                        }
                        else {
                            this.row = 0;
                        }
                    }
                    while (keyboard[this.row].length == 0);
                    this.col = 0;
                }
            }
            else if (key == '\u0004')
            {
                if (this.nameBuffer.length() < 7) {
                    this.nameBuffer.append(this.currentChar);
                }
            }
            else if (key == '\u0003')
            {
                if (this.nameBuffer.length() > 0) {
                	
                    findChar(this.nameBuffer.charAt(this.nameBuffer.length() - 1), keyboard);
                    
                    this.nameBuffer.deleteCharAt(this.nameBuffer.length() - 1);
                    
                }
            }
            
        	this.currentChar = keyboard[this.row][this.col];
        	   
            
            
        }
        }
        
    }

    private final int wrapIndex(int index, int length) {
    	int next = index + 1;
        if (next == length) {
            next = 0;
        }
        return next;
    }
    
    private final void findChar(final char letter, final char[][] array) {
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                if (array[i][j] == letter) {
                    this.row = i;
                    this.col = j;
                    return;
                }
            }
        }
    }
    
    private final void saveScores() {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            
            final DataOutputStream dataOutputStream = new DataOutputStream(bytes);
            
            final StringBuffer buffer = new StringBuffer();
            
            for (int i = 0; i < 4; ++i) {
                buffer.append(this.scores[i]);
                
                buffer.append("#");
                
                buffer.append(this.names[i]);
                
                buffer.append("#");
                
            }
            
            dataOutputStream.writeUTF(buffer.toString());
            
            RecordStorage.save("highscores", bytes);
            
            dataOutputStream.close();
            
        }
        catch (Exception ex) {
        }
    }
    
    public final boolean insertScore() {
        boolean placed = false;
        for (int i = 0; i < 4; i++) {
            if (this.score > 0 && this.score >= this.scores[i]) {
                placed = true;
                this.insertIndex = i;
                break;
            }
        }
        if (placed) {
            for (int i = 3; i > this.insertIndex; --i) {
                this.scores[i] = this.scores[i - 1];
                this.names[i] = this.names[i - 1];
            }
            this.scores[this.insertIndex] = 0;
            this.names[this.insertIndex] = "";
            return true;
        }
		return false;
    }
    
    public final void drawWideEntry(final Graphics g, final char[] letters, final int score, final long time, final int cursor,String label) {
    	
    	
        final FontRenderer font = this.canvas.getFont();
        font.drawString(g, label, 88, 74, Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[0], 36,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[1], 49,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[2], 62,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[3],  75,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[4], 88,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[5], 101,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[6], 114,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[7], 127,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[8], 140, 104 , Graphics.HCENTER | Graphics.TOP);
        
        font.drawString(g, "-", 49 + (cursor -1) * 13, 114, Graphics.HCENTER | Graphics.TOP);
        

        final int softKeyWidth = this.canvas.getSoftKeyWidth();
        
        final int softKeyHeight = this.canvas.getSoftKeyHeight();
       
        this.canvas.drawLeftKey(g, 0, 208 - softKeyHeight);
        
        this.canvas.drawRightKey(g, 176 - softKeyWidth, 208 - softKeyHeight);
    }
    
    public final void drawNarrowEntry(final Graphics g, final char[] letters, final int score, final long time, final int cursor,String label) {
       
    	
        final FontRenderer font = this.canvas.getFont();
        font.drawString(g, label, 88, 64, Graphics.HCENTER | Graphics.TOP);        
        font.drawString(g, "" + letters[0], 68,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[1], 88,  104 , Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "" + letters[2], 108,  104 , Graphics.HCENTER | Graphics.TOP);
        
        font.drawString(g, "-", 88 + (cursor -1) * 20, 114, Graphics.HCENTER | Graphics.TOP);
        

        this.canvas.drawLeftKey(g, 0, 208 - this.canvas.getSoftKeyHeight());
        
        this.canvas.drawRightKey(g, 176 - this.canvas.getSoftKeyWidth(), 208 - this.canvas.getSoftKeyHeight());
    }
    
}
