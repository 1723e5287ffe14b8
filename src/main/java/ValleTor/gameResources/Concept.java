/*
 * Builds and drives the game objects: one Pointer, six Coins, one Background per GameCanvas layer
 * and four Enemies, each with a timer started as it is created. resetItems places the coins and
 * enemies and starts the AnimateTime clock. draw paints the scene in layer order and runs the
 * collision tests that raise the score or end the game.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

/*
 *This is a concept controller, handles all the moving characters runnning in the game
 *
 */
public class Concept {

	private int screenW 		= 	Constants.CANVAS_WIDTH; 
	private int screenH 	= 	Constants.CANVAS_HEIGHT;

	public Pointer objPointer;

	public GameCanvas GC ;
	ApplicationMidlet AppMidlet;
	
	int maxCoins = 6;
	int maxEnemy = 4;
	Coins [] coin;
	Background gameBackground[];
	Enemy enemy[];
	Timer timer;
	int Animationtime 		= 100;
	/**
	 * Tick count for AnimateTime; resetItems sets it back to 1, so the speed-up cycle restarts.
	 */
	int time = 1;
	
	public Concept (GameCanvas GC, ApplicationMidlet appMidlet)
	{
		this.AppMidlet = appMidlet;
		this.GC = GC;
		//****** Pointer object creation *********//
		objPointer = new Pointer();
		objPointer.startTimer();
        
		coin = new Coins[maxCoins];
		for(int count = 0; count < maxCoins; count++)
		{
			// Index 0 gets frame 1, index 1 gets frame 0, and so on, so neighbouring coins show
			// different frames.
			if ((count+1)%2 == 0)
			{
				coin[count] = new Coins(GameCanvas.imgCoin,0);
			}
			else
			{
				coin[count] = new Coins(GameCanvas.imgCoin,1);
			}
		}
		gameBackground = new Background[GameCanvas.maxBg];
		for(int count = 0; count < GameCanvas.maxBg; count++)
		{
			// Layer n scrolls n + 1 pixels per tick: layer 0 moves 1 pixel, layer 1 moves 2 and
			// layer 2 moves 3.
			gameBackground[count] = new Background(GameCanvas.imgBackground[count],count+1);
		}
	
		enemy = new Enemy[maxEnemy];
		for(int count = 0; count < maxEnemy; count++)
		{
			if ((count+1)%2 == 0)
			{
				enemy[count] = new Enemy(GameCanvas.imgEnemy_1);
			}
			else
			{
				enemy[count] = new Enemy(GameCanvas.imgEnemy_2);
			}
		}
	}
	
	public void resetItems()
	{
		time = 1;
		objPointer.resetItems();
		
        checkLevel();

        //**************creating and Setting the Coins************//
       
		int[] tempX = new int[maxCoins];
		int[] tempY = new int[maxCoins];
   		// One call per array gives six distinct X values and six distinct Y values.
   		tempX =	coin[0].ExactRandom_forX(tempX);
   		tempY =	coin[0].ExactRandom_forY(tempY);
   		for(int index=0; index<maxCoins;index++)
   		{
   			coin[index].resetItems(tempX[index], tempY[index]);
   		}

   		//**************creating and Setting the Enemy************//
       
   		tempX =	enemy[0].ExactRandom_forX(tempX);
   		// tempX and tempY still hold the coin values, which ExactRandom treats as taken, so enemy
   		// coordinates differ from the coin ones. Only the first maxEnemy entries are used.
   		tempY =	enemy[0].ExactRandom_forY(tempY);
   		for(int index=0; index<maxEnemy;index++)
   		{
   			enemy[index].resetItems(tempX[index], tempY[index]);
   		}
      /**************starting the time line************/
		
		startTimer();
	}

	void checkLevel()
	{
	}
	   
	/********************
	 *   Creates sprite.
	 ***********************/
	public void createSprite()
	{
		objPointer.createSprite();

	}
	/********************
	 *  Draws the scene and handles the collisions
	 ***********************/
	public void draw(Graphics g)
	{		
		// Layers 0 and 1 are painted behind the player, coins and enemies, and layer 2 is painted
		// last, on top, so GameCanvas.maxBg must be at least 3.
		gameBackground[0].drawRoad(g);
		gameBackground[1].drawRoad(g);
		objPointer.draw(g);

		for(int count = 0; count < maxCoins; count++)
		{
			coin[count].draw(g);
			
			// A pixel-level test. The coin is only flagged and counted once here, and is respawned on
			// its next timer tick.
			if(!coin[count].collision && coin[count].spriteObj.collidesWith(objPointer.spritePointer,true))
			{
				coin[count].collision = true;
				GameCanvas.score ++;
			}

		}
		for(int count = 0; count < maxEnemy; count++)
		{
			enemy[count].draw(g);
			
			// gameOver is called on every draw for as long as the overlap lasts.
			if(enemy[count].spriteObj.collidesWith(objPointer.spritePointer,true))
			{
				GC.gameOver();
			}

		}
		
		gameBackground[2].drawRoad(g);


	}
	
	public void startTimer()
	{
        // The null check lets resetItems run again without adding a second clock. Ticks start
        // after 500 ms and repeat every 100 ms.
        if (timer == null) 
        {
        	timer = new Timer();
        	timer.schedule(new AnimateTime(this), 500, Animationtime);
        }
	}
}
