package t1;

/**
 * Stand-in: the Google banner's listener (ads.AdListener) under its other name.
 */
public abstract class AdListener extends ads.AdListener {
}
