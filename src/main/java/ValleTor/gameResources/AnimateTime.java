/*
 * Counts ticks in Concept.time while the game is resumed; when the count reaches 100 it restarts
 * from zero and adds one pixel to the coin and enemy steps that all of them share.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimateTime extends TimerTask{
	  Concept con;
	  int sheepTimeLeft;
	    public AnimateTime(Concept con) {
	        this.con=con;
	        sheepTimeLeft=1000/con.time;
	    }
	    public void run() {
	        if (GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME) {
	            con.time++;
	            // every 100 ticks the coins and enemies speed up
	            if((con.time)%100==0){
	                con.time=0;
	            		Coins.dx++;
	            		Enemy.dx++;
	            }
	     }
	    }
}
