/*
 * Computes snap distances, one from a fling's velocity and distance, one from velocity alone.
 */
package snap;

public interface SnapOffsetCalculator {

    float computeFlingOffset(float velocity, float distance);

    float computeSnapOffset(float velocity);
}
