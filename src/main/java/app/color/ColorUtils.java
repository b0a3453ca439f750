/*
 * Converts packed Android colors to HSL and from CIE XYZ, computes relative luminance and contrast
 * ratio, and composites and re-alphas colors. calculateContrast composites a translucent
 * foreground over the opaque background with compositeColors, then compares the two luminances
 * from calculateLuminance. calculateMinAlphaForContrast reruns that test while setAlphaComponent
 * changes only the foreground alpha. calculateLuminance writes its scratch XYZ values into the
 * per-thread xyzBuffer.
 */
package app.color;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * One three-slot array per thread, created on first use, so luminance calls on a thread reuse
     * it without locking; it holds the X, Y, Z of the last color measured on that thread.
     */
    public static final ThreadLocal xyzBuffer = new ThreadLocal<>();

    /**
     * Writes hue in degrees [0, 360], then saturation and lightness in [0, 1], into hsl. Example:
     * (255, 0, 0) gives delta 1, lightness 0.5, hue 0 and saturation 1 / (1 - 0) = 1.
     */
    public static void rgbToHsl(int red, int green, int blue, float[] hsl) {
        float hue;
        float saturation;
        float r = red / 255.0f;
        float g = green / 255.0f;
        float b = blue / 255.0f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float lightness = (max + min) / 2.0f;
        // Grays get zero hue and saturation. This branch also avoids dividing by a zero delta or
        // denominator, since lightness 0 or 1 requires max == min.
        if (max == min) {
            saturation = 0.0f;
            hue = 0.0f;
        } else {
            if (max == r) {
                hue = ((g - b) / delta) % 6.0f;
            } else {
                hue = max == g ? ((b - r) / delta) + 2.0f : ((r - g) / delta) + 4.0f;
            }
            saturation = delta / (1.0f - Math.abs((2.0f * lightness) - 1.0f));
        }
        // Java % keeps the sign, so red-led colors with blue above green give negative degrees
        // here; -30 wraps to 330.
        float degrees = (hue * 60.0f) % 360.0f;
        if (degrees < 0.0f) {
            degrees += 360.0f;
        }
        hsl[0] = degrees < 0.0f ? 0.0f : Math.min(degrees, 360.0f);
        hsl[1] = saturation < 0.0f ? 0.0f : Math.min(saturation, 1.0f);
        hsl[2] = lightness < 0.0f ? 0.0f : Math.min(lightness, 1.0f);
    }

    /**
     * Takes X, Y, Z on a 0–100 scale and applies the linear-sRGB matrix and the sRGB encoding
     * curve, with exponent 1/2.4 above 0.0031308. Each rounded channel is clamped to 0–255, so
     * out-of-gamut input is clipped rather than rejected, and alpha is always 255.
     */
    public static int xyzToColor(double x, double y, double z) {
        double r = (((x * 3.2406d) + (y * (-1.5372d))) + ((-0.4986d) * z)) / 100.0d;
        double g = (((x * (-0.9689d)) + (1.8758d * y)) + (0.0415d * z)) / 100.0d;
        double b = ((z * 1.057d) + ((x * 0.0557d) + ((-0.204d) * y))) / 100.0d;
        double pow = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double pow2 = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        double pow3 = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : b * 12.92d;
        int round = (int) Math.round(pow * 255.0d);
        if (round < 0) {
            round = 0;
        } else if (round > 255) {
            round = 255;
        }
        int round2 = (int) Math.round(pow2 * 255.0d);
        if (round2 < 0) {
            round2 = 0;
        } else if (round2 > 255) {
            round2 = 255;
        }
        int round3 = (int) Math.round(pow3 * 255.0d);
        if (round3 < 0) {
            round3 = 0;
        } else if (round3 > 255) {
            round3 = 255;
        }
        return Color.rgb(round, round2, round3);
    }

    /**
     * Returns the larger luminance plus 0.05 over the smaller plus 0.05, from 1 up to 21 for white
     * on black (1.05 / 0.05). A translucent background throws.
     */
    public static double calculateContrast(int foreground, int background) {
        if (Color.alpha(background) == 255) {
            if (Color.alpha(foreground) < 255) {
                foreground = compositeColors(foreground, background);
            }
            double calculateLuminance = calculateLuminance(foreground) + 0.05d;
            double calculateLuminance2 = calculateLuminance(background) + 0.05d;
            return Math.max(calculateLuminance, calculateLuminance2) / Math.min(calculateLuminance, calculateLuminance2);
        }
        throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(background));
    }

    /**
     * Linearizes each channel with the sRGB curve, weights them into X, Y, Z scaled to 0–100, and
     * returns Y / 100. Alpha is ignored; white returns 1.0 and black returns 0.
     */
    public static double calculateLuminance(int color) {
        ThreadLocal threadLocal = xyzBuffer;
        double[] outXyz = (double[]) threadLocal.get();
        if (outXyz == null) {
            outXyz = new double[3];
            threadLocal.set(outXyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (outXyz.length == 3) {
            double r = red / 255.0d;
            if (r < 0.04045d) {
                r /= 12.92d;
            } else {
                r = Math.pow((r + 0.055d) / 1.055d, 2.4d);
            }
            double g = green / 255.0d;
            if (g < 0.04045d) {
                g /= 12.92d;
            } else {
                g = Math.pow((g + 0.055d) / 1.055d, 2.4d);
            }
            double b = blue / 255.0d;
            if (b < 0.04045d) {
                b /= 12.92d;
            } else {
                b = Math.pow((b + 0.055d) / 1.055d, 2.4d);
            }
            outXyz[0] = ((b * 0.1805d) + ((g * 0.3576d) + (r * 0.4124d))) * 100.0d;
            outXyz[1] = ((b * 0.0722d) + ((g * 0.7152d) + (r * 0.2126d))) * 100.0d;
            outXyz[2] = ((b * 0.9505d) + ((g * 0.1192d) + (r * 0.0193d))) * 100.0d;
            return outXyz[1] / 100.0d;
        }
        throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    /**
     * Binary search: minAlpha only moves to failing alphas and maxAlpha only to passing ones, so
     * the returned maxAlpha passes. From a gap of 255, the gap reaches 1 in at most eight passes,
     * inside the cap. Returns -1 if even alpha 255 falls short.
     */
    public static int calculateMinAlphaForContrast(float minContrast, int foreground, int background) {
        if (Color.alpha(background) == 255) {
            int maxAlpha = 255;
            if (calculateContrast(setAlphaComponent(foreground, 255), background) >= ((double) minContrast)) {
                int minAlpha = 0;
                for (int iteration = 0; iteration <= 10 && maxAlpha - minAlpha > 1; iteration++) {
                    int testAlpha = (minAlpha + maxAlpha) / 2;
                    if (calculateContrast(setAlphaComponent(foreground, testAlpha), background) < ((double) minContrast)) {
                        minAlpha = testAlpha;
                    } else {
                        maxAlpha = testAlpha;
                    }
                }
                return maxAlpha;
            }
            return -1;
        }
        throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(background));
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha is 255 minus the product of both transparencies over 255. Two fully
        // transparent colors give 0, and an opaque background always gives 255.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Example: black at alpha 128 over opaque white gives (0 + 255*255*127) / (255*255) = 127.
     * Zero alpha returns 0 rather than dividing by zero.
     */
    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (((foregroundChannel * 255) * foregroundAlpha) + ((backgroundChannel * backgroundAlpha) * (255 - foregroundAlpha))) / (alpha * 255);
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // 16777215 is 0xFFFFFF, which keeps the RGB bits; alpha 128 on 0xFF112233 gives
        // 0x80112233.
        return (color & 16777215) | (alpha << 24);
    }
}
