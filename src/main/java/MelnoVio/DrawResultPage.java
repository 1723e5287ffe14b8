package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The result page: the last score and the stored high score.
 */
public class DrawResultPage {

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    GameCanvas GC;
    ApplicationMidlet AppMidlet;
    double high;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
        this.GC = GC;
        this.AppMidlet = appMidlet;
    }

    /** Read once as the page opens; an empty or unreadable stored high score shows as 0. */
    void loadHighScore() {
        high = 0;
        try {
            high = Double.parseDouble(rms_counter.Get("MAXscore"));
        } catch (Exception e) {
        }
    }

    void drawResultPage(Graphics g) {
        int y = screenH / 4;
        g.setColor(25, 25, 25);
        g.setFont(GameCanvas.ScreenFont);
        g.drawImage(GameCanvas.imgScore, screenW / 2, y, Graphics.HCENTER | Graphics.TOP);
        y += GameCanvas.imgScore.getHeight();
        g.drawString("" + (int) GameCanvas.score, screenW / 2, y, Graphics.HCENTER | Graphics.TOP);
        y += 2 * GameCanvas.ScreenFont.getHeight();
        g.drawImage(GameCanvas.imgHighScore, screenW / 2, y, Graphics.HCENTER | Graphics.TOP);
        y += GameCanvas.imgHighScore.getHeight();
        g.drawString("" + (int) high, screenW / 2, y, Graphics.HCENTER | Graphics.TOP);
    }

    void keyPressed(int keyCode) {
        if (keyCode == -5) {// canvas key OK
            GC.SetInitialValue();
        } else if (keyCode == -7) {// canvas key RIGHT soft
            AppMidlet.StartMenuScreen();
        }
    }

    /** The back-button corner is left to GameCanvas.pointerReleased. */
    void pointerReleased(int x, int y) {
        if (!(x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight())) {
            GC.SetInitialValue();
        }
    }
}
