/*
 * Builds, on demand, one of a fixed set of vector icons or serializer-related objects, chosen by
 * the integer passed to the constructor. Each call to invoke switches on that integer. Indices 0
 * to 9 return newly constructed GeneratedSerializer or ConfigHolder objects, and indices 10 to 28
 * assemble a vector image from path commands. Every other value, including negatives, yields the
 * star outline. Icon branches either inline their path commands or delegate to one of five private
 * builder methods, and each follows the same sequence: create an ImageVectorBuilder, add one or
 * more paths with a SolidColor brush, then call build. The final index field is the only state,
 * and nothing is cached, so every invocation constructs new objects.
 */
package paywall.model;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import app.navigation2.NavigationItemSerializer;
import drawing.PathStarts;
import graphics.Color;
import graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import serializers.ConfigHolder;
import serializers.EmptyMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import utils.StringUtils;
import vectorgraphics.Close;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import vectorgraphics.HorizontalLineTo;
import vectorgraphics.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import vectorgraphics.PathParser;
import vectorgraphics.RelativeHorizontalLineTo;
import vectorgraphics.RelativeVerticalLineTo;
import vectorgraphics.VerticalLineTo;

/**
 * Lazily supplies the Puja icon vectors and serializers selected by {@link #index}.
 */
public final class PujaIconSupplier implements Function0 {

    /**
     * Selects the branch taken by invoke. It is fixed at construction, so one instance always
     * yields the same kind of object. Values outside 0 to 28 are not rejected; they fall through
     * to the default star-outline branch.
     */
    public final int index;

    /**
     * Stores the selector without any range check. For example, new PujaIconSupplier(29) and new
     * PujaIconSupplier(-1) both produce the star outline when invoked.
     */
    public PujaIconSupplier(int i) {
        this.index = i;
    }

    /**
     * Draws an 18-by-18 icon as one path with two closed subpaths. The first is a circle centred
     * at (9, 4) with radius 4, traced as eight cubic arcs. The second is a rounded block spanning
     * the full width from y = 10 to y = 18. The built image is returned as Object to match invoke.
     */
    private final Object buildProfileIcon() {
        // All four size arguments are 18, which matches the 0 to 18 range of the coordinates
        // below; the icons built in invoke mostly use 24.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("PujaIcProfile", 18.0f, 18.0f, 18.0f, 18.0f, 0L, 0, false, 224);
        // Color.Black is passed directly here, whereas most icons build their colour from a long
        // literal through ColorKt.colorOf.
        SolidColor solidBrush = new SolidColor(Color.Black);
        kotlin.collections.m0_2 emptyPath = PathParser.emptyPath;
        // The control and end points come from eighth-circle arcs of radius 4. The point (6.17157,
        // 1.17157) is the 45° position: 4·0.70711 = 2.82843, 9 − 2.82843 = 6.17157, and 4 −
        // 2.82843 = 1.17157.
        PathBuilder pathBuilder = PathStarts.moveTo(5.0f, 4.0f);
        // Each curveTo takes two control points and then the end point. This first arc runs from
        // the circle's leftmost point (5, 4) to its upper-left 45° point.
        pathBuilder.curveTo(5.0f, 2.93913f, 5.42143f, 1.92172f, 6.17157f, 1.17157f);
        pathBuilder.curveTo(6.92172f, 0.421427f, 7.93913f, 0.0f, 9.0f, 0.0f);
        pathBuilder.curveTo(10.0609f, 0.0f, 11.0783f, 0.421427f, 11.8284f, 1.17157f);
        pathBuilder.curveTo(12.5786f, 1.92172f, 13.0f, 2.93913f, 13.0f, 4.0f);
        pathBuilder.curveTo(13.0f, 5.06087f, 12.5786f, 6.07828f, 11.8284f, 6.82843f);
        pathBuilder.curveTo(11.0783f, 7.57857f, 10.0609f, 8.0f, 9.0f, 8.0f);
        pathBuilder.curveTo(7.93913f, 8.0f, 6.92172f, 7.57857f, 6.17157f, 6.82843f);
        pathBuilder.curveTo(5.42143f, 6.07828f, 5.0f, 5.06087f, 5.0f, 4.0f);
        // Closing the circle before the next moveTo keeps the two shapes as separate subpaths
        // within the same node list.
        pathBuilder.close();
        // The lower shape has radius-5 top corners and radius-3 bottom corners. For instance, one
        // curve pair goes from (5, 10) to (0, 15), and the next goes from (0, 15) to (3, 18).
        pathBuilder.moveTo(5.0f, 10.0f);
        pathBuilder.curveTo(3.67392f, 10.0f, 2.40215f, 10.5268f, 1.46447f, 11.4645f);
        pathBuilder.curveTo(0.526784f, 12.4021f, 0.0f, 13.6739f, 0.0f, 15.0f);
        pathBuilder.curveTo(0.0f, 15.7956f, 0.316071f, 16.5587f, 0.87868f, 17.1213f);
        pathBuilder.curveTo(1.44129f, 17.6839f, 2.20435f, 18.0f, 3.0f, 18.0f);
        // Straight bottom edge from x 3 to x 15, running between the two radius-3 corners.
        pathBuilder.horizontalLineTo(15.0f);
        pathBuilder.curveTo(15.7956f, 18.0f, 16.5587f, 17.6839f, 17.1213f, 17.1213f);
        pathBuilder.curveTo(17.6839f, 16.5587f, 18.0f, 15.7956f, 18.0f, 15.0f);
        pathBuilder.curveTo(18.0f, 13.6739f, 17.4732f, 12.4021f, 16.5355f, 11.4645f);
        pathBuilder.curveTo(15.5979f, 10.5268f, 14.3261f, 10.0f, 13.0f, 10.0f);
        // Straight top edge back to x 5, the point where this subpath began, so close adds no
        // visible segment.
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.close();
        // Passes 1 in the integer position right after the node list, where every other icon here
        // except case 14 passes 0. The SolidColor sits in the first brush position, with null in
        // the later one, the arrangement used by all filled icons in this class.
        ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 1, solidBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        return imageVectorBuilder.build();
    }

