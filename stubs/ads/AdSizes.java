package ads;

/**
 * Stand-in for the Google banner's ad sizes (no ad network here): a banner's size in pixels.
 */
public class AdSizes {

    public static final AdSizes BANNER_SIZE = new AdSizes(320, 50);

    final int width, height;

    AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
