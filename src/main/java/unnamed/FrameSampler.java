/*
 * Twenty-slot parallel arrays of sample values and timestamps, sharing a running sum, position and
 * count.
 */
package unnamed;

public final class FrameSampler {
    public final float[] values = new float[20];
    public final long[] timestamps = new long[20];
    public float sum = 0.0f;
    public int index = 0;
    public int count = 0;
}
