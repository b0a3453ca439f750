/*
 * Acts as many no-argument factories in one Function0 class: the index passed to the constructor
 * picks the branch that invoke runs, and nothing is cached, so every call runs that branch again.
 * Most branches build a vector icon by adding path nodes and paints to an ImageVectorBuilder and
 * then calling build. The rest wrap a serializer in a ConfigHolder, read the current screen,
 * create an HTTP client in a ClientHolder, call PayloadParser.a, or return ComposeUtils.stateOf of
 * an empty string or false. The final index is the only state, so an instance can be invoked any
 * number of times in any order.
 */
package live.model;

import com.fennevia.common.analytics.CurrentScreenHolder;
import com.moengage.richnotification.internal.repository.PayloadParser;

import app.compose4.ComposeUtils;
import config.ConfigHolder;
import app.dashboard.StoryDtoSerializer;
import app.dashboard.StoryProductDtoSerializer;
import androidx.compose.ui.graphics.Brush;
import graphics.Color;
import graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import http.ConfigFactory;
import io.ktor.client.HttpClient;
import app.icons.IconHolder25;
import network.ClientHolder;
import app.lanvomex.model.SunMoonItemSerializer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.profile2.AppIcons;
import app.inapp.support.CommonHelpers;
import brushes.BrushFactory;
import vector.Close;
import vector.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.LineTo2;
import vector.MoveTo;
import vector.PathParser;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconProvider implements Function0 {
    /**
     * Set once by the constructor and read only by invoke's switch. Values 0 to 28 each have their
     * own case. Any other int, including negatives, falls to the default branch and gets a state
     * holding false rather than an exception.
     */
    public final int index;

    public IconProvider(int i) {
        this.index = i;
    }

    /**
     * Builds a stroked tick on a 24 by 24 grid. A new ImageVector is built on every call, and it
     * is reached only through case 26.
     */
    private final Object buildTickIcon() {
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("icTick", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor stroke = new SolidColor(ColorKt.fromArgb(4280099109L));
        ArrayList list = new ArrayList<>(32);
        // The tick runs from (7, 12) down to (10.5, 15.5) and then up to (17, 8.5). The short arm
        // drops 3.5 units and the long arm rises 7.
        list.add(new MoveTo(7.0f, 12.0f));
        list.add(new LineTo2(10.5f, 15.5f));
        list.add(new LineTo2(17.0f, 8.5f));
        // The fill argument is null and the SolidColor goes in the stroke slot, so only the
        // outline is drawn, at width 2.0. A 2-unit line on a 24-unit grid stays thin when the icon
        // is scaled.
        ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, null, 1.0f, stroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
        return imageVectorBuilder.build();
    }

    /**
     * Builds a badge on a 13.6533-unit square from two SVG path strings parsed by PathParser. It
     * is reached only through case 27.
     */
    private final Object buildVerifiedBadgeIcon() {
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("icVerifiedBadge", 13.6533f, 13.6533f, 13.6533f, 13.6533f, 0L, 0, false, 224);
        // The two arcs of radius 3.33333 go from x 3.33334 to 10 and back, which traces a white
        // disc about 6.667 across, centred near (6.667, 6.667). It is added first, so the badge
        // path drawn next sits over it. That puts the disc under the badge's centre, where the
        // check subpath after the Z lies.
        ImageVectorBuilder.addPath(imageVectorBuilder, PathParser.parse("M3.33334 6.66724A3.33333 3.33333 0 1 0 10 6.66724A3.33333 3.33333 0 1 0 3.33334 6.66724Z"), 0, new SolidColor(Color.WHITE), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        // One long path: a wavy outline whose points circle the centre, then a second subpath,
        // after the first Z, that traces the check shape. Both use the same single colour, and the
        // fill-type argument is 0, unlike cases 12 and 13.
        ImageVectorBuilder.addPath(imageVectorBuilder, PathParser.parse("M12.0903 7.96446C12.2825 7.83678 12.4451 7.66944 12.5673 7.47368C12.6894 7.27792 12.7683 7.05829 12.7985 6.82953C12.7683 6.60077 12.6894 6.38113 12.5673 6.18537C12.4451 5.98962 12.2825 5.82228 12.0903 5.69459C11.9368 5.56829 11.8044 5.41853 11.6977 5.25086C11.6753 5.0385 11.6956 4.82379 11.7575 4.61939C11.8322 4.40662 11.8616 4.18061 11.844 3.95579C11.8264 3.73098 11.762 3.51232 11.6551 3.3138C11.4971 3.15116 11.3071 3.02317 11.097 2.93796C10.8869 2.85275 10.6614 2.81219 10.4348 2.81886C10.2299 2.80971 10.0281 2.76644 9.83745 2.69086C9.70318 2.53505 9.59901 2.35565 9.53025 2.1618C9.46642 1.94128 9.35662 1.73679 9.20807 1.56176C9.05952 1.38674 8.87559 1.24516 8.66839 1.14633C8.44944 1.10718 8.22472 1.11429 8.00868 1.1672C7.79264 1.22011 7.59007 1.31764 7.41399 1.45353C7.23549 1.575 7.03576 1.66184 6.82519 1.70953C6.61461 1.66184 6.41488 1.575 6.23639 1.45353C6.06054 1.3172 5.85798 1.2194 5.64187 1.16647C5.42575 1.11355 5.20092 1.10668 4.98199 1.14633C4.77478 1.24516 4.59085 1.38674 4.4423 1.56176C4.29375 1.73679 4.18395 1.94128 4.12012 2.1618C4.05136 2.35565 3.94719 2.53505 3.81292 2.69086C3.62231 2.76644 3.42043 2.80971 3.21559 2.81886C2.98898 2.81219 2.76347 2.85275 2.55339 2.93796C2.34331 3.02317 2.15325 3.15116 1.99532 3.3138C1.88835 3.51232 1.82399 3.73098 1.80636 3.95579C1.78873 4.18061 1.81821 4.40662 1.89292 4.61939C1.95478 4.82379 1.97509 5.0385 1.95265 5.25086C1.846 5.41853 1.71352 5.56829 1.56012 5.69459C1.36791 5.82228 1.20527 5.98962 1.0831 6.18537C0.960938 6.38113 0.882088 6.60077 0.851852 6.82953C0.882088 7.05829 0.960938 7.27792 1.0831 7.47368C1.20527 7.66944 1.36791 7.83678 1.56012 7.96446C1.71352 8.09077 1.846 8.24053 1.95265 8.4082C1.97509 8.62056 1.95478 8.83527 1.89292 9.03966C1.81821 9.25243 1.78873 9.47845 1.80636 9.70327C1.82399 9.92808 1.88835 10.1467 1.99532 10.3453C2.15325 10.5079 2.34331 10.6359 2.55339 10.7211C2.76347 10.8063 2.98898 10.8469 3.21559 10.8402C3.42043 10.8494 3.62231 10.8926 3.81292 10.9682C3.94719 11.124 4.05136 11.3034 4.12012 11.4973C4.18395 11.7178 4.29375 11.9223 4.4423 12.0973C4.59085 12.2723 4.77478 12.4139 4.98199 12.5127C5.20094 12.5519 5.42565 12.5448 5.64169 12.4919C5.85773 12.4389 6.0603 12.3414 6.23639 12.2055C6.41488 12.0841 6.61461 11.9972 6.82519 11.9495C7.03576 11.9972 7.23549 12.0841 7.41399 12.2055C7.70523 12.399 8.03902 12.5191 8.38679 12.5554C8.48244 12.558 8.57779 12.5435 8.66839 12.5127C8.87559 12.4139 9.05952 12.2723 9.20807 12.0973C9.35662 11.9223 9.46642 11.7178 9.53025 11.4973C9.59901 11.3034 9.70318 11.124 9.83745 10.9682C10.0281 10.8926 10.2299 10.8494 10.4348 10.8402C10.6614 10.8469 10.8869 10.8063 11.097 10.7211C11.3071 10.6359 11.4971 10.5079 11.6551 10.3453C11.762 10.1467 11.8264 9.92808 11.844 9.70327C11.8616 9.47845 11.8322 9.25243 11.7575 9.03966C11.6956 8.83527 11.6753 8.62056 11.6977 8.4082C11.8044 8.24053 11.9368 8.09077 12.0903 7.96446ZM8.83052 5.99326L6.56065 8.27166C6.47847 8.34845 6.37019 8.39116 6.25772 8.39116C6.14525 8.39116 6.03697 8.34845 5.95479 8.27166L4.81985 7.1282C4.74196 7.04871 4.69858 6.9417 4.69914 6.83041C4.6997 6.71912 4.74416 6.61256 4.82285 6.53386C4.90155 6.45517 5.00812 6.41071 5.1194 6.41015C5.23069 6.40959 5.3377 6.45297 5.41719 6.53086L6.25345 7.36713L8.23319 5.3874C8.31306 5.30944 8.42024 5.2658 8.53185 5.2658C8.64346 5.2658 8.75065 5.30944 8.83052 5.3874C8.87102 5.42677 8.90322 5.47386 8.9252 5.5259C8.94719 5.57793 8.95851 5.63384 8.95851 5.69033C8.95851 5.74681 8.94719 5.80273 8.9252 5.85476C8.90322 5.90679 8.87102 5.95389 8.83052 5.99326Z"), 0, new SolidColor(ColorKt.fromArgb(4279922405L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        return imageVectorBuilder.build();
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns straight away, so no case falls through to the next.
        switch (this.index) {
            // Cases 0 to 5 differ only in the first argument to ConfigHolder: three INSTANCE
            // singletons and the serializers' shared instance fields. The second argument is 0 in
            // every one of them.
            case 0:
                return new ConfigHolder(HomeRoute.INSTANCE, 0);
            case 1:
                return new ConfigHolder(ActionValue.INSTANCE, 0);
            case 2:
                return new ConfigHolder(MembershipStatusRowV0.INSTANCE, 0);
            case 3:
                return new ConfigHolder(StoryDtoSerializer.instance, 0);
            case 4:
                return new ConfigHolder(SunMoonItemSerializer.INSTANCE, 0);
            case 5:
                return new ConfigHolder(StoryProductDtoSerializer.instance, 0);
            case 6:
                // The screen is read when invoke runs, not when the provider is built. Two calls
                // can return different values if the holder changes between them.
                return CurrentScreenHolder.INSTANCE.getCurrentScreen();
            case 7:
                // Returns the shared Unit singleton and does no other work.
                return Unit.INSTANCE;
            case 8: {
                // The first number pair is 12 by 12 and the second is 11.7689 by 11.7689. That
                // second pair is exactly the extent of the coin circle drawn below, which runs
                // from 0 to 11.7689 on both axes.
                final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("IcVipCoinStar", 12.0f, 12.0f, 11.7689f, 11.7689f, 0L, 0, false, 224);
                // The vertical gradient runs from y 0 to 11.7689, the coin's full height, so the
                // two AppIcons.endColors ends meet the coin's top and bottom edges.
                Brush coinBrush = BrushFactory.verticalGradient(AppIcons.endColors, 0.0f, 11.7689f, 8);
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(5.88444f, 11.7689f));
                // Four cubic curves make a circle of radius 5.88444 centred at (5.88444, 5.88444).
                // Each control point sits 0.5523 of the radius from its end: 5.88444 × 0.5523 ≈
                // 3.24989, and 5.88444 + 3.24989 = 9.13433.
                list.add(new CurveTo(9.13433f, 11.7689f, 11.7689f, 9.13433f, 11.7689f, 5.88444f));
                list.add(new CurveTo(11.7689f, 2.63455f, 9.13433f, 0.0f, 5.88444f, 0.0f));
                list.add(new CurveTo(2.63455f, 0.0f, 0.0f, 2.63455f, 0.0f, 5.88444f));
                list.add(new CurveTo(0.0f, 9.13433f, 2.63455f, 11.7689f, 5.88444f, 11.7689f));
                list.add(Close.INSTANCE);
                // The coin is added before addGroup, so it lies outside the group and keeps the
                // viewport's own scale. The star, added later inside the group, is painted over
                // it.
                ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, coinBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                // Case 9 draws the same star path with the same gradient and only changes these
                // group numbers. It uses 1.0 and 3.166/2.934 where this case uses 0.7133 and
                // 2.254/2.094, so the star's size and placement come from the group alone.
                imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 0.7133f, 0.7133f, 2.254f, 2.094f, PathParser.EMPTY_PATH);
                Brush starBrush = BrushFactory.verticalGradient(AppIcons.startColors, 0.0f, 9.7116f, 8);
                PathBuilder pathBuilder = new PathBuilder(6);
                AppIcons.addStarPath(pathBuilder);
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, starBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                // This must follow the star's addPath so the star belongs to the group. If it came
                // earlier, the star would be drawn without the group's numbers.
                imageVectorBuilder.endGroup();
                return imageVectorBuilder.build();
            }
            case 9: {
                final ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("IcVipStar", 16.5f, 16.5f, 16.5f, 16.5f, 0L, 0, false, 224);
                // There is no coin here, so the group holds the star alone, at a factor of 1.0 on
                // a 16.5-unit viewport.
                imageVectorBuilder2.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 3.166f, 2.934f, PathParser.EMPTY_PATH);
                // The same 0 to 9.7116 vertical range as in case 8, so the star's colouring
                // matches between the two icons.
                Brush starBrush = BrushFactory.verticalGradient(AppIcons.startColors, 0.0f, 9.7116f, 8);
                PathBuilder pathBuilder = new PathBuilder(6);
                AppIcons.addStarPath(pathBuilder);
                ArrayList nodes = pathBuilder.nodes;
                ImageVectorBuilder.addPath(imageVectorBuilder2, nodes, 0, starBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                imageVectorBuilder2.endGroup();
                return imageVectorBuilder2.build();
            }
            case 10:
                return PayloadParser.a();
            case 11: {
                // A new HttpClient comes from ConfigFactory.create on every invoke, and no client
                // is kept in this class.
                HttpClient client = ConfigFactory.create();
                return new ClientHolder(client);
            }
            case 12: {
                // Builds a 21-unit icon from five closed subpaths in one PathBuilder, all filled
                // with one colour. There are two slanted bands, a corner piece, a body and a shape
                // inside the body.
                final ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("BhaktiReels", 21.0f, 21.0f, 21.0f, 21.0f, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(ColorKt.fromArgb(4291179324L));
                PathBuilder pathBuilder = new PathBuilder(6);
                // The first band runs from (7.503, 2.389) down to y 4.777, across, back up to y 0
                // and left to x 5.115. It then returns to its start, so y 0 to 4.777 is the band
                // strip.
                pathBuilder.moveTo(7.503f, 2.389f);
                pathBuilder.lineTo(9.891f, 4.777f);
                pathBuilder.horizontalLineTo(11.618f);
                pathBuilder.curveTo(12.568f, 4.777f, 13.345f, 4.76f, 13.345f, 4.738f);
                pathBuilder.curveTo(13.345f, 4.716f, 12.288f, 3.642f, 10.995f, 2.349f);
                pathBuilder.lineTo(8.645f, 0.0f);
                // Both calls stay on y 0, moving left first to 6.88 and then to 5.115. The stop at
                // 6.88 lies on the same edge and does not change the outline.
                pathBuilder.horizontalLineTo(6.88f);
                pathBuilder.horizontalLineTo(5.115f);
                pathBuilder.lineTo(7.503f, 2.389f);
                pathBuilder.close();
                pathBuilder.moveTo(13.683f, 2.389f);
                pathBuilder.lineTo(16.071f, 4.777f);
                pathBuilder.horizontalLineTo(18.417f);
                pathBuilder.curveTo(19.708f, 4.777f, 20.775f, 4.76f, 20.788f, 4.738f);
                pathBuilder.curveTo(20.837f, 4.658f, 20.563f, 3.729f, 20.367f, 3.311f);
                pathBuilder.curveTo(20.105f, 2.752f, 19.872f, 2.39f, 19.48f, 1.935f);
                pathBuilder.curveTo(18.873f, 1.229f, 17.919f, 0.587f, 17.027f, 0.284f);
                pathBuilder.curveTo(16.254f, 0.021f, 15.997f, 0.0f, 13.56f, 0.0f);
                pathBuilder.horizontalLineTo(11.294f);
                pathBuilder.lineTo(13.683f, 2.389f);
                pathBuilder.close();
                // The corner piece starts at (2.551, 0.933) and reaches down to the same y 4.738
                // as the bands. This keeps the top strip a single height across the icon.
                pathBuilder.moveTo(2.551f, 0.933f);
                pathBuilder.curveTo(1.396f, 1.691f, 0.513f, 2.918f, 0.183f, 4.222f);
                pathBuilder.curveTo(0.117f, 4.484f, 0.073f, 4.717f, 0.086f, 4.738f);
                pathBuilder.curveTo(0.117f, 4.789f, 7.166f, 4.789f, 7.166f, 4.738f);
                pathBuilder.curveTo(7.166f, 4.691f, 3.103f, 0.623f, 3.056f, 0.623f);
                pathBuilder.curveTo(3.038f, 0.623f, 2.81f, 0.763f, 2.551f, 0.933f);
                pathBuilder.close();
                // The body is a box from y 6.647 to 20.874 across the full width 0 to 20.874, with
                // curved lower corners. Its top edge leaves a gap of about 1.86 below the bands,
                // which end near y 4.789.
                pathBuilder.moveTo(0.0f, 11.236f);
                pathBuilder.curveTo(0.0f, 16.268f, -0.002f, 16.233f, 0.313f, 17.097f);
                pathBuilder.curveTo(0.909f, 18.728f, 2.146f, 19.966f, 3.777f, 20.561f);
                pathBuilder.curveTo(4.652f, 20.88f, 4.525f, 20.874f, 10.456f, 20.874f);
                pathBuilder.curveTo(15.532f, 20.873f, 15.892f, 20.867f, 16.331f, 20.776f);
                pathBuilder.curveTo(18.589f, 20.307f, 20.366f, 18.506f, 20.793f, 16.252f);
                pathBuilder.curveTo(20.863f, 15.887f, 20.874f, 15.174f, 20.874f, 11.236f);
                pathBuilder.verticalLineTo(6.647f);
                pathBuilder.horizontalLineTo(10.437f);
                pathBuilder.horizontalLineTo(0.0f);
                pathBuilder.verticalLineTo(11.236f);
                pathBuilder.close();
                // This subpath, spanning about x 7.6 to 14.2 and y 8.8 to 15.9, lies wholly inside
                // the body subpath drawn before it. How it shows therefore depends on the
                // fill-type argument passed to addPath.
                pathBuilder.moveTo(8.238f, 8.849f);
                pathBuilder.curveTo(8.007f, 8.934f, 7.815f, 9.1f, 7.693f, 9.321f);
                pathBuilder.curveTo(7.616f, 9.46f, 7.607f, 9.772f, 7.607f, 12.332f);
                pathBuilder.curveTo(7.607f, 14.932f, 7.615f, 15.203f, 7.696f, 15.351f);
                pathBuilder.curveTo(7.889f, 15.702f, 8.332f, 15.935f, 8.683f, 15.87f);
                pathBuilder.curveTo(8.881f, 15.832f, 13.717f, 13.193f, 13.91f, 13.017f);
                pathBuilder.curveTo(14.069f, 12.871f, 14.225f, 12.532f, 14.225f, 12.332f);
                pathBuilder.curveTo(14.225f, 12.132f, 14.068f, 11.792f, 13.91f, 11.651f);
                pathBuilder.curveTo(13.664f, 11.431f, 8.861f, 8.833f, 8.646f, 8.804f);
                pathBuilder.curveTo(8.524f, 8.787f, 8.355f, 8.806f, 8.238f, 8.849f);
                pathBuilder.close();
                // The third argument is 1 here, as in case 13, while the other filled paths in
                // this class pass 0. It applies to all five subpaths, because they share one node
                // list.
                ImageVectorBuilder.addPath(imageVectorBuilder3, pathBuilder.nodes, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder3.build();
            }
            case 13: {
                final ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("icCheckCircleCutout", 12.0f, 12.0f, 12.0f, 12.0f, 0L, 0, false, 224);
                // A single parsed path holds a circle of radius 4.875 around (6, 6) and then a
                // check subpath inside it. The fill-type argument is 1, as in case 12, and the
                // colour is white.
                ImageVectorBuilder.addPath(imageVectorBuilder4, PathParser.parse("M6 1.125C8.69261 1.125 10.875 3.30739 10.875 6C10.875 8.69261 8.69261 10.875 6 10.875C3.30739 10.875 1.125 8.69261 1.125 6C1.125 3.30739 3.30739 1.125 6 1.125ZM8.78223 4.25391C8.64608 4.09791 8.40995 4.08171 8.25391 4.21777L5.0625 7.00293L3.74609 5.85352C3.59013 5.71781 3.35386 5.73397 3.21777 5.88965C3.08159 6.04569 3.09787 6.28277 3.25391 6.41895L4.81641 7.78223C4.95763 7.90537 5.16737 7.90537 5.30859 7.78223L8.74609 4.78223C8.90209 4.64608 8.91829 4.40995 8.78223 4.25391Z"), 1, new SolidColor(Color.WHITE), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16372);
                return imageVectorBuilder4.build();
            }
            case 14: {
                final ImageVectorBuilder imageVectorBuilder5 = new ImageVectorBuilder("icCheckCircleFill", 28.0f, 28.0f, 28.0f, 28.0f, 0L, 0, false, 224);
                SolidColor circleFill = new SolidColor(ColorKt.fromArgb(4279603561L));
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(14.0f, 0.0f));
                // A circle of radius 14 filling the 28-unit viewport. The control offset is 14 ×
                // 0.5523 ≈ 7.732, so the points sit at 14 − 7.732 = 6.268 and 14 + 7.732 = 21.732.
                list.add(new CurveTo(6.268f, 0.0f, 0.0f, 6.268f, 0.0f, 14.0f));
                list.add(new CurveTo(0.0f, 21.732f, 6.268f, 28.0f, 14.0f, 28.0f));
                list.add(new CurveTo(21.732f, 28.0f, 28.0f, 21.732f, 28.0f, 14.0f));
                list.add(new CurveTo(28.0f, 6.268f, 21.732f, 0.0f, 14.0f, 0.0f));
                Close close = Close.INSTANCE;
                list.add(close);
                ImageVectorBuilder.addPath(imageVectorBuilder5, list, 0, circleFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor checkFill = new SolidColor(Color.WHITE);
                ArrayList list1 = new ArrayList<>(32);
                // The check is a filled six-point polygon, not a stroke. Its corners step by about
                // 1.179 units, for example from 7.833 to 9.012 on x, and that gives the check its
                // thickness.
                list1.add(new MoveTo(11.667f, 18.833f));
                list1.add(new LineTo2(7.833f, 15.0f));
                list1.add(new LineTo2(9.012f, 13.821f));
                list1.add(new LineTo2(11.667f, 16.467f));
                list1.add(new LineTo2(18.988f, 9.146f));
                list1.add(new LineTo2(20.167f, 10.333f));
                // The same Close singleton ends both node lists. This lets the second polygon
                // close back to (11.667, 18.833) independently of the circle.
                list1.add(close);
                ImageVectorBuilder.addPath(imageVectorBuilder5, list1, 0, checkFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder5.build();
            }
            case 15: {
                final ImageVectorBuilder imageVectorBuilder6 = new ImageVectorBuilder("icCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor stroke = new SolidColor(ColorKt.fromArgb(4280468830L));
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(4.5f, 12.0f));
                list.add(new LineTo2(9.5f, 17.0f));
                list.add(new LineTo2(19.5f, 7.0f));
                // Stroke-only with width 2.5, a little wider than the tick in buildTickIcon. The
                // three points (4.5, 12), (9.5, 17) and (19.5, 7) give arms of 5 and 10 units on
                // each axis.
                ImageVectorBuilder.addPath(imageVectorBuilder6, list, 0, null, 1.0f, stroke, 1.0f, 2.5f, 1, 1, 4.0f, 14336);
                return imageVectorBuilder6.build();
            }
            case 16: {
                final ImageVectorBuilder imageVectorBuilder7 = new ImageVectorBuilder("icCirclePlus", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
                SolidColor circleStroke = new SolidColor(ColorKt.fromArgb(4294401570L));
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(10.0f, 19.0f));
                list.add(new CurveTo(14.971f, 19.0f, 19.0f, 14.971f, 19.0f, 10.0f));
                list.add(new CurveTo(19.0f, 5.029f, 14.971f, 1.0f, 10.0f, 1.0f));
                list.add(new CurveTo(5.029f, 1.0f, 1.0f, 5.029f, 1.0f, 10.0f));
                list.add(new CurveTo(1.0f, 14.971f, 5.029f, 19.0f, 10.0f, 19.0f));
                list.add(Close.INSTANCE);
                // The circle has radius 9 around (10, 10) and a stroke width of 1.5, so its outer
                // edge reaches 9 + 0.75 = 9.75. That stays inside the 20-unit viewport with 0.25
                // to spare.
                ImageVectorBuilder.addPath(imageVectorBuilder7, list, 0, null, 1.0f, circleStroke, 1.0f, 1.5f, 0, 0, 4.0f, 14336);
                SolidColor plusStroke = new SolidColor(ColorKt.fromArgb(4294401570L));
                ArrayList list1 = new ArrayList<>(32);
                list1.add(new MoveTo(10.0f, 6.0f));
                list1.add(new LineTo2(10.0f, 14.0f));
                // The second bar starts with its own MoveTo at (6, 10), so it is not joined to the
                // end of the vertical bar at (10, 14).
                list1.add(new MoveTo(6.0f, 10.0f));
                list1.add(new LineTo(14.0f));
                // The two integer arguments after the width are 1 and 0 here, where the circle
                // stroke passes 0 and 0.
                ImageVectorBuilder.addPath(imageVectorBuilder7, list1, 0, null, 1.0f, plusStroke, 1.0f, 1.5f, 1, 0, 4.0f, 14336);
                return imageVectorBuilder7.build();
            }
            case 17: {
                final ImageVectorBuilder imageVectorBuilder8 = new ImageVectorBuilder("Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor stroke = new SolidColor(Color.WHITE);
                PathBuilder pathBuilder = new PathBuilder(6);
                // Two brackets mirrored through the centre (12, 12). Each coordinate of the lower
                // one is 24 minus the upper one's: 15 becomes 9, 21 becomes 3 and 14 becomes 10.
                pathBuilder.moveTo(15.0f, 3.0f);
                pathBuilder.lineTo(21.0f, 3.0f);
                pathBuilder.lineTo(21.0f, 9.0f);
                // The path restarts at the bracket corner (21, 3), so the diagonal to (14, 10)
                // leaves from the corner instead of from the bracket's lower end at (21, 9).
                pathBuilder.moveTo(21.0f, 3.0f);
                pathBuilder.lineTo(14.0f, 10.0f);
                pathBuilder.moveTo(9.0f, 21.0f);
                pathBuilder.lineTo(3.0f, 21.0f);
                pathBuilder.lineTo(3.0f, 15.0f);
                pathBuilder.moveTo(3.0f, 21.0f);
                pathBuilder.lineTo(10.0f, 14.0f);
                ImageVectorBuilder.addPath(imageVectorBuilder8, pathBuilder.nodes, 0, null, 1.0f, stroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
                return imageVectorBuilder8.build();
            }
            case 18: {
                final ImageVectorBuilder imageVectorBuilder9 = new ImageVectorBuilder("icLocationArrowFill", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(Color.BLACK);
                // CommonHelpers.newPathAt returns the PathBuilder used for the rest of the arrow.
                // The final lineTo returns to these same coordinates, (20.92, 4.63), before close.
                PathBuilder pathBuilder = CommonHelpers.newPathAt(20.92f, 4.63f);
                pathBuilder.curveTo(21.09f, 4.19f, 20.99f, 3.68f, 20.65f, 3.35f);
                pathBuilder.curveTo(20.32f, 3.02f, 19.82f, 2.91f, 19.37f, 3.08f);
                // The straight edges run from the tip down to (3.77, 9.08) and across to (10.45,
                // 13.54) and (12.66, 20.17). Between them, short curves round the three corners.
                pathBuilder.lineTo(3.77f, 9.08f);
                pathBuilder.curveTo(3.54f, 9.17f, 3.34f, 9.32f, 3.2f, 9.53f);
                pathBuilder.curveTo(3.07f, 9.73f, 3.0f, 9.98f, 3.0f, 10.22f);
                pathBuilder.curveTo(3.01f, 10.73f, 3.34f, 11.18f, 3.82f, 11.33f);
                pathBuilder.lineTo(10.45f, 13.54f);
                pathBuilder.lineTo(12.66f, 20.17f);
                pathBuilder.curveTo(12.82f, 20.65f, 13.26f, 20.98f, 13.77f, 20.99f);
                pathBuilder.curveTo(14.28f, 21.01f, 14.73f, 20.7f, 14.92f, 20.23f);
                pathBuilder.lineTo(20.92f, 4.63f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder9, pathBuilder.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder9.build();
            }
            case 19: {
                // The first pair, 22.1 by 24.58, is the rounded form of the second pair, 22.1083
                // by 24.5764, so the drawing is scaled very slightly.
                final ImageVectorBuilder imageVectorBuilder10 = new ImageVectorBuilder("icOm", 22.1f, 24.58f, 22.1083f, 24.5764f, 0L, 0, false, 224);
                // Three SVG path strings are kept separate and each is parsed into its own path.
                // The second string is a small diamond from about x 12.7 to 16.8 near the top.
                Iterator iterator = kotlin.collections.c0_2.k(new String[]{"M20.9965 11.4644C21.9678 13.0653 22.2038 14.842 22.0767 16.6799C22.0034 17.7416 21.8106 18.7808 21.3896 19.7646C20.8602 21.0009 20.0876 22.045 18.7611 22.4698C16.409 23.2227 14.2551 22.3434 13.6276 19.453C13.4661 18.7095 13.3927 17.9573 13.5537 17.2022L13.5548 17.1968C13.5898 17.0325 13.8198 17.0134 13.8783 17.1705C14.0267 17.569 14.2528 17.9151 14.5222 18.2392C15.309 19.1847 16.5031 19.4448 17.7958 18.9608C19.5128 18.318 20.6154 16.7642 20.685 14.878C20.714 14.0836 20.6308 13.3001 20.3642 12.5473C19.9245 11.3061 18.4358 10.8664 17.4295 11.737C16.9493 12.1525 16.5907 12.7159 16.2102 13.2366C15.7963 13.8027 15.4316 14.4044 15.0254 14.9766C14.6136 15.558 14.082 15.9002 13.4157 15.979C13.3166 15.9906 12.7209 15.99 12.1723 15.9884C11.8317 15.9873 11.6001 16.3344 11.7332 16.6475C11.766 16.7253 11.7973 16.803 11.8251 16.8819C12.5304 18.8491 12.5396 20.7681 11.2848 22.5344C10.642 23.4383 9.81851 24.1873 8.69123 24.4189C6.20113 24.9303 4.09705 24.1878 2.40635 22.3093C0.949404 20.6892 0.263916 18.7341 0.0613561 16.5939C0.0115321 16.0677 0.00769208 15.5366 1.20788e-05 15.0072C1.20788e-05 15.0056 1.20788e-05 15.0039 1.20788e-05 15.0022C-0.00219592 14.7904 0.298956 14.7361 0.373404 14.9344C0.374508 14.9371 0.375612 14.9398 0.376668 14.9426C0.744588 15.9905 1.06542 17.0571 1.48595 18.0831C1.83856 18.9433 2.29571 19.7722 3.11262 20.2994C4.35985 21.1054 5.74777 21.361 7.20635 21.2242C7.66187 21.181 8.1278 21.0704 8.5516 20.8984C10.1055 20.2671 10.6628 18.4023 9.74627 16.9941C9.31427 16.3294 8.64577 16.1164 7.90825 16.0743C7.53265 16.0529 7.12259 16.255 6.77598 16.1055C5.45646 15.535 5.23201 14.2675 5.04476 13.0975C5.00646 12.8599 5.20134 12.6502 5.44115 12.6704C5.68369 12.6907 5.91913 12.7104 6.15347 12.7328C6.89372 12.8034 7.62188 12.7678 8.32652 12.5045C8.87896 12.2981 9.2836 11.9242 9.57376 11.4155C9.71828 11.1626 9.71065 10.8489 9.56281 10.5981C9.06347 9.75167 8.33089 9.42206 7.32788 9.6022C6.17483 9.8097 5.13784 10.3205 4.10248 10.8363L4.09811 10.8385C3.85777 10.9579 3.56593 10.8724 3.42793 10.6419C3.05017 10.009 2.6751 9.38154 2.29403 8.74372C2.1867 8.56415 2.22558 8.33198 2.3882 8.2006C2.86835 7.81295 3.37427 7.4746 3.9338 7.21617C5.16788 6.64732 6.45947 6.30892 7.8244 6.38178C9.5332 6.47265 10.6846 7.45161 11.1478 9.10838C11.4998 10.3671 11.1039 11.4709 10.4907 12.5374C10.1409 13.1458 9.71603 13.6839 9.07542 14.0157C9.01134 14.0491 8.95772 14.1044 8.84603 14.1898C9.35958 14.3886 9.82004 14.6086 10.304 14.7433C10.8992 14.9098 11.4686 14.7603 11.871 14.29C12.2543 13.8421 12.5789 13.3401 12.8943 12.8402C13.3197 12.1651 13.6844 11.4501 14.1245 10.7854C14.8281 9.72215 15.8618 9.28137 17.1205 9.19103C18.9598 9.05855 20.1243 10.026 20.9965 11.4644Z", "M16.7637 1.84098C16.9027 1.98004 16.9027 2.20564 16.7637 2.34469L15.0275 4.08138C14.8884 4.22044 14.6628 4.22044 14.5238 4.08138L12.7871 2.34469C12.648 2.20564 12.648 1.98004 12.7871 1.84098L14.5238 0.104822C14.6628 -0.0348103 14.8884 -0.0348103 15.0275 0.104822L16.7637 1.84098Z", "M20.3013 5.08859C20.6232 5.56274 20.5915 5.68591 20.1557 6.03909C18.8893 7.06456 17.4521 7.67066 15.8221 7.83875C14.4895 7.97618 13.2576 7.76704 12.1807 6.92551C10.9384 5.95475 10.1888 4.69821 10.0136 3.12031C9.98294 2.84493 10.2239 2.67794 10.3378 2.86188C10.6882 3.42746 11.1355 3.91144 11.6474 4.34397C13.0989 5.57095 14.7003 5.75488 16.3888 4.95664C17.065 4.63744 17.6744 4.16877 18.292 3.73624C18.8833 3.32123 18.874 3.3004 19.3191 3.84299C19.6542 4.252 20.0051 4.65218 20.3013 5.08859Z"}).iterator();
                while (iterator.hasNext()) {
                    // A new SolidColor with the same colour is made on each pass. The paths are
                    // added in array order, so later strings are painted over earlier ones where
                    // they overlap.
                    ImageVectorBuilder.addPath(imageVectorBuilder10, PathParser.parse((String) iterator.next()), 0, new SolidColor(ColorKt.fromArgb(4294530088L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
                }
                return imageVectorBuilder10.build();
            }
            case 20: {
                final ImageVectorBuilder imageVectorBuilder11 = new ImageVectorBuilder("PauseBars", 48.0f, 48.0f, 48.0f, 48.0f, 0L, 0, false, 224);
                long barColor = Color.BLACK;
                SolidColor leftStroke = new SolidColor(barColor);
                ArrayList list = new ArrayList<>(32);
                // Two vertical strokes of width 4, at x 17 and x 31, each running from y 12 to 36
                // on a 48-unit grid. Each bar covers 2 units either side of its line, 15 to 19 and
                // 29 to 33, which leaves a 10-unit gap.
                list.add(new MoveTo(17.0f, 12.0f));
                list.add(new LineTo2(17.0f, 36.0f));
                // Each bar gets its own SolidColor built from the same barColor. The two integer
                // arguments after the width are 1 and 0.
                ImageVectorBuilder.addPath(imageVectorBuilder11, list, 0, null, 1.0f, leftStroke, 1.0f, 4.0f, 1, 0, 4.0f, 14336);
                SolidColor rightStroke = new SolidColor(barColor);
                ArrayList list1 = new ArrayList<>(32);
                list1.add(new MoveTo(31.0f, 12.0f));
                list1.add(new LineTo2(31.0f, 36.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder11, list1, 0, null, 1.0f, rightStroke, 1.0f, 4.0f, 1, 0, 4.0f, 14336);
                return imageVectorBuilder11.build();
            }
            case 21: {
                // The only non-square viewport among the icons here: 18 wide by 13.5 high. Both
                // paths use these same numbers for size and viewport, so no scaling is applied.
                final ImageVectorBuilder imageVectorBuilder12 = new ImageVectorBuilder("icPhoneVibrate", 18.0f, 13.5f, 18.0f, 13.5f, 0L, 0, false, 224);
                // The first path is the handset outline: an outer rounded box from x 4.5 to 13.5,
                // and an inner one from 5.625 to 12.375 traced after the first Z.
                ImageVectorBuilder.addPath(imageVectorBuilder12, PathParser.parse("M11.25 1.125C11.5484 1.125 11.8345 1.24353 12.0455 1.4545C12.2565 1.66548 12.375 1.95163 12.375 2.25V11.25C12.375 11.5484 12.2565 11.8345 12.0455 12.0455C11.8345 12.2565 11.5484 12.375 11.25 12.375H6.75C6.45163 12.375 6.16548 12.2565 5.95451 12.0455C5.74353 11.8345 5.625 11.5484 5.625 11.25V2.25C5.625 1.95163 5.74353 1.66548 5.95451 1.4545C6.16548 1.24353 6.45163 1.125 6.75 1.125H11.25ZM6.75 0C6.15326 0 5.58097 0.237053 5.15901 0.65901C4.73705 1.08097 4.5 1.65326 4.5 2.25V11.25C4.5 11.8467 4.73705 12.419 5.15901 12.841C5.58097 13.2629 6.15326 13.5 6.75 13.5H11.25C11.8467 13.5 12.419 13.2629 12.841 12.841C13.2629 12.419 13.5 11.8467 13.5 11.25V2.25C13.5 1.65326 13.2629 1.08097 12.841 0.65901C12.419 0.237053 11.8467 0 11.25 0H6.75Z"), 0, new SolidColor(ColorKt.fromArgb(4285231744L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
                // The second path holds the dot at (9, 10.125) and four curved marks, two on each
                // side, mirrored about x 9. For example, the outer marks reach x 0 and x 18.
                ImageVectorBuilder.addPath(imageVectorBuilder12, PathParser.parse("M9 11.25C9.29837 11.25 9.58452 11.1315 9.7955 10.9205C10.0065 10.7095 10.125 10.4234 10.125 10.125C10.125 9.82663 10.0065 9.54048 9.7955 9.32951C9.58452 9.11853 9.29837 9 9 9C8.70163 9 8.41548 9.11853 8.20451 9.32951C7.99353 9.54048 7.875 9.82663 7.875 10.125C7.875 10.4234 7.99353 10.7095 8.20451 10.9205C8.41548 11.1315 8.70163 11.25 9 11.25ZM1.79888 2.31525C1.86419 2.34981 1.92205 2.39689 1.96916 2.45382C2.01627 2.51075 2.0517 2.5764 2.07343 2.64702C2.09516 2.71764 2.10277 2.79186 2.09581 2.86542C2.08885 2.93898 2.06746 3.01045 2.03288 3.07575C1.43607 4.20849 1.12444 5.46966 1.125 6.75C1.125 8.0775 1.4535 9.3285 2.03288 10.4243C2.10269 10.5561 2.11726 10.7103 2.07338 10.853C2.0295 10.9956 1.93075 11.1149 1.79888 11.1848C1.667 11.2546 1.51278 11.2691 1.37016 11.2253C1.22754 11.1814 1.10819 11.0826 1.03838 10.9508C0.355773 9.65578 -0.000652979 8.21386 8.98047e-07 6.75C8.98047e-07 5.23463 0.375751 3.80363 1.03838 2.54925C1.07293 2.48394 1.12002 2.42607 1.17695 2.37896C1.23387 2.33185 1.29952 2.29642 1.37015 2.27469C1.44077 2.25296 1.51498 2.24536 1.58855 2.25232C1.66211 2.25928 1.73358 2.28066 1.79888 2.31525ZM16.2011 2.31525C16.2664 2.28066 16.3379 2.25928 16.4115 2.25232C16.485 2.24536 16.5592 2.25296 16.6299 2.27469C16.7005 2.29642 16.7661 2.33185 16.8231 2.37896C16.88 2.42607 16.9271 2.48394 16.9616 2.54925C17.6442 3.84422 18.0007 5.28614 18 6.75C18.0007 8.21386 17.6442 9.65578 16.9616 10.9508C16.8918 11.0826 16.7725 11.1814 16.6298 11.2253C16.4872 11.2691 16.333 11.2546 16.2011 11.1848C16.0692 11.1149 15.9705 10.9956 15.9266 10.853C15.8827 10.7103 15.8973 10.5561 15.9671 10.4243C16.5639 9.29151 16.8756 8.03034 16.875 6.75C16.875 5.4225 16.5465 4.1715 15.9671 3.07575C15.9325 3.01045 15.9112 2.93898 15.9042 2.86542C15.8972 2.79186 15.9048 2.71764 15.9266 2.64702C15.9483 2.5764 15.9837 2.51075 16.0308 2.45382C16.0779 2.39689 16.1358 2.34981 16.2011 2.31525ZM3.43913 3.97575C3.508 4.0026 3.5709 4.04277 3.62424 4.09395C3.67758 4.14513 3.7203 4.20632 3.74998 4.27403C3.77965 4.34173 3.79569 4.41462 3.79717 4.48853C3.79865 4.56243 3.78556 4.63591 3.75863 4.70475C3.50466 5.35671 3.37456 6.05033 3.375 6.75C3.375 7.47225 3.51 8.16188 3.7575 8.79525C3.78889 8.86478 3.80582 8.93996 3.80724 9.01624C3.80866 9.09251 3.79456 9.16827 3.76578 9.23892C3.737 9.30957 3.69416 9.37363 3.63984 9.4272C3.58553 9.48077 3.52089 9.52273 3.44985 9.55054C3.37882 9.57834 3.30287 9.59141 3.22662 9.58894C3.15037 9.58647 3.07543 9.56851 3.00634 9.53617C2.93725 9.50382 2.87546 9.45776 2.82473 9.40079C2.774 9.34381 2.73539 9.27712 2.71125 9.20475C2.40613 8.42232 2.2497 7.58982 2.25 6.75C2.25 5.88488 2.41313 5.05688 2.71125 4.29525C2.76549 4.15643 2.87261 4.04481 3.00909 3.98491C3.14556 3.925 3.30023 3.92171 3.43913 3.97575ZM14.5609 3.97575C14.6297 3.94882 14.7032 3.93572 14.7771 3.93721C14.851 3.93869 14.9239 3.95473 14.9916 3.9844C15.0593 4.01407 15.1205 4.0568 15.1717 4.11014C15.2229 4.16348 15.263 4.22638 15.2899 4.29525C15.5869 5.05688 15.75 5.88488 15.75 6.75C15.75 7.61513 15.5869 8.44313 15.2888 9.20475C15.2294 9.33619 15.1218 9.43981 14.9883 9.49421C14.8547 9.54862 14.7054 9.54964 14.5711 9.49708C14.4368 9.44452 14.3278 9.34238 14.2667 9.21177C14.2055 9.08116 14.1969 8.93205 14.2425 8.79525C14.49 8.16188 14.625 7.47225 14.625 6.75C14.625 6.02775 14.49 5.33813 14.2425 4.70475C14.188 4.56586 14.191 4.41103 14.2507 4.27431C14.3104 4.1376 14.422 4.0302 14.5609 3.97575Z"), 0, new SolidColor(ColorKt.fromArgb(4285231744L)), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
                return imageVectorBuilder12.build();
            }
            case 22: {
                final ImageVectorBuilder imageVectorBuilder13 = new ImageVectorBuilder("icPinOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(ColorKt.fromArgb(4281811281L));
                PathBuilder pathBuilder = new PathBuilder(6);
                // Relative calls add to the current point. From (16, 4),
                // horizontalLineToRelative(1) reaches (17, 4), and verticalLineToRelative(8) from
                // (8, 4) reaches (8, 12). The outline ends at (19, 14) before close returns to
                // (16, 12).
                pathBuilder.moveTo(16.0f, 12.0f);
                pathBuilder.verticalLineTo(4.0f);
                pathBuilder.horizontalLineToRelative(1.0f);
                pathBuilder.verticalLineTo(2.0f);
                pathBuilder.horizontalLineTo(7.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(1.0f);
                pathBuilder.verticalLineToRelative(8.0f);
                pathBuilder.lineTo(5.0f, 14.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(5.97f);
                pathBuilder.verticalLineTo(22.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(-6.0f);
                pathBuilder.horizontalLineTo(19.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.close();
                // The inner box from x 10 to 14 and y 4 to 14 is traced left, up, right and back
                // down. That is the opposite direction to the outer outline, which goes up its
                // right side and left along its top.
                pathBuilder.moveTo(14.0f, 14.0f);
                pathBuilder.horizontalLineTo(10.0f);
                pathBuilder.verticalLineTo(4.0f);
                pathBuilder.horizontalLineToRelative(4.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder13, pathBuilder.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder13.build();
            }
            case 23: {
                final ImageVectorBuilder imageVectorBuilder14 = new ImageVectorBuilder("icPlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(ColorKt.fromArgb(4278190080L));
                PathBuilder pathBuilder = CommonHelpers.newPathAt(12.0f, 2.0f);
                // A circle of radius 10 around (12, 12). The control offset is 10 × 0.5523 =
                // 5.523, which appears as 6.48 and 17.52 (12 ∓ 5.52).
                pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.close();
                // The triangle's points (10, 16.5), (10, 7.5) and (16, 12) are traced in the
                // opposite direction to the circle above. This is the second subpath in the same
                // node list.
                pathBuilder.moveTo(10.0f, 16.5f);
                pathBuilder.verticalLineTo(7.5f);
                pathBuilder.lineTo(16.0f, 12.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder14, pathBuilder.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder14.build();
            }
            case 24: {
                final ImageVectorBuilder imageVectorBuilder15 = new ImageVectorBuilder("PlayFill", 48.0f, 48.0f, 48.0f, 48.0f, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(Color.BLACK);
                ArrayList list = new ArrayList<>(32);
                // A play triangle with rounded corners on a 48-unit grid. The tip's control points
                // at y 25 and 23 are symmetric about y 24, the grid's middle, so the rounded tip
                // stays centred.
                list.add(new MoveTo(14.0f, 14.0f));
                list.add(new LineTo2(14.0f, 34.0f));
                list.add(new CurveTo(14.0f, 36.5f, 16.5f, 37.5f, 18.5f, 36.3f));
                list.add(new LineTo2(35.5f, 26.3f));
                list.add(new CurveTo(37.8f, 25.0f, 37.8f, 23.0f, 35.5f, 21.7f));
                list.add(new LineTo2(18.5f, 11.7f));
                list.add(new CurveTo(16.5f, 10.5f, 14.0f, 11.5f, 14.0f, 14.0f));
                list.add(Close.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder15, list, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder15.build();
            }
            case 25: {
                final ImageVectorBuilder imageVectorBuilder16 = new ImageVectorBuilder("icRibbonBadge", 120.0f, 22.0f, 120.0f, 22.0f, 0L, 0, false, 224);
                // A single boxed Float reused as the last stop of both gradients, so both end
                // their colours at position 1.0.
                Float endStop = 1.0f;
                Pair[] pairs = new Pair[2];
                // The first stop is at 0.02, not 0.0, so the first colour holds unchanged from 0
                // to 0.02 along the gradient.
                pairs[0] = new Pair<>(0.02f, new Color(ColorKt.fromArgb(4285147353L)));
                pairs[1] = new Pair<>(endStop, new Color(ColorKt.fromArgb(4280121852L)));
                // Gradient points are packed as x in the high and y in the low 32 bits
                long start = (long) Float.floatToRawIntBits(4.11f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                // The ribbon gradient runs from (4.11, 0) to (118.33, 14.33), mostly across the
                // 120-unit width with a small downward slope.
                long end = (long) Float.floatToRawIntBits(118.33f) << 32 | Float.floatToRawIntBits(14.33f) & 0xffffffffL;
                Brush ribbonBrush = BrushFactory.linearGradient(pairs, start, end, 8);
                PathBuilder pathBuilder = new PathBuilder(6);
                // IconHolder25.drawPath adds the ribbon outline to this builder. It is called
                // twice, on two builders, so the same outline is painted in two layers.
                IconHolder25.drawPath(pathBuilder);
                ImageVectorBuilder.addPath(imageVectorBuilder16, pathBuilder.nodes, 0, ribbonBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                Pair firstStop = new Pair<>(0.0f, new Color(ColorKt.fromArgb(4293276282L)));
                // The second layer's gradient runs from (0, 12.36) to (91.21, −38.89). Its end
                // lies above the viewport, so the colours change mostly across the left and middle
                // of the ribbon.
                Brush shineBrush = BrushFactory.linearGradient(new Pair[]{firstStop, new Pair<>(endStop, new Color(ColorKt.fromArgb(4294149141L)))},
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(12.36f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(91.21f) << 32 | Float.floatToRawIntBits(-38.89f) & 0xffffffffL, 8);
                // A fresh PathBuilder gets the second copy of the outline, rather than the first
                // builder's nodes being passed to addPath again.
                PathBuilder pathBuilder1 = new PathBuilder(6);
                IconHolder25.drawPath(pathBuilder1);
                ImageVectorBuilder.addPath(imageVectorBuilder16, pathBuilder1.nodes, 0, shineBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor leftFold = new SolidColor(ColorKt.fromArgb(4284422173L));
                ArrayList list = new ArrayList<>(32);
                // The left fold is a small piece from (1.28, 0) to (4.35, 6.7) and around to (0,
                // 7.59), so it sits at the ribbon's left end. Both folds use one solid colour.
                list.add(new MoveTo(1.28f, 0.0f));
                list.add(new LineTo2(4.35f, 6.7f));
                list.add(new CurveTo(2.79f, 6.71f, 0.01f, 7.56f, 0.0f, 7.59f));
                list.add(new CurveTo(-0.01f, 7.61f, 1.28f, 0.0f, 1.28f, 0.0f));
                Close close = Close.INSTANCE;
                list.add(close);
                ImageVectorBuilder.addPath(imageVectorBuilder16, list, 0, leftFold, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                SolidColor rightFold = new SolidColor(ColorKt.fromArgb(4284422173L));
                ArrayList list1 = new ArrayList<>(32);
                // The right fold reaches from x 116 to 119.46, near the 120-unit edge, and ends
                // with a line back to its start at (118.98, 0) before close.
                list1.add(new MoveTo(118.98f, 0.0f));
                list1.add(new LineTo2(116.0f, 5.98f));
                list1.add(new CurveTo(117.37f, 5.99f, 119.46f, 5.98f, 119.46f, 5.98f));
                list1.add(new LineTo2(118.98f, 0.0f));
                list1.add(close);
                ImageVectorBuilder.addPath(imageVectorBuilder16, list1, 0, rightFold, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return imageVectorBuilder16.build();
            }
            case 26:
                // Cases 26 and 27 delegate to the private builders, and nothing else in the class
                // calls them.
                return buildTickIcon();
            case 27:
                return buildVerifiedBadgeIcon();
            case 28:
                // ComposeUtils.stateOf is given an empty string here, and false in the default
                // branch. These two branches differ only in that starting value.
                return ComposeUtils.stateOf("");
            default:
                // Reached for every index outside 0 to 28, so an unexpected index still returns a
                // value instead of throwing.
                return ComposeUtils.stateOf(Boolean.FALSE);
        }
    }
}
