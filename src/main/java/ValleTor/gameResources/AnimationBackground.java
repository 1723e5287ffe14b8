package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationBackground extends TimerTask{
	  Background lc=null;
	    public AnimationBackground(Background lc) {
	        this.lc=lc;
           }
	    /**
	     * Runs on the Timer's own thread; Background.accelerate checks the game state itself.
	     */
	    public void run() {
     	     lc.accelerate();
	     }
}
