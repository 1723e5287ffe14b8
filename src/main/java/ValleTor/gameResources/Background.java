/*
 * Scrolls one background layer. Two sprites of the same image sit side by side, and a private
 * timer shifts both left by dx pixels every 100 ms while the game is resumed. When the first tile
 * has moved a screen width left, both are laid out again from x = 0, so the strip loops. Concept
 * paints each layer with drawRoad.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {

	Sprite spriteRoad[];
	int MaxBackground = 2;
	Timer AnimationTimer;
	public static int roadSpeed=20;
	int tunnel_Background_X[];
	int tunnel_Background_Y[];
	private int screenW 		= 	Constants.CANVAS_WIDTH; 
	private int screenH 	= 	Constants.CANVAS_HEIGHT;
	Image img;
	int dx;
	
	public Background(Image img,int dx) 
	{
		this.img = img;
		this.dx = dx;
		createSprite(img);
		setCoordinates();
		// Sprites and coordinates are set before the timer starts, since accelerate and drawRoad
		// index both arrays.
		startTimer();
	}
	
	public void createSprite(Image tempImg)
	{
		spriteRoad = new Sprite[MaxBackground];
		for (int count=0;count<MaxBackground;count++)
		{
			// Each sprite uses the whole image as its single frame.
			spriteRoad[count] = new Sprite(tempImg, tempImg.getWidth(), tempImg.getHeight());
		}
	}
	
	public void setCoordinates()
    {
        MaxBackground=2;
        tunnel_Background_X=new int[MaxBackground];
        tunnel_Background_Y=new int[MaxBackground];
        int temp_back=0;
        for (int count = 0;count<MaxBackground;count++)
        {
            // The tiles start at x = 0 and x = image width, both at y = 0.
            tunnel_Background_X[count]=temp_back;
            temp_back = temp_back + img.getWidth();
            tunnel_Background_Y[count]=0;
        }
    }
	
	public void drawRoad(Graphics g)
	{
		spriteRoad[0].setFrame(0);
		spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
		spriteRoad[0].paint(g);
	
		spriteRoad[1].setFrame(0);
		spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
		spriteRoad[1].paint(g);
	}
	
	public void startTimer()
	{
        if (AnimationTimer == null) 
        {
        	AnimationTimer = new Timer();
        	// The first shift comes after 100 ms and then every 100 ms; the null check keeps a
        	// second call from adding another timer.
        	AnimationTimer.schedule(new AnimationBackground(this), 100, 100);
        }
	}
	
	void accelerate(){
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		{
			for(int count = 0; count<MaxBackground; count++)
			{
				// Example: with dx 2 and a 240-pixel screen, tile 0 reaches -240 after 120 ticks,
				// about 12 seconds, and the layout restarts.
				tunnel_Background_X[count]=tunnel_Background_X[count]-dx;
	         }
			
			// once the first tile has scrolled off screen, lay the tiles out again
			if(tunnel_Background_X[0]<=-screenW)
	         {
	             int temp_back = 0;
	             for (int mi=0;mi<MaxBackground;mi++){
	                 tunnel_Background_X[mi] = temp_back;
	                 temp_back += img.getWidth();
	                 tunnel_Background_Y[mi] = 0 ;
	            }
	          }
		}
    }
}
