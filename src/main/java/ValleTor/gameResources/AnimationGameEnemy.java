/*
 * Timer task that moves one enemy each tick by calling its accelerate; Enemy schedules it every
 * 100 ms.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationGameEnemy extends TimerTask{
	  Enemy lc=null;
	    public AnimationGameEnemy(Enemy lc) {
	        this.lc=lc;
           }
	    public void run() {
     	     lc.accelerate();
	     }
}
