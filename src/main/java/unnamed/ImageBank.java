/*
 * Holds the game's images in static fields and loads them from PNG resources by state number,
 * keeping them until unloadAll clears them. loadForLevel works in two passes: the first loads
 * images specific to the state, and the second loads a shared logo for the menu states, but only
 * when logo is null. A failed load leaves its field null instead of throwing, so drawing code sees
 * null for any missing resource.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageBank {
	
  
	
	public static Image logo = null;
	public static Image logo1=null;
	public static Image mapImage=null;
	public static Image topImage=null;
	public static Image bottomImage=null;

	public static Image[] chickenImages=null;
	public static Image[] itemImages=null;
	public static Image[] spareImages=null;
	public static Image[] backImages=null;
	public static Image warImage=null;
	public static Image interfaceImage=null;
	public static Image starImage=null;
	public static Image cursorImage=null;
	public static Image copyrightImage=null;
	public static Image[] secondaryImages=null;
	public static Image[] extraImages=null;
	
	/**
	 * Adds a leading slash and a ".png" suffix, so "map3" reads the resource /map3.png; any
	 * exception is printed and null is returned.
	 */
	public static final Image loadImage(String imageName)
    {
        Image im = null;
        try
        {
        	im=Image.createImage("/"+imageName+".png");
            
        }
        catch(Exception e)
        {
    		
            System.out.println("loadImg err0:" + imageName+":"+e);

        }
        return im;
    }
    
	
    
	public static final void loadForLevel(byte state) {
		
		switch(state){
        case 0:
        	logo = loadImage("LQ");
        	break;
        case 2:
        	copyrightImage = loadImage("CopyRight");
        	logo = loadImage("logo");
        	logo1=loadImage("logo1");
        	// Only two of the three slots are filled here, and slot 1 shares slot 0's image; slot
        	// 2 stays null in this state.
        	chickenImages = new Image[3];
        	chickenImages[0] = loadImage("chicken");
        	chickenImages[1] = chickenImages[0];
        	break;
        case 7:
        	backImages = new Image[2];
        	backImages[0] = loadImage("back0");  
        	backImages[1] = loadImage("back1");
        	interfaceImage = loadImage("Interface2");
        	starImage = loadImage("star");
        	cursorImage = loadImage("cursor");
            break;
        case 12:
        case 13:
        	// The map file number is one more than mapIndex, so mapIndex 0 loads /map1.png.
        	mapImage=loadImage("map"+(GameCanvas.mapIndex+1));
        	
        	chickenImages = new Image[3];
             chickenImages[0] = loadImage("chicken");
             chickenImages[1] = chickenImages[0];
             chickenImages[2] = loadImage("chicken3");
             topImage=loadImage(GameCanvas.getImageName(0));
             bottomImage=loadImage(GameCanvas.getImageName(1));
        	
             // Both branches load the same item image, so states 12 and 13 get identical item
             // sets; slot 1 holds the coin.
             itemImages = new Image[2];
             if (state == 12) {
            	 itemImages[0] = loadImage("item2");
             } else {
            	 itemImages[0] = loadImage("item2");
             }
            
             itemImages[1] = loadImage("coin");
             
        	
        break;
		default:
			break;
		}

		// shared images for the menu screens
		switch(state){
        // State 11 has no break, so it falls through to the logo check below.
        case 11:
        	   warImage = loadImage("war");
        	   interfaceImage = loadImage("Interface2");
        	   backImages = new Image[2];
        	   backImages[0] = loadImage("back0");
        	   backImages[1] = loadImage("back1");
        	   
        	   
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 16:
        case 17:
        // Because this check skips loading when logo is already set, a logo left from state 0 (the
        // "LQ" image) stays in place unless unloadAll has run first.
        if (logo == null){
        	logo = loadImage("logo");      	
        }
        	break;
		default:
			break;
        		
		}
                 
}
	
	

	/**
	 * Nulls each array slot before dropping the array itself, so any other holder of the same
	 * array also loses the images; it then requests garbage collection.
	 */
	public static final void unloadAll(){
		logo = null;
		logo1=null;
		mapImage=null;
		topImage=null;
		bottomImage=null;
	
		if(chickenImages!=null){
			for(int i = 0; i < chickenImages.length; i++)
		        chickenImages[i] = null;
		}
		chickenImages = null;
		if(itemImages!=null){
			for(int i = 0; i < itemImages.length; i++)
		        itemImages[i] = null;
		}
		itemImages = null;
		
		if(spareImages!=null){
			for(int i = 0; i < spareImages.length; i++)
		        spareImages[i] = null;
		}
		spareImages = null;
		
		if(backImages!=null){
			for(int i = 0; i < backImages.length; i++)
		        backImages[i] = null;
		}
		backImages = null;
		
		warImage=null;
		interfaceImage=null;
		starImage=null;
		cursorImage=null;
		copyrightImage=null;
		
		if(secondaryImages!=null){
			for(int i = 0; i < secondaryImages.length; i++)
		        secondaryImages[i] = null;
		}
		secondaryImages = null;
		
		if(extraImages!=null){
			for(int i = 0; i < extraImages.length; i++)
		        extraImages[i] = null;
		}
		extraImages = null;
		System.gc();
	}
	

}
