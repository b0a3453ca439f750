/*
 * Coordinate-space contract: size, parent and attachment state, bounds relative to another
 * instance, point and matrix mapping between instances, and unit conversions on packed long
 * values.
 */
package app.compose.lambdas;

import geometry.FloatRect;

public interface Measurable2 {
   long getSize();

   Measurable2 getParent();

   boolean isAttached();

   FloatRect getCoordinates(Measurable2 other, boolean clipBounds);

   long localToRoot(Measurable2 source, long offset);

   void mapPoints(float[] matrix);

   void transformFrom(Measurable2 source, float[] matrix);

   long convertFrom(Measurable2 source, long offset);

   long toDp(long value);

   long toSp(long value);

   long toDpSize(long value);

   long toPxSize(long value);

   long toDpOffset(long value);
}
