/*
 * Turns an integer kind into one value on demand, as the body of a Kotlin lazy or for any other
 * caller of invoke. Kinds 0 to 3 build icons by adding path nodes to a new ImageVectorBuilder and
 * returning its build() result. Kinds 4 to 6 wrap serializer singletons, and kinds 7 to 21 create
 * state holders with fixed starting values. The remaining kinds forward to static helpers. The
 * only state is the final kind field, so invoke can run repeatedly; the Lazy fields in the icon
 * classes make each icon get built only once.
 */
package app.lazy;

import com.moengage.core.internal.ads.AdIdHelperKt;
import com.moengage.core.internal.model.VisitType;
import com.moengage.firebase.internal.FcmModuleManager;
import com.moengage.firebase.internal.FcmUtilsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import app.compose4.ActionState;
import app.compose4.ComposeUtils;
import app.inapp.support.CommonHelpers;
import app.playback.ShareAppsItemSerializer;
import app.playback.ShareTextsItemSerializer;

import androidx.compose.ui.graphics.vector.PathBuilder;

import graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import lists.ListState;

import vector.Close;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.PathParser;

import serializers.ConfigHolder;
import serializers.HandleDeeplinkContinuation;
import serializers.SerializerPair;

/**
 * Shared factory for lazily created values; {@code kind} selects which icon,
 * state holder or value {@link #invoke()} produces.
 */
public final class IconFactory implements Function0 {
   /**
    * Fixed at construction, so one instance always takes the same branch of invoke; 0 to 28 each
    * have a case and every other value, negatives included, reaches the default branch.
    */
   public final int kind;

