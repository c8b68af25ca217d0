/*
 * Runs the game as a MIDlet. The constructor builds one GameCanvas and stores itself in the static
 * instance field. The first startApp shows and starts that canvas; later startApp and pauseApp
 * calls only forward to the canvas's showNotify and hideNotify. changeCanvas_TOP must be called
 * with run true before run false: entering top mode saves the canvas gameState, and leaving writes
 * it back, so an unpaired exit resets gameState to 0.
 */
package Default;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

public class MainMIDlet extends MIDlet implements CommandListener{
	public static MainMIDlet instance;
	public static boolean running=true;
	private boolean firstStart = true;
	public static boolean isCanUpLoad=true;
	/**
	 * Holds the game state captured on entering top mode, which is restored on leaving it; it is 0
	 * until the first entry.
	 */
	private byte savedState = 0;
	public GameCanvas gamecanvas;
	public boolean isTop_run = false;
	public static final int act_DownLoad = 0;
	public static final int act_UpLoad = 1;

	/**
	 * changeCanvas_TOP sets this to 1 for a download request and to 0 for an upload request.
	 */
	public static byte UD =1;
	public static String url = null;
	public MainMIDlet() {
		instance = this;
		
		gamecanvas =new GameCanvas(this);
		
		if(url == null) url="0";
	}
	 
	public void changeCanvas_TOP(boolean run,int act){
		isTop_run = run;
		if(isTop_run){
        	GameCanvas.prepareTopMode();
        	 gamecanvas.setPanel(null);
        	 if(GameCanvas.messageSkin==null) GameCanvas.loadMessageSkin();
        	switch (act) {
        	 
			case act_DownLoad:
				 System.out.println("HS Down");
				UD = 1;
				savedState=GameCanvas.gameState;
				break;

			case act_UpLoad:
				 System.out.println("HS Up");
				UD = 0;
				savedState=GameCanvas.gameState;
				break;
			default:
				break;
			}
		}else {
		     gamecanvas.restoreFromTopMode();
		     System.gc();
		     // Leaving top mode turns uploads off until something sets isCanUpLoad back to true.
		     isCanUpLoad = false;
		     GameCanvas.gameState=savedState;
		}
	}
	public void pauseApp() {
		gamecanvas.hideNotify();
	}

	public void startApp() {
		if (firstStart){
			Display.getDisplay(this).setCurrent(gamecanvas);
			gamecanvas.start();
			firstStart = false;
			
		} else{
			
			gamecanvas.showNotify();
			
		}
		
	}

	public void exit() {
		System.gc();
		Display.getDisplay(this).setCurrent(null);
		destroyApp(true);
	}
	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}
	/**
	 * A missing property or any exception gives "0", so callers never get null.
	 */
	public String get_JAD_Property(String propertyName)
	{
		String value=null; 
		try
		{
			value = getAppProperty(propertyName);
		
		if (value == null)
		{
			
				value= "0";
			
		}
		}
		catch (Exception e)
		{
			value = "0";
			e.printStackTrace();
		}
		return value;
	}
	
		
	public void getURL()
	{
		try{
			if(url==null) url = "0";
		} catch (Exception e)
		{
			url = "0";
			e.printStackTrace();
		}
		

		System.out.println("URL = "+url);
	}
	/**
	 * The received text is not used; the call only notifies the canvas, and any exception is
	 * printed.
	 */
	public void WebRequest(String recived)
	{
		
		try
		{
			 gamecanvas.onWebRequest();
			 return;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public void commandAction(Command command, Displayable displayable) {
		
	}
	
	
	
	
}
