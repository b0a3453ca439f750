/*
 * Tracks two-dimensional velocity with one non-differential Lsq2 VelocityEstimator per axis.
 */
package app.collections;

public final class VelocityTracker {
    public final VelocityEstimator xAxis;
    public final VelocityEstimator yAxis;
    public long timestamp;

    public VelocityTracker() {
        EstimationStrategy strategy = EstimationStrategy.Lsq2;
        this.xAxis = new VelocityEstimator(false, strategy);
        this.yAxis = new VelocityEstimator(false, strategy);
    }

    public void addSample(long timeMillis, long packedValue) {
        // The shift keeps the upper 32 bits for x and the mask keeps the lower 32 bits for y; each
        // half is read as raw float bits.
        float x = Float.intBitsToFloat((int) (packedValue >> 32));
        this.xAxis.addSample(timeMillis, x);
        float y = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
        this.yAxis.addSample(timeMillis, y);
    }
}
