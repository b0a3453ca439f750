/*
 * Bundles the arguments for one of nine composables into a single two-argument lambda, and mode
 * picks which one invoke calls. Four Object slots and two ints hold the arguments. Each typed
 * constructor fixes mode and places its values in the slots that the matching branch casts back.
 * The general constructor takes mode as its last argument and can reach any branch, including 0, 5
 * and 7, which no typed constructor sets. Most branches pass flagsA through changedFlags and
 * flagsB as a trailing int, but modes 3, 4 and 8 hand some of these ints over as plain values.
 */
package app.actions;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.markdown.Config;
import app.composable.Handler2;
import app.components.AppComponentsKt;
import app.components.IconComponent;
import app.mandir2.TasksCompletedSheetUi;
import app.mandir2.TooltipUi;
import app.ralmeto.model.CurvedTabBarPayload;
import app.ralmeto.ui.NavBarKt;
import app.ralmeto.ui.RalmetoTabBar;
import app.serialization.companions.OnboardingStepResponse;
import app.compose5.Packer;
import app.widgets.CardData;
import app.widgets.StoreInfoItemKt;

import callbacks.Callback;

import io.ktor.http.parsing.Parser;

import androidx.compose.ui.Modifier;

import functions.AnimatedPaymentContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.FloatRect;

import media.MediaSource;

import androidx.compose.ui.text.TextStyle;

import helpers.AppContextUtils;

public final class TaskAction implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int flagsA;
    public final int flagsB;
    public final int mode;

    /**
     * In the general constructor, obj goes to arg3, obj2 to arg2, obj3 to arg1 and callback to
     * arg4. Callers must pass values in the order the chosen branch casts them, because a wrong
     * type only shows up as a ClassCastException when invoke runs.
     */
    public TaskAction(Object obj, Object obj2, Object obj3, Callback callback, int i, int i2, int i3) {
        this.mode = i3;
        this.arg3 = obj;
        this.arg2 = obj2;
        this.arg1 = obj3;
        this.arg4 = callback;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Modes outside 0 to 7, including negatives, fall to default and render markdown with
        // whatever the slots hold.
        switch (mode) {
            case 0:
                LanvomexComponents.SectionHeader((String) this.arg3, (Modifier) this.arg2, (Function0) this.arg1, (Function0) this.arg4, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            case 1:
                NavBarKt.NavBarButton((IconComponent) this.arg4, (Function0) this.arg1, (Modifier) this.arg2, (String) this.arg3, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            case 2:
                RalmetoTabBar.TabBar((CurvedTabBarPayload) this.arg1, (String) this.arg3, (Function1) this.arg4, (Modifier) this.arg2, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            case 3:
                // Here flagsA and flagsB are data handed to TasksCompletedSheet, so the changed
                // flags come from a fixed constant instead.
                int flags = ComposeUtils.changedFlags(385);
                TasksCompletedSheetUi.TasksCompletedSheet(this.flagsA, this.flagsB, (Function0) this.arg1, (Function0) this.arg4, (Function0) this.arg3, (Modifier) this.arg2, composer, flags);
                return Unit.INSTANCE;
            case 4:
                // As in mode 3, both ints are passed as values, and the flags come from a
                // constant.
                TooltipUi.OnboardingTooltip((OnboardingStepResponse) this.arg3, this.flagsA, this.flagsB, (FloatRect) this.arg1, (Function1) this.arg4, (Modifier) this.arg2, composer, ComposeUtils.changedFlags(9));
                return Unit.INSTANCE;
            case 5:
                StoreInfoItemKt.StoreInfoItem((CardData) this.arg3, (Modifier) this.arg2, (Function1) this.arg1, (Function1) this.arg4, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            case 6:
                AppComponentsKt.AnimatedMedia((String) this.arg3, (String) this.arg1, (Modifier) this.arg2, (Parser) this.arg4, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            case 7:
                AppContextUtils.AnimatedPaymentText((String) this.arg3, (MediaSource) this.arg2, (TextStyle) this.arg1, (AnimatedPaymentContent) this.arg4, composer, ComposeUtils.changedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            default:
                // The roles are swapped compared with modes 0, 1, 2, 5, 6 and 7: flagsB feeds
                // changedFlags, while flagsA reaches MarkdownContent unchanged as a value.
                int flags2 = ComposeUtils.changedFlags(this.flagsB | 1);
                Config markdown = (Config) this.arg4;
                Packer.MarkdownContent((MediaSource) this.arg2, (String) this.arg3, this.flagsA, (Handler2) this.arg1, markdown, composer, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * In the tab bar form (mode 2), the payload goes to arg1, the string to arg3, the Function1 to
     * arg4 and the modifier to arg2, matching the casts in case 2.
     */
    public TaskAction(CurvedTabBarPayload curvedTabBarPayload, String str, Function1 function1, Modifier modifier2, int i, int i2) {
        this.mode = 2;
        this.arg1 = curvedTabBarPayload;
        this.arg3 = str;
        this.arg4 = function1;
        this.arg2 = modifier2;
        this.flagsA = i;
        this.flagsB = i2;
    }

    /**
     * In the nav button form (mode 1), the icon sits in arg4 and the string in arg3, which is
     * where case 1 reads them back.
     */
    public TaskAction(IconComponent iconComponent, Function0 function0, Modifier modifier2, String str, int i, int i2) {
        this.mode = 1;
        this.arg4 = iconComponent;
        this.arg1 = function0;
        this.arg2 = modifier2;
        this.arg3 = str;
        this.flagsA = i;
        this.flagsB = i2;
    }

    public TaskAction(OnboardingStepResponse onboardingStepResponse, int i, int i2, FloatRect floatRect, Function1 function1, Modifier modifier2, int i3) {
        this.mode = 4;
        this.arg3 = onboardingStepResponse;
        this.flagsA = i;
        this.flagsB = i2;
        this.arg1 = floatRect;
        this.arg4 = function1;
        this.arg2 = modifier2;
    }

    public TaskAction(String str, String str2, Modifier modifier2, Parser parser, int i, int i2) {
        this.mode = 6;
        this.arg3 = str;
        this.arg1 = str2;
        this.arg2 = modifier2;
        this.arg4 = parser;
        this.flagsA = i;
        this.flagsB = i2;
    }

    public TaskAction(int i, int i2, Function0 function0, Function0 function02, Function0 function03, Modifier modifier2, int i3) {
        this.mode = 3;
        this.flagsA = i;
        this.flagsB = i2;
        this.arg1 = function0;
        this.arg4 = function02;
        this.arg3 = function03;
        this.arg2 = modifier2;
    }

    /**
     * In the markdown form (mode 8), the last int becomes flagsB, which invoke routes through
     * changedFlags, while i is passed to MarkdownContent unchanged.
     */
    public TaskAction(MediaSource mediaSource, String str, int i, Handler2 handler2, Config config, int i2) {
        this.mode = 8;
        this.arg2 = mediaSource;
        this.arg3 = str;
        this.flagsA = i;
        this.arg1 = handler2;
        this.arg4 = config;
        this.flagsB = i2;
    }
}
