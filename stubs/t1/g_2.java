package t1;

import ads.AdSizes;

/**
 * Stand-in: the Google banner's sizes (ads.AdSizes) under their other name; k is the banner size.
 */
public class g_2 {

    public static final AdSizes k = AdSizes.BANNER_SIZE;
}
