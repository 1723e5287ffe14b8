/*
 * Runs the game's play screen on a fixed-size canvas. The constructor scales the images to the
 * screen, builds a Concept that holds the game objects, and sets the menu range, which depends on
 * the ads. paint picks the game view, the result page or the full-screen ad by the static
 * CurrentScreen, then draws the ad bands and the back button on top. In the game screen, keys and
 * touches move selectedMenu between the top ad (0), the play area (MaxMenuItem) and the bottom ad
 * (MaxMenuItem + 1), and they set the static GAME_STATE that drawGamesection reads.
 * SetInitialValue must run before play: it reads the stored best score through rms_counter, resets
 * the items and starts the timer that drives AnimationGame, and gameOver writes a new best score
 * back.
 */
package MelnoVio;

import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas  {

    /**
     * Holds the raw best-score text read in SetInitialValue; an empty string means no score has
     * been saved yet.
     */
    String str_score = "";//rms 
    /**
     * Layout uses these fixed constants, not getWidth/getHeight, so a real size change is only
     * flagged by sizeChanged and never relaid out.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    //---------------------- Screen Setting----------------------------
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;

    /**
     * Static, so the screen choice is shared by every GameCanvas and by code that switches screens
     * from outside this class.
     */
    public static int CurrentScreen = GScreen;
    //------------------------------------------------

    // Menu Option
    int MaxMenuItem = 1;
    //selected Menu item Index value.
    int selectedMenu = 1;
    //minimum Value of Menu Index
    int selectedMenuMinValue;
    //max value of Menu Index
    int selectedMenuMaxValue;
    //Ads ON Flag
    public static boolean isAdOn[] = {true, true};
    /**
     * False while the canvas size differs from the constants; paint then shows the orientation
     * message, and the key and pointer press/release handlers return at once.
     */
    boolean screen_size = true;

    /**
     * The player sheet has two rows, so one frame is half the scaled sheet height.
     */
    public int getPlayerHeight() {
        return imgPlayer.getHeight()/2;
    }

    /**
     * Used with getPlayerHeight by pointerDragged to place the player relative to the touch point.
     */
    public int getPlayerWidth() {
        return imgPlayer.getWidth()/4;//4 columns in the player sprite sheet.
    }
    
    /**
     * Any size other than the exact constant pair, for example width and height swapped by
     * rotation, marks the screen as unsupported.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    // Game Status
    public static final int GAME_PAUSE = 0;
    /**
     * LEVEL_UP adds no overlay in drawGamesection; only READY, PAUSE and OVER draw a banner.
     */
    public static final int GAME_RESUME = 1;
    public static final int GAME_READY = 2;
    public static final int GAME_OVER = 3;
    public static final int LEVEL_UP = 4;
    // Status of game
    public static int GAME_STATE = GAME_PAUSE;
    /**
     * iFScreen is the full-screen backdrop that drawBackground centres on every frame.
     */
    Image iFScreen, tempImg;
    public Image background;
    public static Image imgReady,  imgGameOver,  imgPause,  imgPlayer;
    /**
     * Set to 15 on screens 320 or less high, which shrinks both ad bands to 35 pixels: the top
     * band ends at y 35 and the bottom one starts at screenH - 35.
     */
    public static int AdsHeightDisplacement = 0;
    // variable of SCORE and TIME
    public static double score;
    public static double MAXscore = 0;
    // creating game loop thread.
    Timer AnimationTimer;
    // Instance of main canvas class.
    MenuCanvas MC;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    Concept con;
    public static Image[] imgBackground;
    FullScreenAd fsa;
    /**
     * Short and long screen side, so the sprite and label sizes are the same in either
     * orientation; a 320x240 screen gives 240 and 320.
     */
    int tempScreenW = 0, tempScreenH = 0;
    //GAME SPEED, LEVEL SPEED
    public static int gameTimerSpeed = 100;
    public static int levelNos;
    public static int maxBg = 3;

    public static Image imgCoin, imgEnemy_1, imgEnemy_2;
    public static Image imgHighScore, imgScore;

    /**
     * Order matters here: images load first, then the result page and Concept; createSprite
     * delegates to con, so it must follow. isAdOn is copied from ApplicationMidlet before
     * selectedMenuMinMaxValue reads it.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {

        setFullScreenMode(true);

        // A 240x320 screen gets displacement 15, a 360x640 screen gets 0.
        if (this.screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        AppMidlet = appMidlet;
        LoadImage();
        drawResult = new DrawResultPage(this, appMidlet);

        con = new Concept(this, appMidlet);
        levelNos = 1;
        createSprite();
        screen_size = true;
        if (ApplicationMidlet.isAdOn) {
            isAdOn[0] = true;
            isAdOn[1] = true;
        } else {
            isAdOn[0] = false;
            isAdOn[1] = false;
        }
        selectedMenuMinMaxValue();
    }

    /**
     * Starts or restarts a round. If the stored text does not parse, the exception is swallowed
     * and MAXscore keeps its previous value.
     */
    void SetInitialValue() {
        GAME_STATE = GAME_READY;
        CurrentScreen = GScreen;
        str_score = rms_counter.Get("MAXscore");
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }

        // Each round starts at score 1, not 0.
        score = 1;
        con.resetItems();
        startTimer();
    }

    /**
     * Pauses the round whenever the canvas is hidden, for example by an incoming call or a switch
     * to another screen.
     */
    protected void hideNotify() {
        super.hideNotify();
        GAME_STATE = GAME_PAUSE;
    }

    //Load the image 
    void LoadImage() {
        try {
            // One try wraps the whole loop, so a failed load stops it and leaves that background
            // and every later one null.
            imgBackground = new Image[maxBg];
            for (int i = 0; i < maxBg; i++) {
                imgBackground[i] = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg_" + (i + 1) + ".png"), screenW, screenH);
            }
        } catch (Exception e) {
        }
        try {
            // Banners are 5/6 of the width and 1/4 of the height; on 240x320 that is 200x80.
            // Ready, game-over and pause share this size.
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (this.screenW * (5 / 6.0)), (int) (this.screenH * (1 / 4.0)));
        } catch (Exception e) {
        }
        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (this.screenW * (5 / 6.0)), (int) (this.screenH * (1 / 4.0)));
        } catch (Exception e) {
        }
        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (this.screenW * (5 / 6.0)), (int) (this.screenH * (1 / 4.0)));
        } catch (Exception e) {
        }
        try {
            // Scaled to 50 pixels high, the full ad band height before displacement.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception e) {
        }
        try {
            // The score label is 5/24 of the short side by 5/64 of the long side: 240x320 gives
            // 50x25, and the high-score label below is twice as wide at 100x25.
            imgScore = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/score.png"), (int) (tempScreenW * ((double) 5 / 24)), (int) (tempScreenH * ((double) 5 / 64)));
        } catch (Exception e) {
        }
        try {
            imgHighScore = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/high_score.png"), (int) (tempScreenW * ((double) 5 / 12)), (int) (tempScreenH * ((double) 5 / 64)));
        } catch (Exception e) {
        }
        // The full-screen ad loads its images from the same portrait dimensions as the sprites.
        fsa = new FullScreenAd(this.AppMidlet);
        fsa.LoadImages(tempScreenW, tempScreenH);
        loadPlayerLeftOrRight();
        loadCoin();
        loadEnemy();
    }

     void loadPlayerLeftOrRight() {
        // One frame is a square whose side is 5/24 of the short side; for 240 that is 240 * 5/12 /
        // 2 = 50, giving a 4x2 sheet of 200x100.
        int MaxCol = 4 , MaxRow = 2, sheetW = 0, sheetH = 0;
        try {
            sheetW = (int) (tempScreenW * ((double) 5 / 12) / 2d);
            sheetH = (int) (tempScreenW * ((double) 5 / 12) / 2d);
            sheetW = sheetW * MaxCol;
            sheetH = sheetH * MaxRow;

            // Trims the sheet to a whole multiple of the column and row counts so each frame has
            // an integer size.
            if ((sheetW % MaxCol) != 0) {
                sheetW = sheetW - sheetW % MaxCol;
            }
            if ((sheetH % MaxRow) != 0) {
                sheetH = sheetH - sheetH % MaxRow;
            }
            imgPlayer = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/player.png"), sheetW, sheetH);
        } catch (Exception ex) {
        }
    }    
    
     void loadCoin() {
        int MaxCol = 2 , MaxRow = 1, sheetW = 0, sheetH = 0;
        try {
            // A coin frame is 3/48 of the short side; for 240 that is 15, giving a two-frame 30x15
            // strip.
            sheetW = (int) (tempScreenW * ((double) 3 / 24) / 2d);
            sheetH = (int) (tempScreenW * ((double) 3 / 24) / 2d);
            sheetW = sheetW * MaxCol;
            sheetH = sheetH * MaxRow;

            if ((sheetW % MaxCol) != 0) {
                sheetW = sheetW - sheetW % MaxCol;
            }
            if ((sheetH % MaxRow) != 0) {
                sheetH = sheetH - sheetH % MaxRow;
            }
            imgCoin = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/coin.png"), sheetW, sheetH);
        } catch (Exception ex) {
        }
    }
    
     void loadEnemy() {
        int MaxCol = 2 , MaxRow = 2, sheetW = 0, sheetH = 0;
        try {
            // An enemy frame is 1/6 of the short side; for 240 that is 40, giving a 2x2 sheet of
            // 80x80. Both enemy sheets use this size.
            sheetW = (int) (tempScreenW * ((double) 2 / 6) / 2d);
            sheetH = (int) (tempScreenW * ((double) 2 / 6) / 2d);
            sheetW = sheetW * MaxCol;
            sheetH = sheetH * MaxRow;

            if ((sheetW % MaxCol) != 0) {
                sheetW = sheetW - sheetW % MaxCol;
            }
            if ((sheetH % MaxRow) != 0) {
                sheetH = sheetH - sheetH % MaxRow;
            }
            imgEnemy_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_1.png"), sheetW, sheetH);
            imgEnemy_2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_2.png"), sheetW, sheetH);
        } catch (Exception ex) {
        }
    }
       
    //Create sprite of object like base player, ball etc
    void createSprite() {
        con.createSprite();
    }

    /**
     * With both ads on, selection runs 0..2; with both off, it is pinned to 1..1, so up and down
     * always stay on the play area.
     */
    void selectedMenuMinMaxValue() {
        if (isAdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = MaxMenuItem;
        }
        if (isAdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }
      
    /**
     * The background is drawn before the clip is set, and the ads and the back button are drawn
     * last, so they sit above every screen.
     */
    public void paint(Graphics g) {

        // A wrong canvas size forces a pause, so play cannot run behind the warning.
        if (!screen_size) {
            GAME_STATE = GAME_PAUSE;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(0XFFFFFF);
        //if current screen would be Game section...
        if (CurrentScreen == GScreen) {
            this.drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        } else if (CurrentScreen == FSAScreen) {
            this.drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        }

        drawAdd(g);
        drawBack(g);
        g.setColor(25, 25, 25);
    }

    /**
     * Uses the real canvas size, because it is shown exactly when that size differs from the
     * constants.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);

        g.setColor(0xffffff);
        g.drawString("screen orientation change", W / 2, 55,
                Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75,
                Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95,
                Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115,
                Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * The game objects are drawn first, so the state banner and the score appear above them.
     */
    void drawGamesection(Graphics g) {
        g.setColor(25, 25, 25);
        con.draw(g);
        if (GAME_STATE == GAME_READY) {
            drawReady(g);
        } else if (GAME_STATE == GAME_PAUSE) {
            drawPause(g);
        } else if (GAME_STATE == LEVEL_UP) {
        } else if (GAME_STATE == GAME_OVER) {
            drawGameOver(g);
        }
        drawScore(g);
    }
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    /**
     * The score sits just below the top ad band, at y 50 minus the displacement, and one font
     * height in from the left.
     */
    public void drawScore(Graphics g) {
        ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        int gap = ScreenFont.getHeight();
        g.setFont(ScreenFont);
        g.setColor(25, 25, 25);
        g.drawString("SCORE :" + (int) score + "", gap, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
    }

    public void drawReady(Graphics g) {
        // The offset uses imgGameOver's height; it matches imgReady's, since LoadImage scales both
        // to the same size.
        g.drawImage(imgReady, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Only drawn on the game screen, so in FSAScreen the ad covers the paused game without the
     * pause banner.
     */
    public void drawPause(Graphics g) {
        if (CurrentScreen == GScreen) {
            g.drawImage(imgPause, screenW / 2, screenH / 2 - imgPause.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * The banner sits above the centre line; below it, the score label goes at the left edge and
     * the high-score label at the right, each value drawn under its label.
     */
    public void drawGameOver(Graphics g) {
        int y = screenH / 2 + imgGameOver.getHeight() / 2;
        g.setColor(25, 25, 25);
        ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        g.setFont(ScreenFont);

        g.drawImage(imgGameOver, this.screenW / 2, this.screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(imgScore, 0, y, Graphics.LEFT | Graphics.TOP);
        g.drawString("" + (int) this.score, ScreenFont.stringWidth(this.score + "") / 2, y + imgScore.getHeight(), Graphics.LEFT | Graphics.TOP);
        g.drawImage(imgHighScore, this.screenW - imgHighScore.getWidth(), y, Graphics.LEFT | Graphics.TOP);
        g.drawString("" + (int) this.MAXscore, this.screenW - imgHighScore.getWidth() / 2, y + imgHighScore.getHeight(), Graphics.HCENTER | Graphics.TOP);

    }

    /** Method that draw the background image
     */
    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, this.screenW / 2, this.screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * The GAME_OVER check makes the vibration and the save happen once per round even if this is
     * called repeatedly; the score is stored as text that SetInitialValue parses back.
     */
    public void gameOver() {
        if (GAME_STATE != GAME_OVER) {
            Display.getDisplay(AppMidlet).vibrate(1000);
            GAME_STATE = GAME_OVER;
            if (score > MAXscore) {
                MAXscore = score;
                rms_counter.Set("MAXscore", MAXscore + "");
            }
        }
    }

    void changeScreen() {
    }

    /**Draw the back button */
    void drawBack(Graphics g) {
        // Bottom-right corner; calculateSelectionitem and pointerReleased test this same
        // rectangle.
        g.drawImage(LoadingCanvas.back, this.screenW - LoadingCanvas.back.getWidth(), this.screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    /**
     * serviceRepaints blocks until the queued paint has finished, so the frame is drawn before the
     * caller continues.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Soft keys and arrows change the selection; number and letter keys move the player only while
     * the play area is selected.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            //A few devices don’t use normal key codes for these keys; they use negative values instead. 
            case -7:// canvas key RIGHT soft
                this.HandleRightSoft();
                break;
            case -6:// canvas key LEFT soft
                this.HandleLeftSoft();
                break;
            case -5:// canvas key OK
                this.HandelOKKey();
                break;
            case -2:// canvas key DOWN
                this.HandleDown();
                break;
            case -1:// canvas key UP
                this.HandleUp();
                break;

            case Canvas.KEY_NUM2: // move up
                handlePointerUp();
                break;
            case Canvas.KEY_NUM4: // move the robot left
                handlePointerLeft();
                break;
            case Canvas.KEY_NUM6: // move the robot right
                handlePointerRight();
                break;
            case Canvas.KEY_NUM8: // move down
                handlePointerDown();
                break;

            // letter keys on qwerty keypads
            case 'b': // move down
                handlePointerDown();
                break;
            case 'f': // move left
                handlePointerLeft();
                break;
            case 'h': // move right
                handlePointerRight();
                break;
            case 't': // move up
                handlePointerUp();
                break;
            default:
                break;
        }
    }

    /**
     * Each key goes only to the active screen, then the canvas is repainted at once.
     */
    protected void keyPressed(int keyCode) {
        if (!screen_size) {
            return;
        }
        // Route the key to the active screen
        if (CurrentScreen == GScreen) {
            this.keyPresssedMenu(keyCode);
        } else if (CurrentScreen == RScreen) {
            drawResult.keyPressed(keyCode);
        } else {
            fsa.keyPressed(keyCode);
        }
        this.mypaint();
    }

    /**
     * The release reaches the player only while the game is running.
     */
    protected void keyReleased(int keyCode) {
        if (!screen_size) {
            return;
        }
        if (GAME_STATE == GAME_RESUME) {
            con.objPointer.keyReleased();
        }
    }

    /**
     * Wraps from the top to the bottom: with both ads on, up from 0 goes to 2. Leaving the play
     * area pauses, and landing on it resumes.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
        }
    }

    /**
     * With both ads on, down from 2 wraps to 0 and pauses the round.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
        }
    }

    private void handlePointerRight() {
        if (selectedMenu == MaxMenuItem) {
            con.objPointer.goRight();
        }
    }

    private void handlePointerLeft() {
        if (selectedMenu == MaxMenuItem) {
            con.objPointer.goLeft();
        }
    }

    private void handlePointerUp() {
        if (selectedMenu == MaxMenuItem) {
            con.objPointer.goUp();
        }
    }

    private void handlePointerDown() {
        if (selectedMenu == MaxMenuItem) {
            con.objPointer.goDown();
        }
    }

    /**
     * OK on an enabled ad pauses and opens the link through the menu canvas. Otherwise it restarts
     * the round after a game over, or resumes play.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0 && isAdOn[0]) {
            GAME_STATE = GAME_PAUSE;
            AppMidlet.MC.openURl();
        } else if (selectedMenu == (MaxMenuItem + 1) && isAdOn[1]) {
            GAME_STATE = GAME_PAUSE;
            AppMidlet.MC.openURl();
        } else {
            if (GAME_STATE == GAME_OVER) {
                SetInitialValue();
            } else {
                GAME_STATE = GAME_RESUME;
            }
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * Pauses before switching, so the round is held while the menu is shown.
     */
    void HandleRightSoft() {
        GAME_STATE = GAME_PAUSE;
        AppMidlet.StartMenuScreen();
    }

    /**
     * The timer is created only once: the first run comes after 1 ms, then one every
     * gameTimerSpeed ms. Later calls, such as a restart after game over, keep the timer that is
     * already running.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    /**
     * Regions are tested in order: the back-button corner, then the bottom ad band, then the top
     * band (each only while its ad is on), then the play area. Height 320 gives displacement 15,
     * so the top band is y < 35 and the bottom band is y >= 305.
     */
    void calculateSelectionitem(int x, int y) {
        if ((x > this.screenW - LoadingCanvas.back.getWidth()) && (y > this.screenH - LoadingCanvas.back.getHeight())) {
            GAME_STATE = GAME_PAUSE;
            this.HandleRightSoft();
        } else if (y >= (screenH - 50 + AdsHeightDisplacement) && isAdOn[1]) {
            System.out.println("Bottum ADS");
            selectedMenu = (MaxMenuItem + 1);
            this.HandelOKKey();
        } else if (y < (50 - AdsHeightDisplacement) && isAdOn[0]) {
            System.out.println("top ADS");
            selectedMenu = 0;
            this.HandelOKKey();
        } else {
            // A tap anywhere else selects the play area and goes through HandelOKKey, which
            // resumes play.
            selectedMenu = MaxMenuItem;
            this.HandelOKKey();
        }
        mypaint();

    }

    /**
     * Taps on the game screen are ignored after game over; on the result screen the press is
     * passed on as a release.
     */
    protected void pointerPressed(int x, int y) {
        if (!screen_size) {
            return;
        }
        if (CurrentScreen == GScreen && GAME_STATE != GAME_OVER) {
            calculateSelectionitem(x, y);
        } else if (CurrentScreen == RScreen) {
            drawResult.pointerReleased(x, y);
        }
    }

    /**
     * The back button also works on release; otherwise a release during play stops the player's
     * input. In FSAScreen the release goes to the ad.
     */
    protected void pointerReleased(int x, int y) {
        if (!screen_size) {
            return;
        }
        if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
            if ((x > this.screenW - LoadingCanvas.back.getWidth()) && (y > this.screenH - LoadingCanvas.back.getHeight())) {
                GAME_STATE = GAME_PAUSE;
                AppMidlet.StartMenuScreen();
            } else if (GAME_STATE == GAME_RESUME && GAME_STATE != GAME_OVER) {
                con.objPointer.keyReleased();
            }
        } else {
            fsa.pointerReleased(x, y);
        }
    }
    
    /**
     * Dragging resumes play and moves the player so the touch point lands at the middle of its
     * bottom edge: offset by half a frame width and one full frame height.
     */
    protected void pointerDragged( int x,int y) {
        if (CurrentScreen==GScreen && GAME_STATE != GAME_OVER) {
            GAME_STATE = GAME_RESUME;
            con.objPointer.pointerDragged(x-getPlayerWidth()/2, y-getPlayerHeight());
        }
    }

    /**
     * A selected top ad gets a 2-pixel bar under its band, and a selected bottom ad gets a filled
     * block behind its image. The top image hangs from y 50 minus the displacement, and the bottom
     * image starts at screenH - 50 plus the displacement. Any failure here is swallowed, so
     * drawBack still runs afterwards.
     */
    private void drawAdd(Graphics g) {
        if (ApplicationMidlet.isAdOn) {
            try {
                if (selectedMenu == 0) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
                }
                if (selectedMenu == MaxMenuItem + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, this.screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                }
                if (isAdOn[0]) {
                    g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
                }
                if (isAdOn[1]) {
                    g.drawImage(MenuCanvas.addImg, 0, this.screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
                }
            } catch (Exception ex) {
            }
        }
    }
}
