/*
 * Measure policy whose four default intrinsic-size queries reuse the one abstract measure_3p2s80s
 * pass rather than separate intrinsic logic. Each query wraps the measurables and builds
 * constraints from the one known side. It then measures with a FailureLambda scope made from the
 * owner and its layout direction, and reads the other side back from the resulting PaintSpec. Min
 * and max queries differ only in the MeasureBound tag on the wrappers, so the measure
 * implementation is what tells them apart.
 */
package app.compose.lambdas;

import java.util.ArrayList;
import java.util.List;

import app.constraints.ConstraintsFactory;

public interface IntrinsicMeasurePolicy {
   /**
    * Core measure pass: measurables is a list of groups, each itself a list, and constraints is a
    * packed long; the intrinsic defaults call it with wrapped groups.
    */
   PaintSpec measure_3p2s80s(LayoutDirectionScope scope, List measurables, long constraints);

   // Each intrinsic query wraps every measurable of every group and measures once with the given size.
   default int maxIntrinsicHeight(LayoutDirectionOwner owner, List measurables, int width) {
      // The argument must be an ArrayList of Lists of Measurable, or these casts throw
      // ClassCastException; an empty list still leads to one measure call with no groups.
      ArrayList groups = (ArrayList)measurables;
      ArrayList wrapped = new ArrayList<>(groups.size());
      int size = groups.size();

      for (int i = 0; i < size; i++) {
         List group = (List)groups.get(i);
         ArrayList wrappedGroup = new ArrayList<>(group.size());
         int groupSize = group.size();

         for (int j = 0; j < groupSize; j++) {
            Measurable measurable = (Measurable)group.get(j);
            // Group shape and order are kept, so the measure pass sees each wrapper where it would
            // have seen the original measurable.
            wrappedGroup.add(new BridgeRequestSpec(measurable, MeasureBound.Max, MeasureDimension.Height, 0));
         }

         wrapped.add(wrappedGroup);
      }

      // Only the width is fixed in these constraints, and the result's height is the answer; the
      // two width queries swap the size arguments and read getWidth instead.
      return this.measure_3p2s80s(new FailureLambda(owner, owner.getLayoutDirection()), wrapped, ConstraintsFactory.create(width, 0, 13))
         .getHeight();
   }

   default int maxIntrinsicWidth(LayoutDirectionOwner owner, List measurables, int height) {
      ArrayList groups = (ArrayList)measurables;
      ArrayList wrapped = new ArrayList<>(groups.size());
      int size = groups.size();

      for (int i = 0; i < size; i++) {
         List group = (List)groups.get(i);
         ArrayList wrappedGroup = new ArrayList<>(group.size());
         int groupSize = group.size();

         for (int j = 0; j < groupSize; j++) {
            Measurable measurable = (Measurable)group.get(j);
            wrappedGroup.add(new BridgeRequestSpec(measurable, MeasureBound.Max, MeasureDimension.Width, 0));
         }

         wrapped.add(wrappedGroup);
      }

      return this.measure_3p2s80s(new FailureLambda(owner, owner.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, height, 7))
         .getWidth();
   }

   default int minIntrinsicHeight(LayoutDirectionOwner owner, List measurables, int width) {
      ArrayList groups = (ArrayList)measurables;
      ArrayList wrapped = new ArrayList<>(groups.size());
      int size = groups.size();

      for (int i = 0; i < size; i++) {
         List group = (List)groups.get(i);
         ArrayList wrappedGroup = new ArrayList<>(group.size());
         int groupSize = group.size();

         for (int j = 0; j < groupSize; j++) {
            Measurable measurable = (Measurable)group.get(j);
            wrappedGroup.add(new BridgeRequestSpec(measurable, MeasureBound.Min, MeasureDimension.Height, 0));
         }

         wrapped.add(wrappedGroup);
      }

      return this.measure_3p2s80s(new FailureLambda(owner, owner.getLayoutDirection()), wrapped, ConstraintsFactory.create(width, 0, 13))
         .getHeight();
   }

   default int minIntrinsicWidth(LayoutDirectionOwner owner, List measurables, int height) {
      ArrayList groups = (ArrayList)measurables;
      ArrayList wrapped = new ArrayList<>(groups.size());
      int size = groups.size();

      for (int i = 0; i < size; i++) {
         List group = (List)groups.get(i);
         ArrayList wrappedGroup = new ArrayList<>(group.size());
         int groupSize = group.size();

         for (int j = 0; j < groupSize; j++) {
            Measurable measurable = (Measurable)group.get(j);
            wrappedGroup.add(new BridgeRequestSpec(measurable, MeasureBound.Min, MeasureDimension.Width, 0));
         }

         wrapped.add(wrappedGroup);
      }

      return this.measure_3p2s80s(new FailureLambda(owner, owner.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, height, 7))
         .getWidth();
   }
}
