/*
 * Holds the player sprite and moves it. Key handlers only set the static STATE. The 10 ms
 * AnimationShip timer calls accelerate, which moves the sprite 3 pixels in that direction while
 * the game is resumed. accelerate clamps the sprite to the screen sides and to the band between
 * the top and bottom margins. pointerDragged instead jumps the sprite to a touch point inside that
 * band. Position and state are static, so every instance shares them.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image of the main hero of the game
 *
 */
public class Pointer
{
	
	private Concept con;
	public Sprite spritePointer;
	private int screenW 		= 	Constants.CANVAS_WIDTH; 
	private int screenH 	= 	Constants.CANVAS_HEIGHT;
	
	public static int posX = 2;
	public static int posY = 2;
	
	public static final int GO_RIGHT 	= 1;
    public static final int GO_LEFT 	= 2;
    public static final int GO_UP 	= 3;
    public static final int GO_DOWN 		= 4;
    /**
     * 0 means no movement; keyReleased and resetItems both set it back to 0.
     */
    public static int STATE          = 0;
    public static final int dx 				= 3; 
	public static final int dy 				= 3;
	Timer AnimationTimer;
	ApplicationMidlet AppMidlet;
	int frameSequence[] = {0,1,2,3,4,5};
	/**
	 * Period of the movement timer in ms. AnimationShip also uses it to advance the sprite frame
	 * every 100 / time ticks, which is every 100 ms here.
	 */
	int time = 10;
	
	
	/**
	 * Resets the variables of pointer class
	 */
	public void resetItems()
	{
		// Centres one frame: screenW 240 and a 128-pixel sheet (32-pixel frames) give 104.
		posX 		= 	screenW/2 -GameCanvas.imgPlayer.getWidth()/8; 
		// Places the sprite's top edge at the vertical midpoint of the screen.
		posY 		=	screenH/2;
		
		STATE		=	0;
		
	}
	
	
	/*
	 * To vibrate the phone.
	 */
	 void vibratePhone() 
     {
             // Vibrates the device for 20 ms.
             Display.getDisplay(AppMidlet).vibrate(20);
     }
	
	 /**
	  * Creates a sprite of pointer and sets the frames
	  */
	public void createSprite()
			{
		 		// The sheet has four columns and two rows, so getWidth()/8 and getHeight()/4 below
		 		// are each half a frame.
		 		spritePointer			=		new Sprite(GameCanvas.imgPlayer, GameCanvas.imgPlayer.getWidth()/4, GameCanvas.imgPlayer.getHeight()/2);
		 	spritePointer.setFrameSequence(frameSequence);
			}
	 
	
	/**
	 * Draws the sprite of the pointer
	 */
	public void draw(Graphics g)
			{
		 	spritePointer.setPosition(posX, posY);
		 	spritePointer.paint(g);
			}
	 
		
	/**
	 * Updates the location
	 */
	public void goLeft() 
		{
			STATE = GO_LEFT;
		}
	
	public void goRight() 
		{
			STATE = GO_RIGHT;
		}
	public void goUp() 
		{
			STATE = GO_UP;
		}
	public void goDown() 
		{
			STATE = GO_DOWN;
		}
	
    public void keyReleased() 
    {
    	STATE = 0;
    }
    
    
    public void startTimer()
	{
        if (AnimationTimer == null) 
        {
        	AnimationTimer = new Timer();
        	// The first tick comes after 1 ms. createSprite must run before GAME_RESUME, since
        	// each tick can call nextFrame on the sprite.
        	AnimationTimer.schedule(new AnimationShip(this), 1, time);
        }
	}
    
    void accelerate()
    {
	    if (GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
	    {
	    	if(STATE == GO_LEFT)
	    	{
	    		// Half a frame may pass the left edge; beyond that the sprite is held 2 pixels
	    		// inside the limit. Example: a 128-pixel sheet gives a limit of -16 and a reset to
	    		// -14.
	    		if(posX < -GameCanvas.imgPlayer.getWidth()/8)
		        {
		    		posX = 2 - GameCanvas.imgPlayer.getWidth()/8;
		        }
		        else
		        {
	                posX -= dx;
	        	}
	    	}
	    	else if(STATE == GO_RIGHT)
	    	{
		          
		        // Example: with screenW 240 and a 128-pixel sheet, posX above 224 snaps to 222.
		        if(posX+GameCanvas.imgPlayer.getWidth()/8 > screenW)
		        {
		        	posX = screenW-2-GameCanvas.imgPlayer.getWidth()/8;
		        }
		        else
		        {
	                posX += dx;
	        	}
	    	}
	    	else if(STATE == GO_UP)
	    	{
		        // The top limit is the 50-pixel margin less the ads offset, with half a frame
		        // allowed above it.
		        if(posY < 50-GameCanvas.AdsHeightDisplacement - GameCanvas.imgPlayer.getHeight()/4)
		        {
		        	posY = 50-GameCanvas.AdsHeightDisplacement+2 - GameCanvas.imgPlayer.getHeight()/4;
		        }
		        else
		        {
	        		posY -= dy;
	        	}
	    	}
	    	else if(STATE == GO_DOWN)
	    	{
		        if(posY +GameCanvas.imgPlayer.getHeight()/4 > screenH - 50 + GameCanvas.AdsHeightDisplacement)
		        {
		        	posY = screenH - 50 + GameCanvas.AdsHeightDisplacement -2 - GameCanvas.imgPlayer.getHeight()/4;
		        }
		        else
		        {
	        		posY += dy;
	        	}
	    	}
        }
    }
    void animate(){
    }
    public void pointerPressed(int x, int y){
    }
    public void pointerReleased(int x, int y){
    	}
    public void pointerDragged(int x, int y){
    	// A drag outside the band is ignored; inside it, the touch point becomes the sprite's
    	// top-left corner.
    	if(x>0 && x<screenW && y>50-GameCanvas.AdsHeightDisplacement && y<screenH-50+GameCanvas.AdsHeightDisplacement-GameCanvas.imgPlayer.getHeight()/4){
			posX = x;
	    	posY = y;		
		 }
    }

	
}
