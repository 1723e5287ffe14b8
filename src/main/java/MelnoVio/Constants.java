package MelnoVio;

public class Constants {

    // The size that the game's layout works through.
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    // Where the ad banners and the full-screen ad lead.
    public static final String AD_URL = "http://ads.example.com/";
}
