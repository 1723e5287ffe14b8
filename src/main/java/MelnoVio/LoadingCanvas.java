package MelnoVio;

import javax.microedition.lcdui.Image;

public class LoadingCanvas {

    // The back button, drawn in the bottom-right corner.
    public static Image back;

    /**
     * Returns an image of exactly w x h, taking the nearest source pixel for each, alpha kept.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(rgb, w, h, true);
    }
}
