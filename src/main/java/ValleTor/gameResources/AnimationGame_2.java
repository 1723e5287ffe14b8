package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationGame_2 extends TimerTask{
	  Coins lc=null;
	    public AnimationGame_2(Coins lc) {
	        this.lc=lc;
           }
	    /**
	     * Runs on the Timer's own thread; Coins.accelerate checks the game state itself.
	     */
	    public void run() {
     	     lc.accelerate();
	     }
}
