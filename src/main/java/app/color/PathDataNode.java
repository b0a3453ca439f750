/*
 * Holds one path command, a type character plus its numeric parameters, and draws elliptical arcs
 * onto an android.graphics.Path. addArcToPath takes an arc given by its endpoints, radii, rotation
 * and two flags, finds the ellipse center, and appends cubic Bezier curves approximating it in
 * pieces of at most 45 degrees. The path's current point must already be at (x0, y0), since the
 * first curve continues from there.
 */
package app.color;

import android.graphics.Path;

import app.logging2.Logger2;

public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public static void addArcToPath(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRadians = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double currentX = x0;
        double currentY = y0;
        double radiusX = a;
        // Endpoints are rotated by -theta and divided by the radii, turning the ellipse into a
        // unit circle so the center can be found with circle geometry.
        double startXPrime = (currentY * sinTheta + currentX * cosTheta) / radiusX;
        double radiusY = b;
        double startYPrime = (currentY * cosTheta + -x0 * sinTheta) / radiusY;
        double endY = y1;
        double endXPrime = (endY * sinTheta + x1 * cosTheta) / radiusX;
        double endYPrime = (endY * cosTheta + -x1 * sinTheta) / radiusY;
        double deltaX = startXPrime - endXPrime;
        double deltaY = startYPrime - endYPrime;
        double midX = (startXPrime + endXPrime) / 2.0;
        double midY = (startYPrime + endYPrime) / 2.0;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Coinciding endpoints give no arc, so nothing is drawn.
        if (distanceSquared == 0.0) {
            return;
        }
        // On a unit circle the center lies sqrt(1 - d/4) from the chord midpoint, which equals
        // sqrt(d) times sqrt(1/d - 1/4); a negative value means the chord is longer than the
        // diameter 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // Radii too small to reach the end point: scale them up and retry
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            // Scaling by sqrt(d) / 1.99999 shrinks the unit-space chord to just under 2, so the
            // retry has a small positive discriminant; for example d = 16 roughly doubles both
            // radii.
            addArcToPath(path, x0, y0, x1, y1, a * adjust, adjust * b, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double scale = Math.sqrt(discriminant);
        double scaledDeltaX = deltaX * scale;
        double scaledDeltaY = scale * deltaY;
        double centerXPrime;
        double centerYPrime;
        // Of the two possible centers, matching flags pick one side of the chord and differing
        // flags pick the other.
        if (isMoreThanHalf == isPositiveArc) {
            centerXPrime = midX - scaledDeltaY;
            centerYPrime = midY + scaledDeltaX;
        } else {
            centerXPrime = midX + scaledDeltaY;
            centerYPrime = midY - scaledDeltaX;
        }
        double startAngle = Math.atan2(startYPrime - centerYPrime, startXPrime - centerXPrime);
        double sweep = Math.atan2(endYPrime - centerYPrime, endXPrime - centerXPrime) - startAngle;
        // Makes the sign of the sweep match isPositiveArc by adding or subtracting a full turn.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The center is scaled by the radii and rotated by theta back into path coordinates.
        double scaledCenterX = centerXPrime * radiusX;
        double scaledCenterY = centerYPrime * radiusY;
        double centerX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double centerY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        // Splits the arc so each piece spans at most π/4; for example a sweep of π gives 4
        // segments and a full turn gives 8.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosTheta2 = Math.cos(thetaRadians);
        double sinTheta2 = Math.sin(thetaRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosTheta2;
        double radiusYSin = radiusY * sinTheta2;
        // derivativeX and derivativeY are the ellipse tangent at the current angle and set the
        // first control point of each curve.
        double derivativeX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double negRadiusXSin = negRadiusX * sinTheta2;
        double radiusYCos = radiusY * cosTheta2;
        double segmentSweep = sweep / segments;
        double derivativeY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int segment = 0;
        // Approximate each segment of the arc with a cubic Bezier curve
        while (segment < segments) {
            double angle = startAngle + segmentSweep;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double pointX = radiusX * cosTheta2 * cosAngle + centerX - radiusYSin * sinAngle;
            double pointY = radiusYCos * sinAngle + (radiusX * sinTheta2 * cosAngle + centerY);
            double nextDerivativeX = negRadiusXCos * sinAngle - radiusYSin * cosAngle;
            double nextDerivativeY = cosAngle * radiusYCos + sinAngle * negRadiusXSin;
            double angleDelta = angle - startAngle;
            double tan = Math.tan(angleDelta / 2.0);
            double sinDelta = Math.sin(angleDelta);
            // Distance along the tangents for a Bezier that approximates an arc step of
            // angleDelta; the control points sit this far forward from the start tangent and back
            // from the end tangent.
            double controlFactor = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivativeX * controlFactor + currentX), (float) (derivativeY * controlFactor + currentY), (float) (pointX - controlFactor * nextDerivativeX), (float) (pointY - controlFactor * nextDerivativeY), (float) pointX, (float) pointY);
            segment++;
            // The end point and its tangent become the start of the next segment.
            currentY = pointY;
            startAngle = angle;
            derivativeY = nextDerivativeY;
            derivativeX = nextDerivativeX;
            currentX = pointX;
        }
    }

    /**
     * Keeps the type; params come from Logger2.copyOf, given the other node's array and its full
     * length.
     */
    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        float[] params = other.params;
        this.params = Logger2.copyOf(params, params.length);
    }
}
