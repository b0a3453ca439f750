/*
 * A zero-argument factory that returns a different default value for each kind, so one class can
 * serve many initializers. The values include Unit, fresh observable state starting at false or 0,
 * serializer wrappers, payload objects and two-stop gradient brushes. Every call to a state,
 * payload or brush kind builds a new object, so a caller that needs a stable value must keep the
 * result itself. Any kind above 28, or any negative kind, falls to the default branch.
 */
package app.ordertracker;

import app.brush.BrushFactory;
import app.compose4.ComposeUtils;
import app.compose4.MediaCarouselPayload;
import app.flow4.MusicFilterContext;
import app.graphics.Color;
import app.graphics.Colors;
import kotlin.Unit;
import kotlin.collections.c0_2;
import kotlin.jvm.functions.Function0;

import serialization.elements.ValueSerializer;
import serialization.internal.ConfigHolder;
import serialization.internal.EmptyMarker;
import serialization.internal.ErrorType2;

import lanvomex.network.AnanadiYogSerializer;

public final class DefaultValueProvider implements Function0 {
    /**
     * Fixed at construction, and the only input that decides what invoke returns.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 7, 9, 10 and 20 to 22 return Unit and build nothing.
                return Unit.INSTANCE;

            case 1: {
                // Kinds 1, 2 and 4 build identical wrappers that hold the empty marker in both
                // positions.
                EmptyMarker marker = EmptyMarker.INSTANCE;
                return new ErrorType2(marker, marker, 1);
            }

            case 2: {
                EmptyMarker marker = EmptyMarker.INSTANCE;
                return new ErrorType2(marker, marker, 1);
            }

            case 3:
                // Kinds 3 and 6 wrap a serializer with 0 in a config holder, and only the
                // serializer differs between them.
                return new ConfigHolder(TransitionSerializer.INSTANCE, 0);

            case 4: {
                EmptyMarker marker = EmptyMarker.INSTANCE;
                return new ErrorType2(marker, marker, 1);
            }

            case 5:
                // Built like kinds 1, 2 and 4, except that a value serializer takes the second
                // position.
                return new ErrorType2(EmptyMarker.INSTANCE, ValueSerializer.INSTANCE, 1);

            case 6:
                return new ConfigHolder(BillTotalSerializer.INSTANCE, 0);

            case 7:
                return Unit.INSTANCE;

            case 8:
                // Kinds 8, 12 to 15 and 26 each return a new observable state starting at false.
                // Kinds 17 and 25 start at 0 instead.
                return ComposeUtils.mutableStateOf(Boolean.FALSE);

            case 9:
                return Unit.INSTANCE;

            case 10:
                return Unit.INSTANCE;

            case 11:
                return new MediaCarouselPayload(0);

            case 12:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);

            case 13:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);

            case 14:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);

            case 15:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);

            case 16:
                return new MediaCarouselPayload(0);

            case 17:
                return ComposeUtils.mutableStateOf(0);

            case 18: {
                Color[] colors = new Color[2];
                // Kinds 18 and 23 fade from this colour to transparent. Kinds 19 and 24 use the
                // same two stops in reverse order.
                long start = Colors.fromArgb(3424258560L);
                colors[0] = new Color(start);
                long end = Color.TRANSPARENT;
                colors[1] = new Color(end);
                return BrushFactory.gradient(c0_2.k(colors), 0.0f, 0.0f, 14);
            }

            case 19: {
                Color[] colors = new Color[2];
                long start = Color.TRANSPARENT;
                colors[0] = new Color(start);
                long end = Colors.fromArgb(3424258560L);
                colors[1] = new Color(end);
                return BrushFactory.gradient(c0_2.k(colors), 0.0f, 0.0f, 14);
            }
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23: {
                Color[] colors = new Color[2];
                long start = Colors.fromArgb(3424258560L);
                colors[0] = new Color(start);
                long end = Color.TRANSPARENT;
                colors[1] = new Color(end);
                return BrushFactory.gradient(c0_2.k(colors), 0.0f, 0.0f, 14);
            }
            case 24: {
                Color[] colors = new Color[2];
                long start = Color.TRANSPARENT;
                colors[0] = new Color(start);
                long end = Colors.fromArgb(3424258560L);
                colors[1] = new Color(end);
                return BrushFactory.gradient(c0_2.k(colors), 0.0f, 0.0f, 14);
            }
            case 25:
                return ComposeUtils.mutableStateOf(0);
            case 26:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            case 27:
                return new MediaCarouselPayload(0);
            case 28:
                // Kind 28 builds a filter context with both references null.
                return new MusicFilterContext(null, null, 0);
            default:
                // Every kind not listed above, negatives included, wraps this serializer the same
                // way kinds 3 and 6 wrap theirs.
                return new ConfigHolder(AnanadiYogSerializer.INSTANCE, 0);
        }
    }
}
