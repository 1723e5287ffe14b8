/*
 * Timer task that moves one coin each tick by calling its accelerate; Coins schedules it every 100
 * ms.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationGameCoins extends TimerTask{
	  Coins lc=null;
	    public AnimationGameCoins(Coins lc) {
	        this.lc=lc;
           }
	    public void run() {
     	     lc.accelerate();
	     }
}
