package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad shown over a new game. OK or a tap opens its link; the right soft key or
 * the back-button corner closes it to the game.
 */
public class FullScreenAd {

	private int screenW 		= 	Constants.CANVAS_WIDTH;
	private int screenH 	= 	Constants.CANVAS_HEIGHT;
	ApplicationMidlet AppMidlet;
	Image img;

	public FullScreenAd(ApplicationMidlet appMidlet)
	{
		AppMidlet = appMidlet;
	}

	public void LoadImages(int w,int h)
	{
		try {
			img = LoadingCanvas.scaleImage(Image.createImage("/res/fullscreen_add.png"), w, h);
		} catch (Exception e) {
		}
	}

	public void DrawFullScreenAd(Graphics g)
	{
		g.drawImage(img, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
	}

	public void keyPressed(int keyCode)
	{
		if (keyCode == -5) // canvas key OK
		{
			AppMidlet.MC.openURl();
		}
		else if (keyCode == -7) // canvas key RIGHT soft
		{
			GameCanvas.CurrentScreen = GameCanvas.GScreen;
		}
	}

	public void pointerReleased(int x,int y)
	{
		if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight()))
		{
			GameCanvas.CurrentScreen = GameCanvas.GScreen;
		}
		else
		{
			AppMidlet.MC.openURl();
		}
	}
}