    /**
     * Builds a 24-unit icon from three separately added paths that share one colour literal. The
     * first is an irregular closed outline with a second closed subpath inside its bounds; the
     * other two are horizontal bars stacked beneath it. Each path gets its own SolidColor instance
     * even though the colour value is identical.
     */
    private final Object buildPujaIcon() {
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("PujaIcPuja", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor solidBrush = new SolidColor(ColorKt.colorOf(4293224720L));
        kotlin.collections.m0_2 emptyPath = PathParser.emptyPath;
        // The outer outline spans roughly x 6.9 to 17.4 and y 2 to 14.8. Its last curve ends back
        // at this start point (16.0978, 7.7779) before close.
        PathBuilder pathBuilder = PathStarts.moveTo(16.0978f, 7.7779f);
        pathBuilder.curveTo(15.9316f, 7.5665f, 15.7294f, 7.3833f, 15.5416f, 7.2001f);
        pathBuilder.curveTo(15.0577f, 6.7773f, 14.5088f, 6.4743f, 14.0466f, 6.0304f);
        pathBuilder.curveTo(12.9704f, 5.0017f, 12.7321f, 3.3035f, 13.4182f, 2.0f);
        pathBuilder.curveTo(12.7321f, 2.1621f, 12.1326f, 2.5285f, 11.6199f, 2.9301f);
        pathBuilder.curveTo(9.7492f, 4.3957f, 9.0126f, 6.9817f, 9.8937f, 9.2012f);
        pathBuilder.curveTo(9.9226f, 9.2717f, 9.9515f, 9.3421f, 9.9515f, 9.4337f);
        pathBuilder.curveTo(9.9515f, 9.5887f, 9.8431f, 9.7297f, 9.6987f, 9.786f);
        pathBuilder.curveTo(9.5326f, 9.8565f, 9.3592f, 9.8142f, 9.222f, 9.7015f);
        pathBuilder.curveTo(9.1787f, 9.6663f, 9.1498f, 9.631f, 9.1209f, 9.5817f);
        pathBuilder.curveTo(8.3048f, 8.5741f, 8.1748f, 7.1296f, 8.7237f, 5.9741f);
        pathBuilder.curveTo(7.5175f, 6.9323f, 6.8603f, 8.553f, 6.9542f, 10.082f);
        pathBuilder.curveTo(6.9975f, 10.4343f, 7.0408f, 10.7866f, 7.1636f, 11.1389f);
        pathBuilder.curveTo(7.2647f, 11.5617f, 7.4597f, 11.9844f, 7.6764f, 12.3579f);
        pathBuilder.curveTo(8.4564f, 13.5769f, 9.807f, 14.4506f, 11.2587f, 14.6268f);
        pathBuilder.curveTo(12.8043f, 14.817f, 14.4583f, 14.5422f, 15.6427f, 13.4994f);
        pathBuilder.curveTo(16.9644f, 12.3297f, 17.4267f, 10.4554f, 16.7478f, 8.8489f);
        pathBuilder.lineTo(16.6539f, 8.6657f);
        pathBuilder.curveTo(16.5022f, 8.3416f, 16.0978f, 7.7779f, 16.0978f, 7.7779f);
        pathBuilder.close();
        // The inner subpath stays within about x 10.9 to 14.5 and y 7.6 to 12.7, entirely inside
        // the outer outline's bounds.
        pathBuilder.moveTo(13.8155f, 12.217f);
        pathBuilder.curveTo(13.6132f, 12.3861f, 13.281f, 12.5693f, 13.021f, 12.6397f);
        pathBuilder.curveTo(12.2121f, 12.9216f, 11.4032f, 12.527f, 10.9265f, 12.0619f);
        pathBuilder.curveTo(11.786f, 11.8647f, 12.2988f, 11.2446f, 12.4504f, 10.6175f);
        pathBuilder.curveTo(12.5732f, 10.0538f, 12.3421f, 9.5887f, 12.2482f, 9.0462f);
        pathBuilder.curveTo(12.1615f, 8.5248f, 12.176f, 8.0809f, 12.371f, 7.5947f);
        pathBuilder.curveTo(12.5082f, 7.8624f, 12.6527f, 8.1302f, 12.826f, 8.3416f);
        pathBuilder.curveTo(13.3821f, 9.0462f, 14.256f, 9.3562f, 14.4438f, 10.3145f);
        pathBuilder.curveTo(14.4727f, 10.4131f, 14.4872f, 10.5118f, 14.4872f, 10.6175f);
        pathBuilder.curveTo(14.5088f, 11.1953f, 14.2488f, 11.8294f, 13.8155f, 12.217f);
        pathBuilder.close();
        ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        SolidColor solidBrush2 = new SolidColor(ColorKt.colorOf(4293224720L));
        // The node list is built directly instead of through PathBuilder. The capacity of 32 only
        // presizes the ArrayList and does not limit its length.
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(2.0f, 19.0723f));
        // Relative commands trace the bar from (2, 19.0723): +20 in x reaches (22, 19.0723),
        // +2.9268 in y reaches (22, 21.9991), and −20 returns to (2, 21.9991). Close then returns
        // to the start.
        arrayList.add(new RelativeHorizontalLineTo(20.0f));
        arrayList.add(new RelativeVerticalLineTo(2.9268f));
        arrayList.add(new RelativeHorizontalLineTo(-20.0f));
        // Close is a singleton, and this one reference is reused for the second bar's list below.
        Close close = Close.INSTANCE;
        arrayList.add(close);
        ImageVectorBuilder.addPath$default(imageVectorBuilder, arrayList, 0, solidBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        SolidColor solidBrush3 = new SolidColor(ColorKt.colorOf(4293224720L));
        ArrayList arrayList2 = new ArrayList(32);
        // The second, narrower bar spans x 5 to 19 and y 16.1465 to 18.0977 (16.1465 + 1.9512).
        // This leaves a gap of about 0.97 above the lower bar, which starts at 19.0723.
        arrayList2.add(new MoveTo(5.0f, 16.1465f));
        arrayList2.add(new RelativeHorizontalLineTo(14.0f));
        arrayList2.add(new RelativeVerticalLineTo(1.9512f));
        arrayList2.add(new RelativeHorizontalLineTo(-14.0f));
        arrayList2.add(close);
        ImageVectorBuilder.addPath$default(imageVectorBuilder, arrayList2, 0, solidBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        return imageVectorBuilder.build();
    }

    /**
     * Builds the 24-unit share glyph as one continuous closed outline, made of three round ends
     * joined by straight segments rather than separate subpaths.
     */
    private final Object buildShareIcon() {
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("pujaIcShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor solidBrush = new SolidColor(ColorKt.colorOf(4278190080L));
        kotlin.collections.m0_2 emptyPath = PathParser.emptyPath;
        // The path starts on the lower round end, which is centred at (18, 19) with radius 2.92
        // (15.08 to 20.92 across); its top point is (18, 16.08).
        PathBuilder pathBuilder = PathStarts.moveTo(18.0f, 16.08f);
        pathBuilder.curveTo(17.24f, 16.08f, 16.56f, 16.38f, 16.04f, 16.85f);
        // The straight lines connect the round ends. This one heads from the lower end toward the
        // left end, which is centred at (6, 12) with radius 3.
        pathBuilder.lineTo(8.91f, 12.7f);
        pathBuilder.curveTo(8.96f, 12.47f, 9.0f, 12.24f, 9.0f, 12.0f);
        pathBuilder.curveTo(9.0f, 11.76f, 8.96f, 11.53f, 8.91f, 11.3f);
        pathBuilder.lineTo(15.96f, 7.19f);
        // The upper round end is centred at (18, 5) with radius 3, spanning (15, 5) to (21, 5) and
        // (18, 2) to (18, 8).
        pathBuilder.curveTo(16.5f, 7.69f, 17.21f, 8.0f, 18.0f, 8.0f);
        pathBuilder.curveTo(19.66f, 8.0f, 21.0f, 6.66f, 21.0f, 5.0f);
        pathBuilder.curveTo(21.0f, 3.34f, 19.66f, 2.0f, 18.0f, 2.0f);
        pathBuilder.curveTo(16.34f, 2.0f, 15.0f, 3.34f, 15.0f, 5.0f);
        pathBuilder.curveTo(15.0f, 5.24f, 15.04f, 5.47f, 15.09f, 5.7f);
        pathBuilder.lineTo(8.04f, 9.81f);
        // This curve completes the approach to the left round end after the segment from the upper
        // end.
        pathBuilder.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        pathBuilder.curveTo(4.34f, 9.0f, 3.0f, 10.34f, 3.0f, 12.0f);
        pathBuilder.curveTo(3.0f, 13.66f, 4.34f, 15.0f, 6.0f, 15.0f);
        pathBuilder.curveTo(6.79f, 15.0f, 7.5f, 14.69f, 8.04f, 14.19f);
        // Final straight segment back to the lower round end. The path then traces around that end
        // to finish at (18, 16.08) before close.
        pathBuilder.lineTo(15.16f, 18.35f);
        pathBuilder.curveTo(15.11f, 18.56f, 15.08f, 18.78f, 15.08f, 19.0f);
        pathBuilder.curveTo(15.08f, 20.61f, 16.39f, 21.92f, 18.0f, 21.92f);
        pathBuilder.curveTo(19.61f, 21.92f, 20.92f, 20.61f, 20.92f, 19.0f);
        pathBuilder.curveTo(20.92f, 17.39f, 19.61f, 16.08f, 18.0f, 16.08f);
        pathBuilder.close();
        ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        return imageVectorBuilder.build();
    }

    /**
     * Builds an 11-unit icon from a path string instead of explicit commands. The string uses
     * SVG-style letters: M moves, L draws straight lines and Z closes.
     */
    private final Object buildSparkleIcon() {
        // Sized at 11 units, which matches the coordinate range inside the string.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("pujaIcSparkle", 11.0f, 11.0f, 11.0f, 11.0f, 0L, 0, false, 224);
        // The eight vertices are symmetric about (5.5, 4.95). The top (1.03125) and bottom
        // (8.86875) average to 4.95, and the left (1.58125) and right (9.41875) average to 5.5, so
        // the shape sits slightly above the canvas centre. The trailing arguments, 0.0f floats and
        // 16374, follow the same pattern as case 10, the other path-string icon, rather than the
        // pattern of the PathBuilder icons.
        ImageVectorBuilder.addPath$default(imageVectorBuilder, PathParser.parsePathString("M5.5 1.03125L6.53125 3.91875L9.41875 4.95L6.53125 5.98125L5.5 8.86875L4.46875 5.98125L1.58125 4.95L4.46875 3.91875L5.5 1.03125Z"), 0, new SolidColor(ColorKt.colorOf(4285152744L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        return imageVectorBuilder.build();
    }

    /**
     * Builds the filled ten-vertex star. Its vertex list is identical to the default branch in
     * invoke, and only the brush arrangement in addPath differs, so any change to the shape has to
     * be made in both places.
     */
    private final Object buildStarFilledIcon() {
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("pujaIcStarFilled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor solidBrush = new SolidColor(ColorKt.colorOf(4278190080L));
        kotlin.collections.m0_2 emptyPath = PathParser.emptyPath;
        PathBuilder pathBuilder = new PathBuilder(6);
        // Begins with an empty PathBuilder and an explicit moveTo to (12, 17.27), the inner point
        // at the star's lower middle.
        pathBuilder.moveTo(12.0f, 17.27f);
        pathBuilder.lineTo(18.18f, 21.0f);
        pathBuilder.lineTo(16.54f, 13.97f);
        pathBuilder.lineTo(22.0f, 9.24f);
        pathBuilder.lineTo(14.81f, 8.63f);
        pathBuilder.lineTo(12.0f, 2.0f);
        pathBuilder.lineTo(9.19f, 8.63f);
        pathBuilder.lineTo(2.0f, 9.24f);
        // The last two vertices, (7.46, 13.97) and (5.82, 21.0), are handed to
        // StringUtils.lineToLineToClose together with the builder. They mirror (16.54, 13.97) and
        // (18.18, 21.0) across x = 12: for example, 24 − 16.54 = 7.46.
        StringUtils.lineToLineToClose(pathBuilder, 7.46f, 13.97f, 5.82f, 21.0f);
        ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        return imageVectorBuilder.build();
    }

    /**
     * Builds and returns a new object for the stored index on every call. The raw Function0
     * interface makes the return type Object, so callers must cast to what their index produces:
     * serializer-related objects for 0 to 9 and built vector images for every other value.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructor argument is the only selector. Renumbering or reordering cases therefore
        // changes what existing callers receive, without any compile-time signal.
        switch (this.index) {
            case 0:
                // Cases 0, 2, 5, 6, 8 and 9 construct the same thing: a GeneratedSerializer over
                // EmptyMarker twice with 1. Each call still yields a fresh instance.
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 1:
                // Cases 1, 3, 4 and 7 each wrap a different serializer singleton in a
                // ConfigHolder, always with 0 as the second argument.
                return new ConfigHolder(GroupItemPayload.INSTANCE, 0);
            case 2:
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 3:
                return new ConfigHolder(NavigationItemSerializer.INSTANCE, 0);
            case 4:
                return new ConfigHolder(PaywallTimelineStepSerializer.INSTANCE, 0);
            case 5:
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 6:
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 7:
                return new ConfigHolder(TrustMarkerGridItemV0Serializer.instance, 0);
            case 8:
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 9:
                return new GeneratedSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 10:
                // Built from a 20-unit path string, whereas most icons in this class use 24 units.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("pujaIcBackArrow", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
                // The string mixes L, H and C commands. The horizontal stem runs from x 5.6755 to
                // 15.8337 around y 10, and the pointed end is near (3.72, 10). Its colour literal
                // is the same one case 13 uses.
                ImageVectorBuilder.addPath$default(imageVectorBuilder, PathParser.parsePathString("M7.89132 5.391C8.13531 5.14719 8.53106 5.1473 8.77511 5.391C9.01914 5.63508 9.01917 6.0317 8.77511 6.27576L5.6755 9.37537H15.8337C16.1787 9.37557 16.4587 9.65532 16.4587 10.0004C16.4585 10.3453 16.1786 10.6252 15.8337 10.6254H5.67648L8.77511 13.725C9.01914 13.9691 9.01917 14.3647 8.77511 14.6088C8.53104 14.8527 8.13535 14.8527 7.89132 14.6088L3.72433 10.4418C3.48063 10.1977 3.48052 9.80197 3.72433 9.55799L7.89132 5.391Z"), 0, new SolidColor(ColorKt.colorOf(4280099109L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
                return imageVectorBuilder.build();
            case 11:
                // Builds a frame with two raised tabs, followed by five 2-by-2 squares. Each
                // square is added as a separate path with its own SolidColor of the same colour.
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("pujaIcCalendar", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath = PathParser.emptyPath;
                // The outer subpath starts at (19, 3) and rises into two tabs that reach y = 1,
                // one spanning x 16 to 18 and the other x 6 to 8. It then wraps the frame body
                // from x 3 to 21 and y 3 to 23.
                PathBuilder pathBuilder = new PathBuilder(6);
                pathBuilder.moveTo(19.0f, 3.0f);
                pathBuilder.horizontalLineTo(18.0f);
                pathBuilder.verticalLineTo(1.0f);
                pathBuilder.horizontalLineTo(16.0f);
                pathBuilder.verticalLineTo(3.0f);
                pathBuilder.horizontalLineTo(8.0f);
                pathBuilder.verticalLineTo(1.0f);
                pathBuilder.horizontalLineTo(6.0f);
                pathBuilder.verticalLineTo(3.0f);
                pathBuilder.horizontalLineTo(5.0f);
                // The frame corners have radius 2; this curve runs from (5, 3) to (3, 5).
                pathBuilder.curveTo(3.89f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                pathBuilder.verticalLineTo(21.0f);
                pathBuilder.curveTo(3.0f, 22.1f, 3.89f, 23.0f, 5.0f, 23.0f);
                pathBuilder.horizontalLineTo(19.0f);
                pathBuilder.curveTo(20.1f, 23.0f, 21.0f, 22.1f, 21.0f, 21.0f);
                pathBuilder.verticalLineTo(5.0f);
                pathBuilder.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f);
                pathBuilder.close();
                // The second subpath, spanning x 5 to 19 and y 9 to 21, lies inside the frame
                // body.
                pathBuilder.moveTo(19.0f, 21.0f);
                pathBuilder.horizontalLineTo(5.0f);
                pathBuilder.verticalLineTo(9.0f);
                pathBuilder.horizontalLineTo(19.0f);
                pathBuilder.verticalLineTo(21.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, pathBuilder.nodes, 0, solidBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                // The five squares form a grid. The row at y 11 to 13 has squares at x 7, 11 and
                // 15, and the row at y 15 to 17 has squares at x 7 and 11. Each list uses absolute
                // HorizontalLineTo and VerticalLineTo nodes and relies on Close to return to its
                // start corner.
                SolidColor solidBrush2 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList2 = new ArrayList(32);
                arrayList2.add(new MoveTo(7.0f, 11.0f));
                arrayList2.add(new HorizontalLineTo(9.0f));
                arrayList2.add(new VerticalLineTo(13.0f));
                arrayList2.add(new HorizontalLineTo(7.0f));
                // This single Close reference is reused by all five square lists.
                Close close = Close.INSTANCE;
                arrayList2.add(close);
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList2, 0, solidBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush3 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList3 = new ArrayList(32);
                arrayList3.add(new MoveTo(11.0f, 11.0f));
                arrayList3.add(new HorizontalLineTo(13.0f));
                arrayList3.add(new VerticalLineTo(13.0f));
                arrayList3.add(new HorizontalLineTo(11.0f));
                arrayList3.add(close);
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList3, 0, solidBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush4 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList4 = new ArrayList(32);
                arrayList4.add(new MoveTo(15.0f, 11.0f));
                arrayList4.add(new HorizontalLineTo(17.0f));
                arrayList4.add(new VerticalLineTo(13.0f));
                arrayList4.add(new HorizontalLineTo(15.0f));
                arrayList4.add(close);
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList4, 0, solidBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush5 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList5 = new ArrayList(32);
                arrayList5.add(new MoveTo(7.0f, 15.0f));
                arrayList5.add(new HorizontalLineTo(9.0f));
                arrayList5.add(new VerticalLineTo(17.0f));
                arrayList5.add(new HorizontalLineTo(7.0f));
                arrayList5.add(close);
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList5, 0, solidBrush5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush6 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList6 = new ArrayList(32);
                arrayList6.add(new MoveTo(11.0f, 15.0f));
                arrayList6.add(new HorizontalLineTo(13.0f));
                arrayList6.add(new VerticalLineTo(17.0f));
                arrayList6.add(new HorizontalLineTo(11.0f));
                arrayList6.add(close);
                ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList6, 0, solidBrush6, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder2.build();
            case 12:
                ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("pujaIcCheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush7 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath2 = PathParser.emptyPath;
                // Draws a radius-10 circle centred at (12, 12). The control offsets 6.48 and 17.52
                // equal 12 ∓ 10·0.552, the usual cubic approximation of a quarter circle.
                PathBuilder pathBuilder2 = PathStarts.moveTo(12.0f, 2.0f);
                pathBuilder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder2.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                pathBuilder2.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder2.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder2.close();
                // The second subpath is the tick, with vertices (10, 17), (5, 12), (6.41, 10.59)
                // and (10, 14.17). The last two vertices, (17.59, 6.58) and (19, 8), go through
                // the helper.
                pathBuilder2.moveTo(10.0f, 17.0f);
                pathBuilder2.lineTo(5.0f, 12.0f);
                pathBuilder2.lineTo(6.41f, 10.59f);
                pathBuilder2.lineTo(10.0f, 14.17f);
                StringUtils.lineToLineToClose(pathBuilder2, 17.59f, 6.58f, 19.0f, 8.0f);
                ImageVectorBuilder.addPath$default(imageVectorBuilder3, pathBuilder2.nodes, 0, solidBrush7, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder3.build();
            case 13:
                // Uses a 28-unit canvas, the only icon in this class at that size. The tick
                // outline has curved ends, for example near (23.36, 7.58) at the top right.
                ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("pujaIcCheck", 28.0f, 28.0f, 28.0f, 28.0f, 0L, 0, false, 224);
                SolidColor solidBrush8 = new SolidColor(ColorKt.colorOf(4280099109L));
                kotlin.collections.m0_2 emptyPath3 = PathParser.emptyPath;
                PathBuilder pathBuilder3 = PathStarts.moveTo(22.8038f, 7.0534f);
                pathBuilder3.curveTo(23.0967f, 6.761f, 23.5716f, 6.7607f, 23.8643f, 7.0534f);
                pathBuilder3.curveTo(24.1568f, 7.3462f, 24.1567f, 7.8211f, 23.8643f, 8.114f);
                pathBuilder3.lineTo(11.0303f, 20.947f);
                pathBuilder3.curveTo(10.7375f, 21.2398f, 10.2627f, 21.2398f, 9.9698f, 20.947f);
                pathBuilder3.lineTo(4.1368f, 15.114f);
                pathBuilder3.curveTo(3.8439f, 14.8211f, 3.8439f, 14.3463f, 4.1368f, 14.0534f);
                pathBuilder3.curveTo(4.4297f, 13.7608f, 4.9046f, 13.7606f, 5.1973f, 14.0534f);
                // The helper receives (10.5001, 19.3561) and then (22.8038, 7.0534). The second
                // point equals the start given to PathStarts.moveTo, so the outline ends where it
                // began.
                StringUtils.lineToLineToClose(pathBuilder3, 10.5001f, 19.3561f, 22.8038f, 7.0534f);
                ImageVectorBuilder.addPath$default(imageVectorBuilder4, pathBuilder3.nodes, 0, solidBrush8, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder4.build();
            case 14:
                // Draws a ring with a right-pointing arrow inside it, all in one path. The brush
                // is Color.White, and the integer after the node list is 1, the same value
                // buildProfileIcon passes.
                ImageVectorBuilder imageVectorBuilder5 = new ImageVectorBuilder("PujaIcCircleArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush9 = new SolidColor(Color.White);
                kotlin.collections.m0_2 emptyPath4 = PathParser.emptyPath;
                // The outer circle has radius 9.75 (2.25 to 21.75) and the inner circle radius
                // 8.25 (3.75 to 20.25), leaving a ring 1.5 units wide. The control offset
                // 9.75·0.552 ≈ 5.385 gives 6.6148 and 17.3852.
                PathBuilder pathBuilder4 = PathStarts.moveTo(12.0f, 2.25f);
                pathBuilder4.curveTo(17.3852f, 2.25f, 21.75f, 6.6148f, 21.75f, 12.0f);
                pathBuilder4.curveTo(21.75f, 17.3852f, 17.3852f, 21.75f, 12.0f, 21.75f);
                pathBuilder4.curveTo(6.6148f, 21.75f, 2.25f, 17.3852f, 2.25f, 12.0f);
                pathBuilder4.curveTo(2.25f, 6.6148f, 6.6148f, 2.25f, 12.0f, 2.25f);
                pathBuilder4.close();
                pathBuilder4.moveTo(12.0f, 3.75f);
                pathBuilder4.curveTo(7.4432f, 3.75f, 3.75f, 7.4432f, 3.75f, 12.0f);
                pathBuilder4.curveTo(3.75f, 16.5568f, 7.4432f, 20.25f, 12.0f, 20.25f);
                pathBuilder4.curveTo(16.5568f, 20.25f, 20.25f, 16.5568f, 20.25f, 12.0f);
                pathBuilder4.curveTo(20.25f, 7.4432f, 16.5568f, 3.75f, 12.0f, 3.75f);
                pathBuilder4.close();
                // The arrow is a third subpath. It has a chevron head reaching x ≈ 16.75 at y =
                // 12, and a shaft from x 8 to 14.1895 between y 11.25 and 12.75, which is 1.5
                // tall.
                pathBuilder4.moveTo(12.4697f, 8.4697f);
                pathBuilder4.curveTo(12.7626f, 8.1768f, 13.2374f, 8.1768f, 13.5303f, 8.4697f);
                pathBuilder4.lineTo(16.5303f, 11.4697f);
                pathBuilder4.curveTo(16.8232f, 11.7626f, 16.8232f, 12.2374f, 16.5303f, 12.5303f);
                pathBuilder4.lineTo(13.5303f, 15.5303f);
                pathBuilder4.curveTo(13.2374f, 15.8232f, 12.7626f, 15.8232f, 12.4697f, 15.5303f);
                pathBuilder4.curveTo(12.1768f, 15.2374f, 12.1768f, 14.7626f, 12.4697f, 14.4697f);
                pathBuilder4.lineTo(14.1895f, 12.75f);
                pathBuilder4.horizontalLineTo(8.0f);
                pathBuilder4.curveTo(7.5858f, 12.75f, 7.25f, 12.4142f, 7.25f, 12.0f);
                pathBuilder4.curveTo(7.25f, 11.5858f, 7.5858f, 11.25f, 8.0f, 11.25f);
                pathBuilder4.horizontalLineTo(14.1895f);
                pathBuilder4.lineTo(12.4697f, 9.5303f);
                pathBuilder4.curveTo(12.1768f, 9.2374f, 12.1768f, 8.7626f, 12.4697f, 8.4697f);
                pathBuilder4.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder5, pathBuilder4.nodes, 1, solidBrush9, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder5.build();
            case 15:
                // Draws a circle outline and two open line segments. Unlike the filled icons, each
                // addPath here passes null as the first brush and the SolidColor as the later
                // brush, together with 1.5f.
                ImageVectorBuilder imageVectorBuilder6 = new ImageVectorBuilder("pujaIcClock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush10 = new SolidColor(ColorKt.colorOf(4285231744L));
                ArrayList arrayList10 = new ArrayList(32);
                kotlin.collections.m0_2 emptyPath5 = PathParser.emptyPath;
                // Draws a radius-10 circle at (12, 12), using 17.523 = 12 + 10·0.5523 as the
                // control offset. The nodes are built directly as MoveTo and CurveTo objects.
                arrayList10.add(new MoveTo(12.0f, 22.0f));
                arrayList10.add(new CurveTo(17.523f, 22.0f, 22.0f, 17.523f, 22.0f, 12.0f));
                arrayList10.add(new CurveTo(22.0f, 6.477f, 17.523f, 2.0f, 12.0f, 2.0f));
                arrayList10.add(new CurveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f));
                arrayList10.add(new CurveTo(2.0f, 17.523f, 6.477f, 22.0f, 12.0f, 22.0f));
                arrayList10.add(Close.INSTANCE);
                ImageVectorBuilder.addPath$default(imageVectorBuilder6, arrayList10, 0, null, 1.0f, solidBrush10, 1.0f, 1.5f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush11 = new SolidColor(ColorKt.colorOf(4285231744L));
                ArrayList arrayList11 = new ArrayList(32);
                // The two hands are open paths with no Close: one runs from (12, 7) down to (12,
                // 12), the other from (12, 12) to (15.5, 15.5). Both pass 1 in the integer
                // position after 1.5f, where the circle passes 0.
                arrayList11.add(new MoveTo(12.0f, 7.0f));
                arrayList11.add(new VerticalLineTo(12.0f));
                ImageVectorBuilder.addPath$default(imageVectorBuilder6, arrayList11, 0, null, 1.0f, solidBrush11, 1.0f, 1.5f, 1, 0, 4.0f, 14336);
                SolidColor solidBrush12 = new SolidColor(ColorKt.colorOf(4285231744L));
                ArrayList arrayList12 = new ArrayList(32);
                arrayList12.add(new MoveTo(12.0f, 12.0f));
                arrayList12.add(new LineTo(15.5f, 15.5f));
                ImageVectorBuilder.addPath$default(imageVectorBuilder6, arrayList12, 0, null, 1.0f, solidBrush12, 1.0f, 1.5f, 1, 0, 4.0f, 14336);
                return imageVectorBuilder6.build();
            case 16:
                // Builds two paths with the same colour literal: an L-shaped strip behind, and a
                // rounded rectangle in front.
                ImageVectorBuilder imageVectorBuilder7 = new ImageVectorBuilder("pujaIcCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush13 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath6 = PathParser.emptyPath;
                // The helper receives the start (16, 1) and the value 4. The following curve
                // continues from x 4 on y = 1 down to (2, 3). The outline then goes down to y 17,
                // across to x 4, up to y 3, right to x 16 and up to y 1, giving a strip 2 units
                // wide.
                PathBuilder pathBuilder5 = PathStarts.moveToThenHorizontalLineTo(16.0f, 1.0f, 4.0f);
                pathBuilder5.curveTo(2.9f, 1.0f, 2.0f, 1.9f, 2.0f, 3.0f);
                pathBuilder5.verticalLineTo(17.0f);
                pathBuilder5.horizontalLineTo(4.0f);
                pathBuilder5.verticalLineTo(3.0f);
                pathBuilder5.horizontalLineTo(16.0f);
                pathBuilder5.verticalLineTo(1.0f);
                pathBuilder5.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder7, pathBuilder5.nodes, 0, solidBrush13, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush14 = new SolidColor(ColorKt.colorOf(4278190080L));
                // The front sheet spans x 6 to 21 and y 5 to 23 with radius-2 corners, for example
                // the curve from (8, 5) to (6, 7). Here the helper receives the start (19, 5) and
                // the value 8.
                PathBuilder pathBuilder6 = PathStarts.moveToThenHorizontalLineTo(19.0f, 5.0f, 8.0f);
                pathBuilder6.curveTo(6.9f, 5.0f, 6.0f, 5.9f, 6.0f, 7.0f);
                pathBuilder6.verticalLineTo(21.0f);
                pathBuilder6.curveTo(6.0f, 22.1f, 6.9f, 23.0f, 8.0f, 23.0f);
                pathBuilder6.horizontalLineTo(19.0f);
                pathBuilder6.curveTo(20.1f, 23.0f, 21.0f, 22.1f, 21.0f, 21.0f);
                pathBuilder6.verticalLineTo(7.0f);
                pathBuilder6.curveTo(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f);
                pathBuilder6.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder7, pathBuilder6.nodes, 0, solidBrush14, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder7.build();
            case 17:
                ImageVectorBuilder imageVectorBuilder8 = new ImageVectorBuilder("pujaIcDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush15 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath7 = PathParser.emptyPath;
                // The arrow outline runs from (19, 9) left to x 15, up to y 3, across to x 9, down
                // to y 9 and out to x 5. Straight lines then lead to the point (12, 16) and back
                // to (19, 9).
                PathBuilder pathBuilder7 = new PathBuilder(6);
                pathBuilder7.moveTo(19.0f, 9.0f);
                pathBuilder7.horizontalLineTo(15.0f);
                pathBuilder7.verticalLineTo(3.0f);
                pathBuilder7.horizontalLineTo(9.0f);
                pathBuilder7.verticalLineTo(9.0f);
                pathBuilder7.horizontalLineTo(5.0f);
                pathBuilder7.lineTo(12.0f, 16.0f);
                pathBuilder7.lineTo(19.0f, 9.0f);
                pathBuilder7.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder8, pathBuilder7.nodes, 0, solidBrush15, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor solidBrush16 = new SolidColor(ColorKt.colorOf(4278190080L));
                ArrayList arrayList16 = new ArrayList(32);
                // The base bar spans x 5 to 19 and y 18 to 20. It uses absolute line nodes and
                // returns explicitly to x 5 before Close.
                arrayList16.add(new MoveTo(5.0f, 18.0f));
                arrayList16.add(new VerticalLineTo(20.0f));
                arrayList16.add(new HorizontalLineTo(19.0f));
                arrayList16.add(new VerticalLineTo(18.0f));
                arrayList16.add(new HorizontalLineTo(5.0f));
                arrayList16.add(Close.INSTANCE);
                ImageVectorBuilder.addPath$default(imageVectorBuilder8, arrayList16, 0, solidBrush16, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder8.build();
            case 18:
                ImageVectorBuilder imageVectorBuilder9 = new ImageVectorBuilder("pujaIcInfo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush17 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath8 = PathParser.emptyPath;
                // Draws three subpaths in one path: a radius-10 circle, a 2-wide bar from y 11 to
                // 17, and a 2-by-2 square from y 7 to 9. The bar and the square both span x 11 to
                // 13.
                PathBuilder pathBuilder8 = PathStarts.moveTo(12.0f, 2.0f);
                pathBuilder8.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder8.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                pathBuilder8.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder8.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder8.close();
                pathBuilder8.moveTo(13.0f, 17.0f);
                pathBuilder8.horizontalLineTo(11.0f);
                pathBuilder8.verticalLineTo(11.0f);
                pathBuilder8.horizontalLineTo(13.0f);
                pathBuilder8.verticalLineTo(17.0f);
                pathBuilder8.close();
                pathBuilder8.moveTo(13.0f, 9.0f);
                pathBuilder8.horizontalLineTo(11.0f);
                pathBuilder8.verticalLineTo(7.0f);
                pathBuilder8.horizontalLineTo(13.0f);
                pathBuilder8.verticalLineTo(9.0f);
                pathBuilder8.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder9, pathBuilder8.nodes, 0, solidBrush17, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder9.build();
            case 19:
                ImageVectorBuilder imageVectorBuilder10 = new ImageVectorBuilder("pujaIcLocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush18 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath9 = PathParser.emptyPath;
                // The outer shape has a rounded top of radius 7 centred at (12, 9), spanning x 5
                // to 19, and its curves meet in a point at (12, 22).
                PathBuilder pathBuilder9 = PathStarts.moveTo(12.0f, 2.0f);
                pathBuilder9.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f);
                pathBuilder9.curveTo(5.0f, 14.25f, 12.0f, 22.0f, 12.0f, 22.0f);
                pathBuilder9.curveTo(12.0f, 22.0f, 19.0f, 14.25f, 19.0f, 9.0f);
                pathBuilder9.curveTo(19.0f, 5.13f, 15.87f, 2.0f, 12.0f, 2.0f);
                pathBuilder9.close();
                // The inner circle is centred at (12, 9) with radius 2.5 (9.5 to 14.5), using a
                // control offset of 1.38 ≈ 2.5·0.552.
                pathBuilder9.moveTo(12.0f, 11.5f);
                pathBuilder9.curveTo(10.62f, 11.5f, 9.5f, 10.38f, 9.5f, 9.0f);
                pathBuilder9.curveTo(9.5f, 7.62f, 10.62f, 6.5f, 12.0f, 6.5f);
                pathBuilder9.curveTo(13.38f, 6.5f, 14.5f, 7.62f, 14.5f, 9.0f);
                pathBuilder9.curveTo(14.5f, 10.38f, 13.38f, 11.5f, 12.0f, 11.5f);
                pathBuilder9.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder10, pathBuilder9.nodes, 0, solidBrush18, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder10.build();
            case 20:
                ImageVectorBuilder imageVectorBuilder11 = new ImageVectorBuilder("PujaIcMenu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush19 = new SolidColor(Color.Black);
                kotlin.collections.m0_2 emptyPath10 = PathParser.emptyPath;
                // Draws three bars, each 18 wide and 2 tall, at y 16 to 18, 11 to 13 and 6 to 8.
                // The first two start at a bottom-left corner and go right first; the third starts
                // at (3, 6) and goes down first.
                PathBuilder pathBuilder10 = new PathBuilder(6);
                pathBuilder10.moveTo(3.0f, 18.0f);
                pathBuilder10.horizontalLineTo(21.0f);
                pathBuilder10.verticalLineTo(16.0f);
                pathBuilder10.horizontalLineTo(3.0f);
                pathBuilder10.verticalLineTo(18.0f);
                pathBuilder10.close();
                pathBuilder10.moveTo(3.0f, 13.0f);
                pathBuilder10.horizontalLineTo(21.0f);
                pathBuilder10.verticalLineTo(11.0f);
                pathBuilder10.horizontalLineTo(3.0f);
                pathBuilder10.verticalLineTo(13.0f);
                pathBuilder10.close();
                pathBuilder10.moveTo(3.0f, 6.0f);
                pathBuilder10.verticalLineTo(8.0f);
                pathBuilder10.horizontalLineTo(21.0f);
                pathBuilder10.verticalLineTo(6.0f);
                pathBuilder10.horizontalLineTo(3.0f);
                pathBuilder10.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder11, pathBuilder10.nodes, 0, solidBrush19, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder11.build();
            case 21:
                ImageVectorBuilder imageVectorBuilder12 = new ImageVectorBuilder("pujaIcPhone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush20 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath11 = PathParser.emptyPath;
                // Draws a single closed outline that ends with an explicit lineTo back to this
                // start point (6.62, 10.79) before close.
                PathBuilder pathBuilder11 = PathStarts.moveTo(6.62f, 10.79f);
                pathBuilder11.curveTo(8.06f, 13.62f, 10.38f, 15.93f, 13.21f, 17.38f);
                pathBuilder11.lineTo(15.41f, 15.18f);
                pathBuilder11.curveTo(15.68f, 14.91f, 16.08f, 14.82f, 16.43f, 14.94f);
                pathBuilder11.curveTo(17.55f, 15.31f, 18.76f, 15.51f, 20.0f, 15.51f);
                pathBuilder11.curveTo(20.55f, 15.51f, 21.0f, 15.96f, 21.0f, 16.51f);
                pathBuilder11.verticalLineTo(20.0f);
                pathBuilder11.curveTo(21.0f, 20.55f, 20.55f, 21.0f, 20.0f, 21.0f);
                // This long curve runs from (20, 21) to (3, 4) and forms the body between the two
                // rounded ends.
                pathBuilder11.curveTo(10.61f, 21.0f, 3.0f, 13.39f, 3.0f, 4.0f);
                pathBuilder11.curveTo(3.0f, 3.45f, 3.45f, 3.0f, 4.0f, 3.0f);
                pathBuilder11.horizontalLineTo(7.5f);
                pathBuilder11.curveTo(8.05f, 3.0f, 8.5f, 3.45f, 8.5f, 4.0f);
                pathBuilder11.curveTo(8.5f, 5.25f, 8.7f, 6.45f, 9.07f, 7.57f);
                pathBuilder11.curveTo(9.18f, 7.92f, 9.1f, 8.31f, 8.82f, 8.59f);
                pathBuilder11.lineTo(6.62f, 10.79f);
                pathBuilder11.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder12, pathBuilder11.nodes, 0, solidBrush20, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder12.build();
            case 22:
                ImageVectorBuilder imageVectorBuilder13 = new ImageVectorBuilder("pujaIcPlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush21 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath12 = PathParser.emptyPath;
                PathBuilder pathBuilder12 = PathStarts.moveTo(12.0f, 2.0f);
                pathBuilder12.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder12.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                pathBuilder12.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder12.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder12.close();
                // The second subpath is a triangle with vertices (10, 16.5), (10, 7.5) and (16,
                // 12), closed back to the first vertex, inside the radius-10 circle.
                pathBuilder12.moveTo(10.0f, 16.5f);
                pathBuilder12.verticalLineTo(7.5f);
                pathBuilder12.lineTo(16.0f, 12.0f);
                pathBuilder12.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder13, pathBuilder12.nodes, 0, solidBrush21, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder13.build();
            // Cases 23, 24, 26, 27 and 28 delegate to the private builders, while the other icon
            // cases inline their commands.
            case 23:
                return buildProfileIcon();
            case 24:
                return buildPujaIcon();
            case 25:
                ImageVectorBuilder imageVectorBuilder14 = new ImageVectorBuilder("pujaIcRadioButtonUnchecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush22 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath13 = PathParser.emptyPath;
                PathBuilder pathBuilder13 = PathStarts.moveTo(12.0f, 2.0f);
                pathBuilder13.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder13.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                pathBuilder13.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder13.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder13.close();
                // The inner circle has radius 8 (4 to 20), leaving a ring 2 units wide inside the
                // radius-10 outer circle. The value 7.58 is 12 − 8·0.5525.
                pathBuilder13.moveTo(12.0f, 20.0f);
                pathBuilder13.curveTo(7.58f, 20.0f, 4.0f, 16.42f, 4.0f, 12.0f);
                pathBuilder13.curveTo(4.0f, 7.58f, 7.58f, 4.0f, 12.0f, 4.0f);
                pathBuilder13.curveTo(16.42f, 4.0f, 20.0f, 7.58f, 20.0f, 12.0f);
                pathBuilder13.curveTo(20.0f, 16.42f, 16.42f, 20.0f, 12.0f, 20.0f);
                pathBuilder13.close();
                ImageVectorBuilder.addPath$default(imageVectorBuilder14, pathBuilder13.nodes, 0, solidBrush22, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder14.build();
            case 26:
                return buildShareIcon();
            case 27:
                return buildSparkleIcon();
            case 28:
                return buildStarFilledIcon();
            // Reached for 29 and for every other index outside 0 to 28, including negative values.
            default:
                ImageVectorBuilder imageVectorBuilder15 = new ImageVectorBuilder("pujaIcStarOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor solidBrush23 = new SolidColor(ColorKt.colorOf(4278190080L));
                kotlin.collections.m0_2 emptyPath14 = PathParser.emptyPath;
                // Uses the same ten vertices, and the same helper call for the last two, as
                // buildStarFilledIcon.
                PathBuilder pathBuilder14 = new PathBuilder(6);
                pathBuilder14.moveTo(12.0f, 17.27f);
                pathBuilder14.lineTo(18.18f, 21.0f);
                pathBuilder14.lineTo(16.54f, 13.97f);
                pathBuilder14.lineTo(22.0f, 9.24f);
                pathBuilder14.lineTo(14.81f, 8.63f);
                pathBuilder14.lineTo(12.0f, 2.0f);
                pathBuilder14.lineTo(9.19f, 8.63f);
                pathBuilder14.lineTo(2.0f, 9.24f);
                StringUtils.lineToLineToClose(pathBuilder14, 7.46f, 13.97f, 5.82f, 21.0f);
                // This call is the only difference from buildStarFilledIcon. It passes null in the
                // first brush position and the SolidColor in the later one with 1.5f, the same
                // arrangement the clock paths use.
                ImageVectorBuilder.addPath$default(imageVectorBuilder15, pathBuilder14.nodes, 0, null, 1.0f, solidBrush23, 1.0f, 1.5f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder15.build();
        }
    }
}
