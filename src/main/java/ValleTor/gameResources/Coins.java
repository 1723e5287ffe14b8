/*
 * Models one coin that drifts from right to left on its own 100 ms timer. Concept calls resetItems
 * with a start point and then calls draw each frame. The timer calls accelerate, which moves the
 * coin dx pixels left. Once the coin has left the screen or been collected, accelerate respawns it
 * at a random point past the right edge. dx and dy are static, so all coins share one speed, which
 * AnimateTime raises over time.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coins {

	Sprite spriteObj;
	int screenW 		= 	Constants.CANVAS_WIDTH; 
	int screenH 	= 	Constants.CANVAS_HEIGHT;
	
	int MaxRow					= 	0;
	int MaxCol					= 	0;
	
	public int faceX    				= 0;
	public int faceY    				= 0;
	
	
	GameCanvas GC;
	Timer AnimationTimer;
	Timer objectAnimation;
	
	public int X[];
	public int Y[];
	
	public static int maxLetters = 1;
	/**
	 * Shared by all coins: resetItems sets it to 5 and AnimateTime adds one every 100 of its
	 * ticks.
	 */
	public static int dx 	= 3;
	public static int dy	= 1;
	
	int timeSpeed 			= 100; // in milliseconds
	Concept CO;
	public boolean flag 				= false;
	int frameNo;
	int type;
	Image img;
	/**
	 * Set by Concept.draw when the player touches the coin and cleared by set when the coin
	 * respawns.
	 */
	public boolean collision;
	
	public Coins(Image img,int f) 
	{
		frameNo = f;
		this.img = img;
		createSprite();
		startTimer();
	}
	/******************** 
	 * It is to reset all variables
	 * 
	 ***********************/
	void resetItems(int x,int y)
	{
		// set inside resetSprite_1 picks a random spot, but the given x and y overwrite it. The
		// speed reset affects every coin, since dx and dy are static.
		resetSprite_1();
		dy = 10;
		dx=5;
		X[0]=x;
		Y[0]=y;
	}
	void resetSprite_1(){
		X= new int[1];
		Y= new int[1];
		set(X,Y);
	}

	/********************
	 *   Create sprite of the coin
	 ***********************/
	public void createSprite()
	{
		// Each frame is half the image width, so the sheet holds two frames, which animate toggles
		// between.
		spriteObj			=		new Sprite(img, img.getWidth()/2, img.getHeight());
	}

	/********************
	 *  Draw the coin
	 ***********************/
	public void draw(Graphics g)
	{
		for(int mi=0; mi<1;mi++)
		{
			spriteObj.setFrame(frameNo);
			spriteObj.setPosition(X[mi], Y[mi]);
			spriteObj.paint(g);
		}
	}
	/**********************************
	 * Change coordinate and direction
	 * ******************************/
	void accelerate(){
		// X and Y are null until resetItems runs, so it must be called before the state becomes
		// GAME_RESUME.
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		 {
			for(int mi=0; mi<1;mi++)
			{
				if(type==2){
					if((Y[mi])<0){
						dy = -dy;
					}
					if((Y[mi] )> screenH)
	                {
						dy=  -1*dy;
	                }
				}
				else if(type==0){
					if((Y[mi])<0){
						dy = -dy;
					}
					if((Y[mi])  > screenH)
					{
						dy = -dy;
					}
				}
				X[mi]=X[mi]-dx;
				// Example: with a 20-pixel frame, X = -24 gives -24 + 20 + 3 = -1, so the coin is
				// respawned.
				if((X[mi] + spriteObj.getWidth() + 3 < 0)||collision)
				{
					set(X,Y);
				}
				
			}
			
			
		 }
		
	}
	void animate(){
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		 {
			frameNo=frameNo+1;
			if(frameNo>1){
				frameNo=0;
			}
		 }
	}
	
	/********************
	 *  set new random coordinates and clear the collision flag
	 ***********************/
	 void  set(int[] x,int[] y)
	 {
		collision = false;
		 int[] d=new int[1];
		 d=ExactRandom_forY(d);
		 Y[0]=d[0];
		 d=ExactRandom_forX(d);
		 X[0]=d[0];
	 }
	
	
	
	/********************
	 *  Starting time for animation
	 ***********************/
	public void startTimer()
	{
        if (AnimationTimer == null) 
        {
        	AnimationTimer = new Timer();
        	AnimationTimer.schedule(new AnimationGameCoins(this), 1500, timeSpeed);
        }
	}
	
	public  int[] ExactRandom_forY(int[] a)
	 {
		 int i=0;
		 
		 // Every value lies in [minY, maxY]: 50 to 230 for screenH 320, no ads offset and a
		 // 20-pixel frame.
		 int minY=50-GameCanvas.AdsHeightDisplacement;
		 int maxY=screenH-50+GameCanvas.AdsHeightDisplacement-spriteObj.getHeight()-spriteObj.getHeight();
		 
		 boolean UnfilledArray=true;
		 boolean Found=false;
		 while(UnfilledArray)
		 {
			 int RandomNumber=randam(minY,maxY+1);
			 
			 for(int j=0;j<a.length;j++)
			 {
				 
				 // Every slot is checked, unfilled ones included, so a draw equal to an old value
				 // is rejected too. The range must hold enough distinct values, or the loop never
				 // ends.
				 if (a[j]==RandomNumber)
				 {
					 Found=true;
						 
					 break;
				 }
			 }
			 
			 if (Found)
			 {
				 Found=false;
				 continue;
			 }
			 else
			 {
				 a[i]=RandomNumber;
				 i++;
			 }
			 if(i>a.length-1)
			 {
				 UnfilledArray=false;
			 }  
		 }
		
		 return a;
		 }
	
	public int[] ExactRandom_forX(int[] a)
	 {
		 int i=0;
		 boolean UnfilledArray=true;
		 boolean Found=false;
		 while(UnfilledArray)
		 {
			 // Example: screenW 240 and a 20-pixel frame give 240 to 439, so a new coin starts
			 // just past the right edge.
			 int RandomNumber=randam(screenW,2*(screenW-spriteObj.getWidth()));
			 
			 for(int j=0;j<a.length;j++)
			 {
				 
				 if (a[j]==RandomNumber)
				 {
					 Found=true;
						 
					 break;
				 }
			 }
			 
			 if (Found)
			 {
				 Found=false;
				 continue;
			 }
			 else
			 {
				 a[i]=RandomNumber;
				 i++;
				 
			 }
			 if(i>a.length-1)
			 {
				 UnfilledArray=false;
			 }  
		 }
		
		 return a;
		 }
	 public static int randam(int st,int end)
	    {
	        Random random = new Random();
	        int no = Math.abs(random.nextInt());

	        // The result lies in [st, end - 1]; end must be greater than st, or the modulo divides
	        // by zero.
	        return st+(no%(end-st));
	    }
}
