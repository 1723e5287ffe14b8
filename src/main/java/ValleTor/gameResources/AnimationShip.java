package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

/**
 * Produce animation for players ship
 *
 */
class AnimationShip
extends TimerTask
{
    Pointer lc=null;
    int animateCount = 0;
    int animateCounter = 0;
    
    
    public AnimationShip(Pointer lc) 
    {
        this.lc=lc;
        // With Pointer.time 10 this is 10, so the frame advances every 10 ticks, or 100 ms. A time
        // above 100 gives 0, and then the frame never advances.
        animateCounter = 100/lc.time;
       }
    
    public void run() 
    {
    	if (GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
    	{
    		/*
    		 * Check the state and act accordingly
    		 */
    		lc.accelerate();
    		
    		
    		
    		/*
    		 * produce animation for pointer 
    		 */
    		animateCount ++;
    		if (animateCounter == animateCount)
    		{
	            animateCount = 0;
	            lc.spritePointer.nextFrame();
    		}
    	}
    }
}
