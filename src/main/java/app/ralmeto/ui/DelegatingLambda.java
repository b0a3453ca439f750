/*
 * Adapts one of nine calls that each take a Composer to the Function2 shape of a Composer plus an
 * int, and picks the call by variant. A caller builds an instance with three object arguments and
 * two ints. Each invoke casts the object fields to that call's parameter types and forwards them
 * with the Composer it was handed. The two ints play different roles: one is passed on unchanged
 * as a plain argument or trailing mask, and the other has bit 0 set and goes through
 * ComposeUtils.updateChangedFlags to become the flags argument.
 */
package app.ralmeto.ui;

import app.components.AppComponentsKt;
import app.components.SparkleMarker;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import darshan.DarshanImages;
import app.mandir2.PhotoDarshanComponent;

import mandir.network.response.God;

import functions.ActionCallback;

import inclusions.EmojiCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionBase;

import app.ralmeto.model.LanvomexImportantPayload;

import app.lanvomex.model.SectionHeaderPayload;

import runtime.ComposableLambda;

import teltaza.data.LiveSlotStatusBottomSheetV0;

import androidx.compose.ui.text.TextStyle;

import app.lorsanix.detail.LorsanixDetailSections;

import androidx.compose.ui.Modifier;

import v1.Callback;
import v1.PanelLayout;

import widgets.L2PujaInclusionItemPayload;
import app.widgets.LiveSlotStatusBottomSheet;

import app.work2.CloseableUtils;

public final class DelegatingLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 7 each pick one call, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int variant;
    /**
     * Untyped argument slots, as are second and third. A value whose runtime type does not match
     * the cast in the chosen branch throws ClassCastException at invoke, not at construction.
     */
    public final Object first;
    /**
     * Its role depends on variant: in 0, 5 and 7 it is an ordinary argument, while in 1, 2, 3, 4,
     * 6 and default it becomes the source of the flags value.
     */
    public final int firstInt;
    public final Object second;
    public final Object third;
    /**
     * Mirror of firstInt: it is the flags source in 0, 5 and 7, and a raw trailing argument
     * everywhere else.
     */
    public final int secondInt;

    /**
     * Takes the ints between the objects, with third typed as FunctionBase. The constructor below
     * stores the same fields from a different parameter order.
     */
    public DelegatingLambda(Object first, int firstInt, Object second, FunctionBase third, int secondInt, int variant) {
        this.variant = variant;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    /**
     * Only the Composer argument reaches the forwarded call, and the result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set before the flags are computed. For example, secondInt 6 becomes 6 |
                // 1 = 7 and 7 stays 7, so the value handed to updateChangedFlags always has its
                // lowest bit set.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                RalmetoComponentsKt.InfoCard((LanvomexImportantPayload) this.first, this.firstInt, (Function0) this.second, (Function0) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here firstInt supplies the flags, while secondInt is passed as the last argument
                // as is.
                DarshanImages.DarshanImage((PhotoDarshanComponent) this.first, (God) this.second, (String) this.third, composer2, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                EmojiCallback.PujaInclusionItem((L2PujaInclusionItemPayload) this.first, (Modifier) this.second, (ActionCallback) this.third, composer3, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                LiveSlotStatusBottomSheet.SlotStatusContent((LiveSlotStatusBottomSheetV0) this.first, (Modifier) this.second, (Function2) this.third, composer4, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                LorsanixDetailSections.DetailContent((SectionHeaderPayload) this.first, (Function1) this.second, (Modifier) this.third, composer5, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                // Like variant 0, the list is followed by firstInt as a plain argument, and
                // secondInt feeds the flags.
                CloseableUtils.ItemList((List) this.first, this.firstInt, (Modifier) this.second, (Function1) this.third, composer6, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponentsKt.ErrorScreen((SparkleMarker) this.first, (Function0) this.second, (Modifier) this.third, composer7, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                // first is passed with no cast, so any object is accepted for the first parameter.
                PanelLayout.Panel(this.first, this.firstInt, (Callback) this.second, (ComposableLambda) this.third, composer8, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any variant from 8 upward, or below 0, lands here.
                com.bumptech.glide.c_2.d((String) this.first, (Modifier) this.second, (TextStyle) this.third, composer9, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same fields as the first constructor, but takes the three objects first and the
     * ints after; third is accepted as any Object here.
     */
    public DelegatingLambda(Object first, Object second, Object third, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