   /**
    * No range check: an unknown kind is accepted here and later falls to the default case instead
    * of failing.
    */
   public IconFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Nothing is cached, so two calls on a constructing branch give two distinct objects.
    */
   @Override
	public final Object invoke() {
      // Each icon branch assigns this inline in the first size argument and reuses it in the
      // second, so the two always match.
      float size;
      switch (this.kind) {
         case 0: 
            // 16 fills all four size arguments, and every coordinate below lies between 2 and 14,
            // leaving a margin of 2.
            ImageVectorBuilder builder4 = new ImageVectorBuilder(
               "pujaIcStoreCalendar",
               size = (float)16,
               size,
               16.0F,
               16.0F,
               0L,
               0,
               false,
               224
            );

            SolidColor brush4 = new SolidColor(ColorKt.color(4294401570L));
            EmptyList emptyNodes4 = PathParser.EMPTY;

            // One path with several subpaths: ticks at x 5.3333, 8 and 10.6667 from y 2 to 4, bars
            // at y 10.6667 and 7.3333 from x 8 to 11.3333, a rectangle from (2, 2.6667) to (14,
            // 14) with curved corners, and two small loops centred near x 5.17 on the two bar
            // heights.
            PathBuilder path22 = new PathBuilder(6);
				path22.moveTo(10.6667F, 2.0F);
				path22.verticalTo(4.0F);
				path22.moveTo(8.0F, 2.0F);
				path22.verticalTo(4.0F);
				path22.moveTo(5.3333F, 2.0F);
				path22.verticalTo(4.0F);
				path22.moveTo(8.0F, 10.6667F);
				path22.horizontalTo(11.3333F);
				path22.moveTo(8.0F, 7.3333F);
				path22.horizontalTo(11.3333F);
				path22.moveTo(12.6667F, 2.6667F);
				path22.horizontalTo(3.3333F);
				path22.curveTo(2.5967F, 2.6667F, 2.0F, 3.2633F, 2.0F, 4.0F);
				path22.verticalTo(12.6667F);
				path22.curveTo(2.0F, 13.4033F, 2.5967F, 14.0F, 3.3333F, 14.0F);
				path22.horizontalTo(12.6667F);
				path22.curveTo(13.4033F, 14.0F, 14.0F, 13.4033F, 14.0F, 12.6667F);
				path22.verticalTo(4.0F);
				path22.curveTo(14.0F, 3.2633F, 13.4033F, 2.6667F, 12.6667F, 2.6667F);
				path22.close();
				path22.moveTo(5.7559F, 10.0774F);
				path22.curveTo(6.0814F, 10.4028F, 6.0814F, 10.9305F, 5.7559F, 11.2559F);
				path22.curveTo(5.4305F, 11.5814F, 4.9029F, 11.5814F, 4.5774F, 11.2559F);
				path22.curveTo(4.252F, 10.9305F, 4.252F, 10.4028F, 4.5774F, 10.0774F);
				path22.curveTo(4.9028F, 9.752F, 5.4305F, 9.752F, 5.7559F, 10.0774F);
				path22.close();
				path22.moveTo(5.7559F, 6.7441F);
				path22.curveTo(6.0814F, 7.0695F, 6.0814F, 7.5971F, 5.7559F, 7.9226F);
				path22.curveTo(5.4305F, 8.248F, 4.9029F, 8.248F, 4.5774F, 7.9226F);
				path22.curveTo(4.252F, 7.5971F, 4.252F, 7.0695F, 4.5774F, 6.7441F);
				path22.curveTo(4.9028F, 6.4186F, 5.4305F, 6.4186F, 5.7559F, 6.7441F);
				path22.close();
			  // The brush goes in the later brush position with width 0.875 and null in the
			  // earlier one, the reverse of cases 1 and 2.
			  ImageVectorBuilder.addPath(builder4, path22.nodes, 0, null, 1.0F, brush4, 1.0F, 0.875F, 1, 1, 4.0F, 14336);
           return builder4.build();
         case 1: 
            // Same construction, with 18 for all four size values.
            ImageVectorBuilder builder3 = new ImageVectorBuilder(
               "pujaIcStoreLocation",
               size = (float)18,
               size,
               18.0F,
               18.0F,
               0L,
               0,
               false,
               224
            );

            SolidColor brush3 = new SolidColor(ColorKt.color(4294401570L));
            EmptyList emptyNodes3 = PathParser.EMPTY;

            // The outline is mirror-symmetric about x 9.0898, e.g. 4.0059 and 14.1738 both lie
            // 5.084 from it; four close() calls end four subpaths.
            PathBuilder path11 = CommonHelpers.newPathAt(9.0898F, 1.2344F);
				path11.curveTo(9.2492F, 1.2346F, 9.378F, 1.3594F, 9.3867F, 1.5166F);
				path11.lineTo(11.8896F, 2.5654F);
				path11.curveTo(11.9883F, 2.6068F, 11.9818F, 2.749F, 11.8799F, 2.7813F);
				path11.lineTo(9.3887F, 3.5635F);
				path11.verticalTo(4.5859F);
				path11.curveTo(11.5707F, 5.8186F, 13.0571F, 7.9681F, 13.4629F, 10.4053F);
				path11.horizontalTo(13.5996F);
				path11.lineTo(13.7158F, 10.417F);
				path11.curveTo(13.9772F, 10.4708F, 14.1738F, 10.7022F, 14.1738F, 10.9795F);
				path11.verticalTo(11.4023F);
				path11.horizontalTo(13.5664F);
				path11.curveTo(13.5715F, 11.5207F, 13.5752F, 11.6395F, 13.5752F, 11.7588F);
				CommonHelpers.applyFloats3(path11, 16.9834F, 4.6035F, 11.7588F);
				path11.curveTo(4.6035F, 11.6395F, 4.6072F, 11.5207F, 4.6123F, 11.4023F);
				path11.horizontalTo(4.0059F);
				path11.verticalTo(10.9795F);
				path11.curveTo(4.0059F, 10.702F, 4.2031F, 10.4705F, 4.4648F, 10.417F);
				path11.lineTo(4.5801F, 10.4053F);
				path11.horizontalTo(4.7158F);
				path11.curveTo(5.1215F, 7.9679F, 6.6078F, 5.8186F, 8.79F, 4.5859F);
				path11.verticalTo(1.5332F);
				path11.curveTo(8.7902F, 1.3681F, 8.9248F, 1.2344F, 9.0898F, 1.2344F);
				path11.close();
				path11.moveTo(5.4111F, 11.4023F);
				path11.curveTo(5.4055F, 11.5207F, 5.4014F, 11.6395F, 5.4014F, 11.7588F);
				CommonHelpers.applyFloats3(path11, 16.1865F, 7.3682F, 14.168F);
				path11.curveTo(7.3682F, 13.2167F, 8.1395F, 12.4453F, 9.0908F, 12.4453F);
				path11.curveTo(10.0418F, 12.4457F, 10.8134F, 13.2169F, 10.8135F, 14.168F);
				CommonHelpers.applyFloats3(path11, 16.1865F, 12.7773F, 11.7588F);
				path11.curveTo(12.7773F, 11.6395F, 12.7732F, 11.5207F, 12.7676F, 11.4023F);
				path11.horizontalTo(5.4111F);
				path11.close();
				path11.moveTo(9.0908F, 13.2432F);
				path11.curveTo(8.58F, 13.2432F, 8.166F, 13.6571F, 8.166F, 14.168F);
				CommonHelpers.applyFloats3(path11, 16.1865F, 10.0156F, 14.168F);
				path11.curveTo(10.0156F, 13.6573F, 9.6014F, 13.2435F, 9.0908F, 13.2432F);
				path11.close();
				path11.moveTo(9.0889F, 5.333F);
				path11.curveTo(7.2076F, 6.4318F, 5.917F, 8.2928F, 5.5264F, 10.4053F);
				path11.horizontalTo(12.6523F);
				path11.curveTo(12.2616F, 8.2927F, 10.9704F, 6.4317F, 9.0889F, 5.333F);
				path11.close();
         	  // Brush in the earlier position with null and 0.0 in the later one, as in case 2.
         	  ImageVectorBuilder.addPath(builder3, path11.nodes, 0, brush3, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
           return builder3.build();
         case 2: 
            ImageVectorBuilder builder2 = new ImageVectorBuilder(
               "pujaIcTemple",
               size = (float)24,
               size,
               24.0F,
               24.0F,
               0L,
               0,
               false,
               224
            );

            SolidColor brush2 = new SolidColor(ColorKt.color(4278190080L));
            EmptyList emptyNodes2 = PathParser.EMPTY;

            // From (12, 3) to (2, 12), then out to x 5, down to 21, to 10, up to 16, to 14, down
            // to 21, to 19, up to 12 and to 22; close() returns to (12, 3), giving a shape
            // symmetric about x 12 with a gap from x 10 to 14 below y 16.
            PathBuilder path1 = new PathBuilder(6);
				path1.moveTo(12.0F, 3.0F);
				path1.lineTo(2.0F, 12.0F);
				path1.horizontalTo(5.0F);
				path1.verticalTo(21.0F);
				path1.horizontalTo(10.0F);
				path1.verticalTo(16.0F);
				path1.horizontalTo(14.0F);
				path1.verticalTo(21.0F);
				path1.horizontalTo(19.0F);
				path1.verticalTo(12.0F);
				path1.horizontalTo(22.0F);
				path1.close();
				ImageVectorBuilder.addPath(builder2, path1.nodes, 0, brush2, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
            return builder2.build();
         case 3: 
            // Built from six separate paths, each with its own node list rather than a
            // PathBuilder.
            ImageVectorBuilder builder = new ImageVectorBuilder(
               "pujaIcTune",
               size = (float)24,
               size,
               24.0F,
               24.0F,
               0L,
               0,
               false,
               224
            );

            EmptyList emptyNodes = PathParser.EMPTY;

            // The first three paths start at x 4 on y 7, 12 and 17 and put the brush in the later
            // position with width 1.75, like case 0.
            ArrayList nodes9 = new ArrayList(32);
				nodes9.add(new MoveTo(4.0F, 7.0F));
				nodes9.add(new LineTo(20.0F));
				ImageVectorBuilder.addPath(builder, nodes9, 0, null, 1.0F, new SolidColor(ColorKt.color(4279922405L)), 1.0F, 1.75F, 1, 1, 4.0F, 14336);
            // Each brush is created after one path is added and is used by the next; all share one
            // colour value.
            SolidColor brush1 = new SolidColor(ColorKt.color(4279922405L));

            ArrayList nodes8 = new ArrayList(32);
				nodes8.add(new MoveTo(4.0F, 12.0F));
            nodes8.add(new LineTo(20.0F));
				ImageVectorBuilder.addPath(builder, nodes8, 0, null, 1.0F, brush1, 1.0F, 1.75F, 1, 1, 4.0F, 14336);
            SolidColor brush0 = new SolidColor(ColorKt.color(4279922405L));

            ArrayList nodes7 = new ArrayList(32);
				nodes7.add(new MoveTo(4.0F, 17.0F));
            nodes7.add(new LineTo(20.0F));
				ImageVectorBuilder.addPath(builder, nodes7, 0, null, 1.0F, brush0, 1.0F, 1.75F, 1, 1, 4.0F, 14336);
            SolidColor brush = new SolidColor(ColorKt.color(4279922405L));

            ArrayList nodes6 = new ArrayList(32);
				// These three closed shapes start 1.5 above the lines (y 5.5, 10.5, 15.5 against
				// 7, 12, 17) and pass the brush in the earlier position.
				nodes6.add(new MoveTo(11.5F, 5.5F));
				nodes6.add(new LineTo(14.5F));
            nodes6.add(new HorizontalTo(8.5F));
            nodes6.add(new LineTo(11.5F));
            nodes6.add(Close.INSTANCE);
				ImageVectorBuilder.addPath(builder, nodes6, 0, brush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
            SolidColor brush5 = new SolidColor(ColorKt.color(4279922405L));

            ArrayList nodes5 = new ArrayList(32);
				nodes5.add(new MoveTo(8.5F, 10.5F));
				nodes5.add(new LineTo(11.5F));
            nodes5.add(new HorizontalTo(13.5F));
            nodes5.add(new LineTo(8.5F));
            nodes5.add(Close.INSTANCE);
				ImageVectorBuilder.addPath(builder, nodes5, 0, brush5, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
            SolidColor brush6 = new SolidColor(ColorKt.color(4279922405L));

            ArrayList nodes4 = new ArrayList(32);
				nodes4.add(new MoveTo(14.5F, 15.5F));
				nodes4.add(new LineTo(17.5F));
            nodes4.add(new HorizontalTo(18.5F));
            nodes4.add(new LineTo(14.5F));
            nodes4.add(Close.INSTANCE);
				ImageVectorBuilder.addPath(builder, nodes4, 0, brush6, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
          return builder.build();

         case 4:
					HandleDeeplinkContinuation handler2;
					// Assigning the local inside the argument list puts the one singleton in both
					// of the first two arguments.
					return new SerializerPair(handler2 = HandleDeeplinkContinuation.INSTANCE, handler2, 1);

         case 5:
					// Uses ConfigHolder with 0, whereas cases 4 and 6 build a SerializerPair with
					// 1.
					return new ConfigHolder(ShareAppsItemSerializer.INSTANCE, 0);

         case 6:
            // Keeps case 4's first argument but pairs it with ShareTextsItemSerializer.
            return new SerializerPair(HandleDeeplinkContinuation.INSTANCE, ShareTextsItemSerializer.INSTANCE, 1);

            // Cases 7 to 21 make a new holder per call, starting at null, Boolean.FALSE, "" or
            // EmptyList.INSTANCE, or ActionState and ListState with the given ints; kinds with
            // identical code, such as 7 and 10, still yield separate holders.
            case 7:  return ComposeUtils.stateOf(null);
            case 8:  return ComposeUtils.stateOf(Boolean.FALSE);
            case 9:  return ComposeUtils.stateOf("");
            case 10: return ComposeUtils.stateOf(null);
            case 11: return ComposeUtils.stateOf("");
            case 12: return ComposeUtils.stateOf(null);
            // The Unit singleton, so every call for this kind returns the same object.
            case 13: return Unit.INSTANCE;
            case 14: return ComposeUtils.stateOf(null);
            case 15: return new ActionState(0);
            case 16: return new ListState(0, 0);
            case 17: return ComposeUtils.stateOf(Boolean.FALSE);
            case 18: return new ActionState(0);
            // The only ActionState started at -1 rather than 0.
            case 19: return new ActionState(-1);
            case 20: return ComposeUtils.stateOf(EmptyList.INSTANCE);
            case 21: return new ActionState(0);

            // Kinds 22 to 28 return whatever these static calls give, evaluated afresh on each
            // invoke.
            case 22: return AdIdHelperKt.b();
            case 23: return AdIdHelperKt.a();
            case 24: return AdIdHelperKt.c();
            case 25: return VisitType.a();
            case 26: return FcmModuleManager.b();
            case 27: return FcmModuleManager.a();
            case 28: return FcmUtilsKt.b();
            // Catches every kind without its own case, so 29 and above and any negative value all
            // end here.
            default: return FcmUtilsKt.d();
      }
   }
}
