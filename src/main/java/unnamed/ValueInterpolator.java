/*
 * Exposes a progress value, an input-to-output float mapping, and a finished flag.
 */
package unnamed;

public interface ValueInterpolator {
    float getProgress();

    float getInterpolation(float input);

    boolean isFinished();
}
