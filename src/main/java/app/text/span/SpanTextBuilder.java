/*
 * Turns annotated text into plain-text ClipData, carrying each span's style as a Base64 Annotation
 * over that span's range. buildAnnotatedText walks the spans in list order and writes each style's
 * set fields into a fresh Parcel, as a tag byte followed by its value. It then marshals the Parcel
 * and encodes it. Text with no spans, or with a null span list, goes into the ClipData unchanged.
 */
package app.text.span;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.clipboard.ReelTextTheme;

import app.encoding.LogConfig2;

import app.font.FontFamilyKey;
import app.font.FontStyleHolder;
import app.font.FontWeightHolder;

import app.graphics.ColorValue;
import app.graphics.L2PujaInclusionItemPayload;

import app.richtext.AnnotationSpan;
import app.richtext.ContentAnnotations;
import app.richtext.CountdownPayload;

import app.text.style.BaselineOffset;
import app.text.style.ForegroundStyle;
import app.text.style.GeometricTransform;
import app.text.style.TextDefaults;

import app.unit.UnitValue;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SpanTextBuilder {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Each span style is serialized into a Parcel as tagged fields and attached as a Base64 annotation.
    public static final ReelTextTheme buildAnnotatedText(ContentAnnotations annotated) {
        List spans = annotated.spans;
        // A null span list is treated as empty, which skips all styling.
        List list = spans == null ? EmptyList.INSTANCE : spans;
        CharSequence charSequence = annotated.text;
        if (!list.isEmpty()) {
            // Spans are attached to a copy of the text, which replaces charSequence only after the
            // loop.
            SpannableString spannableString = new SpannableString(charSequence);
            LogConfig2 logConfig = new LogConfig2(4);
            logConfig.parcel = Parcel.obtain();
            if (spans == null) {
                spans = EmptyList.INSTANCE;
            }
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                AnnotationSpan annotationSpan = (AnnotationSpan) spans.get(i);
                // Each item must be a CountdownPayload; any other type throws ClassCastException
                // here.
                CountdownPayload style = (CountdownPayload) annotationSpan.item;
                int startIndex = annotationSpan.start;
                int endIndex = annotationSpan.end;
                ((Parcel) logConfig.parcel).recycle();
                // Each span gets its own Parcel, with the previous one recycled just before, so
                // bytes from earlier spans never leak into this span's encoding.
                logConfig.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long foregroundColor = foreground.color();
                long unspecifiedColor = ColorValue.UNSPECIFIED;
                // Tags appear in fixed ascending order from 1 to 12, and an absent field writes
                // nothing. A style with only a font size therefore marshals just tag 2 and its
                // unit.
                if (!ColorValue.isSame(foregroundColor, unspecifiedColor)) {
                    logConfig.encodeByte((byte) 1);
                    ((Parcel) logConfig.parcel).writeLong(style.foreground.color());
                }
                // Shared by font size and letter spacing; each counts as unset when it matches
                // this value.
                long unspecifiedUnit = UnitValue.UNSPECIFIED;
                if (!UnitValue.isSame(fontSize, unspecifiedUnit)) {
                    logConfig.encodeByte((byte) 2);
                    logConfig.encodeUnit(fontSize);
                }
                FontFamilyKey fontFamilyKey = style.fontFamilyKey;
                if (fontFamilyKey != null) {
                    logConfig.encodeByte((byte) 3);
                    ((Parcel) logConfig.parcel).writeInt(fontFamilyKey.value);
                }
                FontWeightHolder fontWeightHolder = style.fontWeightHolder;
                if (fontWeightHolder != null) {
                    int weight = fontWeightHolder.value;
                    logConfig.encodeByte((byte) 4);
                    // The condition reduces to weight != 1, so only a value of exactly 1 writes
                    // byte 1; 0, 7 or any other value writes 0.
                    logConfig.encodeByte(weight == 0 || weight != 1 ? (byte) 0 : (byte) 1);
                }
                FontStyleHolder fontStyleHolder = style.fontStyleHolder;
                if (fontStyleHolder != null) {
                    int synthesis = fontStyleHolder.value;
                    logConfig.encodeByte((byte) 5);
                    // Mapping: 0 to 0, 65535 to 1, 1 to 2, 2 to 3, and anything else to 0, so
                    // unknown values and 0 cannot be told apart once encoded.
                    if (synthesis != 0) {
                        if (synthesis == 65535) {
                            logConfig.encodeByte((byte) 1);
                        } else if (synthesis == 1) {
                            logConfig.encodeByte((byte) 2);
                        } else if (synthesis == 2) {
                            logConfig.encodeByte((byte) 3);
                        } else {
                            logConfig.encodeByte((byte) 0);
                        }
                    } else {
                        logConfig.encodeByte((byte) 0);
                    }
                }
                String featureSettings = style.featureSettings;
                if (featureSettings != null) {
                    logConfig.encodeByte((byte) 6);
                    ((Parcel) logConfig.parcel).writeString(featureSettings);
                }
                if (!UnitValue.isSame(letterSpacing, unspecifiedUnit)) {
                    logConfig.encodeByte((byte) 7);
                    logConfig.encodeUnit(letterSpacing);
                }
                BaselineOffset baselineOffset = style.baselineShift;
                if (baselineOffset != null) {
                    float amount = baselineOffset.amount;
                    logConfig.encodeByte((byte) 8);
                    logConfig.encodeFloat(amount);
                }
                GeometricTransform transform = style.geometricTransform;
                if (transform != null) {
                    // Scale comes before skew; a reader must take the two floats in this order.
                    logConfig.encodeByte((byte) 9);
                    logConfig.encodeFloat(transform.scaleX);
                    logConfig.encodeFloat(transform.skewX);
                }
                if (!ColorValue.isSame(background, unspecifiedColor)) {
                    logConfig.encodeByte((byte) 10);
                    ((Parcel) logConfig.parcel).writeLong(background);
                }
                TextDefaults textDefaults = style.decoration;
                if (textDefaults != null) {
                    logConfig.encodeByte((byte) 11);
                    ((Parcel) logConfig.parcel).writeInt(textDefaults.mask);
                }
                L2PujaInclusionItemPayload payload = style.shadow;
                if (payload != null) {
                    logConfig.encodeByte((byte) 12);
                    ((Parcel) logConfig.parcel).writeLong(payload.color);
                    // The offset packs two floats into one long, with x in the high 32 bits and y
                    // in the low 32 bits, so 0x3F80000040000000 decodes to x 1.0 and y 2.0.
                    long offset = payload.offset;
                    logConfig.encodeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    logConfig.encodeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                    logConfig.encodeFloat(payload.blurRadius);
                }
                byte[] bytes = ((Parcel) logConfig.parcel).marshall();
                // Flag 0 is Base64.DEFAULT, which adds line breaks to longer output.
                String baseEncoded = Base64.encodeToString(bytes, 0);
                // Flags 33 are SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
                // unstyled; start and end must lie within the text or setSpan throws.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", baseEncoded), startIndex, endIndex, 33);
            }
            charSequence = spannableString;
        }
        // The label "plain text" is the ClipData description; the payload is either the original
        // text or the annotated copy.
        ClipData createPlainText = ClipData.newPlainText("plain text", charSequence);
        return new ReelTextTheme(createPlainText);
    }
}
