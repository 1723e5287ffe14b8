/*
 * Shows the start menu on a full-screen canvas and hands the choice to ApplicationMidlet: item 0
 * starts a new game and any other item opens the result page. UP or DOWN moves the highlight and
 * OK picks it, while a tap picks the row it lands in. The constructor also scales the shared ad
 * banner that the game draws, and FullScreenAd reaches the ad link through openURl.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    // The bottom and top ad banners that the game draws.
    public static Image addImg, addImg1;
    ApplicationMidlet AppMidlet;
    String menuItem[] = {"Play", "Score"};
    int selectedMenu = 0;
    // Item i is the row from menuTop + i * menuRowH, 40 px tall.
    int menuTop = 100;
    int menuRowH = 60;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        try {
            // Scaled to the full width and 50 px tall; if loading fails, both banners stay null.
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            addImg1 = addImg;
        } catch (Exception e) {
        }
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(GameCanvas.ScreenFont);
        for (int i = 0; i < menuItem.length; i++) {
            if (i == selectedMenu) {
                g.setColor(246, 234, 46);
                g.fillRect(20, menuTop + i * menuRowH, screenW - 40, 40);
                g.setColor(25, 25, 25);
            } else {
                g.setColor(0xffffff);
            }
            g.drawString(menuItem[i], screenW / 2, menuTop + i * menuRowH + 12, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:// canvas key UP
            case -2:// canvas key DOWN
                // Both keys step forward and wrap, so with two items either key just flips between
                // Play and Score.
                selectedMenu = (selectedMenu + 1) % menuItem.length;
                break;
            case -5:// canvas key OK
                chooseItem(selectedMenu);
                // No repaint here, because chooseItem puts another screen up.
                return;
            default:
                break;
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        int y0 = y - menuTop;
        // Only the top 40 px of each 60-px row count, and x is not checked. At y 170, y0 is 70,
        // which lands 10 px into row 1 (Score). At y 150, y0 is 50, which falls in the gap, so
        // nothing is picked.
        if (y0 >= 0 && y0 % menuRowH < 40 && y0 / menuRowH < menuItem.length) {
            chooseItem(y0 / menuRowH);
        }
    }

    void chooseItem(int item) {
        if (item == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.StartResultScreen();
        }
    }

    /** Asks the device to open the ad link. */
    public void openURl() {
        try {
            AppMidlet.platformRequest(Constants.AD_URL);
        } catch (Exception e) {
        }
    }
}
