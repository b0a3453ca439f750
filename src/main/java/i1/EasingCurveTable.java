/*
 * Precomputes a 101-entry table for a cubic curve and interpolates it linearly in lookup, which
 * returns a distance and a slope for a time clamped to the range 0 to 1.
 */
package i1;

public abstract class EasingCurveTable {
    public static final float[] SAMPLES = new float[101];

    // Samples the curve at 100 evenly spaced points by bisecting on the curve parameter.
    static {
        float[] inverseSamples = new float[101];
        float low = 0.0f;
        float inverseLow = 0.0f;
        // low and inverseLow are not reset for each index: targets rise with the index, so each
        // bisection starts from the previous root.
        for (int index = 0; index < 100; index++) {
            float target = (float) index / 100;
            float high = 1.0f;
            float t;
            float rest;
            float weight;
            float cube;
            while (true) {
                // Bisects t until (0.35t + 0.175(1−t))·3t(1−t) + t³ comes within 1e-5 of
                // index/100; that t is then fed into the second cubic, whose value goes into
                // SAMPLES.
                t = (high - low) / 2.0f + low;
                rest = 1.0f - t;
                weight = t * 3.0f * rest;
                cube = t * t * t;
                float value = (t * 0.35000002f + rest * 0.175f) * weight + cube;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            SAMPLES[index] = (rest * 0.5f + t) * weight + cube;
            float inverseHigh = 1.0f;
            float s;
            float inverseRest;
            float inverseWeight;
            float inverseCube;
            while (true) {
                s = (inverseHigh - inverseLow) / 2.0f + inverseLow;
                inverseRest = 1.0f - s;
                inverseWeight = s * 3.0f * inverseRest;
                inverseCube = s * s * s;
                float value = (inverseRest * 0.5f + s) * inverseWeight + inverseCube;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    inverseHigh = s;
                    continue;
                }
                inverseLow = s;
            }
            inverseSamples[index] = (s * 0.35000002f + inverseRest * 0.175f) * inverseWeight + inverseCube;
        }
        // Both endpoints are set to 1 directly, because the loop stops at index 99.
        inverseSamples[100] = 1.0f;
        SAMPLES[100] = 1.0f;
    }

    public static FlingResult lookup(float f) {
        float velocity = 0.0f;
        float distance = 1.0f;
        float time = n80.MathUtils.clamp(f, 0.0f, 1.0f);
        float steps = 100;
        int index = (int) (steps * time);
        // At time 1 the index is 100, which has no next sample, so the defaults are returned:
        // distance 1 and velocity 0.
        if (index < 100) {
            float startTime = index / steps;
            int nextIndex = index + 1;
            float[] samples = EasingCurveTable.SAMPLES;
            float start = samples[index];
            // Slope between neighbouring samples; for example, time 0.257 gives index 25,
            // startTime 0.25, and velocity (SAMPLES[26] − SAMPLES[25]) / 0.01.
            velocity = (samples[nextIndex] - start) / (nextIndex / steps - startTime);
            distance = com.google.android.gms.measurement.internal.a_2.a(time, startTime, velocity, start);
        }
        return new FlingResult(distance, velocity);
    }
}
