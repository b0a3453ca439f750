/*
 * Estimates one axis's velocity from recent samples. addSample writes into a 20-slot ring buffer
 * at head. computeVelocity walks back from the newest sample and fills the ages and positions
 * scratch arrays until a time limit or a gap stops it. It then hands them to b_2.p0 (Lsq2) or runs
 * the impulse calculation, scales the per-millisecond result by 1000, and clamps it to plus or
 * minus maximumVelocity. The buffer, head and scratch arrays are shared mutable fields with no
 * synchronization.
 */
package app.collections;

import android.support.v4.media.session.b_2;

import app.checks.Checks;
import app.errors.ActionException;

public final class VelocityEstimator {
    /**
     * When true, each stored value is treated as a change rather than a position: Impulse divides
     * the negated value by dt instead of a neighbour difference, and the constructor rejects Lsq2.
     */
    public final boolean differential;
    /**
     * Index of the newest sample; it starts at 0, so the first addSample writes slot 1.
     */
    public int head;
    public final int minPoints;
    /**
     * Scratch arrays rebuilt on each computeVelocity call, newest first; ages holds each sample's
     * time minus the newest time, so entries are 0 or negative.
     */
    public final float[] ages;
    public final float[] positions;
    /**
     * Output buffer for b_2.p0; computeVelocity reads index 1 and multiplies it by 1000 to get the
     * velocity.
     */
    public final float[] solution;
    public final EstimationStrategy strategy;
    public final DataPointAtTime[] samples;

    public VelocityEstimator(boolean differential, EstimationStrategy strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // The differential flag with Lsq2 is rejected before any arrays are allocated.
        if (differential && strategy.equals(EstimationStrategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        int min;
        switch (strategy) {
            case Lsq2:
                min = 3;
                break;
            case Impulse:
                min = 2;
                break;
            // Unreachable with the two current constants; it only guards a future enum value.
            default:
                throw new ActionException(0);
        }
        this.minPoints = min;
        this.samples = new DataPointAtTime[20];
        this.positions = new float[20];
        this.ages = new float[20];
        this.solution = new float[3];
    }

    public VelocityEstimator() {
        this(true, EstimationStrategy.Impulse);
    }

    public final void addSample(long timeMillis, float dataPoint) {
        // head is advanced before the write, so after each call it points at the newest sample;
        // the 21st sample reuses the oldest slot.
        int end = (this.head + 1) % 20;
        this.head = end;
        DataPointAtTime sample = this.samples[end];
        // A sample object is allocated once per slot, then later calls mutate it in place.
        if (sample == null) {
            DataPointAtTime newSample = new DataPointAtTime();
            newSample.time = timeMillis;
            newSample.dataPoint = dataPoint;
            this.samples[end] = newSample;
        } else {
            sample.time = timeMillis;
            sample.dataPoint = dataPoint;
        }
    }

    public final float computeVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        // The negated comparison makes NaN fail this check as well as zero and negatives.
        if (!(maximumVelocity > 0.0f)) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        // The newest slot is null until the first addSample, and in that case the result stays 0.
        DataPointAtTime newestSample = this.samples[this.head];
        if (newestSample != null) {
            DataPointAtTime oldestSample = newestSample;
            int sampleCount = 0;
            int index = this.head;
            while (true) {
                DataPointAtTime currentSample = this.samples[index];
                if (currentSample != null) {
                    float age = (float) (newestSample.time - currentSample.time);
                    // delta is measured against oldestSample as it was before the assignment
                    // below. For Lsq2 or differential that is the previously visited sample, so it
                    // is the gap between neighbours. Otherwise it is always the newest sample, so
                    // delta equals age and the effective limit becomes 40.
                    float delta = Math.abs((float) (currentSample.time - oldestSample.time));
                    oldestSample = (this.strategy == EstimationStrategy.Lsq2 || this.differential) ? currentSample : newestSample;
                    // Example with times 1000, 990 and 940 under Lsq2: at 940 the age is 60, but
                    // the gap from 990 is 50, which exceeds 40, so only two samples are kept.
                    if (age > 100.0f || delta > 40.0f) {
                        break;
                    }
                    this.positions[sampleCount] = currentSample.dataPoint;
                    this.ages[sampleCount] = -age;
                    // Walks backwards and wraps from slot 0 to slot 19.
                    index = index == 0 ? 20 - 1 : index - 1;
                    sampleCount++;
                    // This stops after all 20 slots, so the walk cannot come back round to the
                    // newest sample.
                    if (sampleCount >= 20) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // Fewer usable samples than minPoints leaves the velocity at 0.
            if (sampleCount >= this.minPoints) {
                switch (this.strategy) {
                    case Lsq2:
                        try {
                            // If b_2.p0 throws IllegalArgumentException, the catch leaves the
                            // velocity at 0.
                            b_2.p0(this.ages, this.positions, sampleCount, this.solution);
                            velocity = this.solution[1] * 1000.0f;
                            break;
                        } catch (IllegalArgumentException e) {
                        }
                        break;
                    case Impulse:
                        // Walks from the oldest kept sample (the highest index) towards the
                        // newest. Each segment velocity adjusts work, which is kept as half a
                        // squared velocity. The first segment's contribution is halved.
                        int last = sampleCount - 1;
                        int pos = last;
                        float work = 0.0f;
                        float nextAge = this.ages[last];
                        while (pos > 0) {
                            int prevPos = pos - 1;
                            float currentAge = this.ages[prevPos];
                            float dt = nextAge - currentAge;
                            // Segments with equal timestamps are skipped, which avoids a division
                            // by zero.
                            if (dt != 0.0f) {
                                float vPrev = (this.differential ? -this.positions[prevPos] : this.positions[pos] - this.positions[prevPos]) / dt;
                                work += Math.abs(vPrev) * (vPrev - (Math.signum(work) * ((float) Math.sqrt((double) (Math.abs(work) * 2)))));
                                if (pos == last) {
                                    work *= 0.5f;
                                }
                            }
                            pos--;
                            nextAge = currentAge;
                        }
                        // Example for a non-differential axis with the newest value 10 at age 0
                        // and the older value 0 at age -10: dt is -10, so vPrev is 1. Work becomes
                        // 1 and is then halved to 0.5. sqrt(2*0.5)*1000 gives 1000 per second.
                        velocity = Math.signum(work) * ((float) Math.sqrt((double) (Math.abs(work) * 2))) * 1000.0f;
                        break;
                    default:
                        throw new ActionException(0);
                }
            }
        }
        // NaN and both signed zeros all become plain 0.0 before clamping.
        boolean nanOrZero = velocity == 0.0f || Float.isNaN(velocity);
        if (nanOrZero) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else {
            if (velocity < (-maximumVelocity)) {
                velocity = -maximumVelocity;
            }
        }
        return velocity;
    }
}
