package unnamed;

/**
 * A colour background for RVImageView.setColorBackground.
 */
public final class ColorBackgroundSpec {
}
