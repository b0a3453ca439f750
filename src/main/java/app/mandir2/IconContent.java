/*
 * Composes the thali as a sized, tinted Box with several children: the thali image, a flame image
 * only while it is lit and its bytes are loaded, and a full-size tap area only when disabled. The
 * Compose changed bits decide whether to compose or skip. The draw lambda, tap handler, listener
 * and click action are kept in remembered slots and rebuilt only when their inputs change. Slots
 * and groups are matched by position, so the order of rememberedValue calls and each paired
 * startGroup/endGroup must stay the same on every composition.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.components.AppComponentsKt;
import app.pointer.PointerInputs;
import app.ralmeto.ui.UnitAction;
import app.ui.AlphaLambda;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.status.FocusStateListener;
import helpers.HashCombiner;
import image.ImageHeader;
import interaction.SplashAction;
import layout.BoxKt;
import layout.PaddingKt;
import layout.SizeKt;
import measure.BackgroundColor;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import node.ComposeNodeCompanion;
import androidx.compose.ui.node.ComposeUiNode;
import node.NodeFactory;
import androidx.compose.ui.platform.TestTagKt;
import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierKt;

public final class IconContent implements Function2 {
    /**
     * Passed to AlphaLambda. When hasChanged sees a new value, the draw lambda is rebuilt.
     */
    public final long tint;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Given to PointerTapHandler along with onClick for the disabled thali.
     */
    public final MutableState2 state;
    /**
     * Its current string is the thali image id, and the state object also goes to
     * FocusStateListener.
     */
    public final MutableState2 text;
    public final String label;
    public final Function0 onLongClick;
    public final boolean active;
    public final Function0 onPress;
    /**
     * Read as a Boolean: the flame image is drawn only while it is true. FocusStateListener also
     * receives it.
     */
    public final MutableState2 flame;
    /**
     * Holds the flame image bytes. It reads null until they are loaded, which keeps the flame out.
     */
    public final State imageBytes;

    public IconContent(long tint, boolean enabled, Function0 onClick, MutableState2 state,
                       MutableState2 text, String label, Function0 onLongClick, boolean active,
                       Function0 onPress, MutableState2 flame, State imageBytes) {
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.text = text;
        this.label = label;
        this.onLongClick = onLongClick;
        this.active = active;
        this.onPress = onPress;
        this.flame = flame;
        this.imageBytes = imageBytes;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        int changedInt = ((Integer) changed).intValue();
        // skip is false only when the low two bits equal 2. For example, changed = 2 gives skip
        // false and skipInt 0, while changed = 1 gives skip true and skipInt 1. shouldCompose uses
        // both to choose between composing and skipToGroupEnd.
        boolean skip = (changedInt & 3) != 2;
        int skipInt = (changedInt & 1);

        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldCompose(skipInt, skip)) {
            float thaliWidth = ThaliComponents.thaliWidth;
            Modifier.Companion modifier = Modifier.Companion;
            // The outer Box is sized with thaliWidth and tagged for tests before anything else.
            Modifier tagged = SizeKt.size(modifier, thaliWidth);
            Modifier sized = TestTagKt.testTag(tagged, "mandir_aarti_thali");
            long tint = this.tint;
            boolean tintChanged = composerImpl.hasChanged(tint);
            Object atomic = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The AlphaLambda is built again only when tint differs from the last composition or
            // the slot is still empty on first composition. Otherwise drawWith gets the same
            // cached instance.
            if (tintChanged || atomic == empty) {
                atomic = new AlphaLambda(tint, 15);
                composerImpl.updateRememberedValue(atomic);
            }
            Modifier tintedWithAlpha = PaddingKt.drawWith(sized, (Function1) atomic);

            // A disabled thali reacts to pointer input through the tap handler.
            Modifier resultMod;
            boolean flagEnabled = this.enabled;
            if (!flagEnabled) {
                // Each branch uses its own group key, so the tap handler's remembered slot does
                // not clash with the enabled branch when enabled flips.
                composerImpl.startGroup(352689028);
                Unit unit = Unit.INSTANCE;
                Function0 click = onClick;
                boolean clickChanged = composerImpl.hasChangedInstance(click);
                Object tapHandler = composerImpl.rememberedValue();
                // hasChangedInstance compares by identity. A new onClick instance forces a new
                // PointerTapHandler, but a change to state alone does not.
                if (clickChanged || tapHandler == empty) {
                    tapHandler = new PointerTapHandler(click, state);
                    composerImpl.updateRememberedValue(tapHandler);
                }
                Modifier clickable = PointerInputs.pointerInput(modifier, unit, (PointerInputEventHandler) tapHandler);
                composerImpl.endGroup(false);
                resultMod = clickable;
            } else {
                // The enabled branch still opens and closes an empty group, so both states keep a
                // matching group structure.
                composerImpl.startGroup(352730117);
                composerImpl.endGroup(false);
                resultMod = modifier;
            }
            // The final order is the size and test tag, then the tint drawing, then the pointer
            // handler if there is one.
            Modifier withClickable = tintedWithAlpha.then(resultMod);

            MeasurePolicy box = BoxKt.measurePolicy(AlignmentCompanion.defaultAlignment, false);
            // Long.hashCode folds the 64-bit compound key into the int that applyHash stores on
            // the node.
            int hash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap comps = composerImpl.currentLocalMap();
            Modifier full = ModifierKt.resolve(withClickable, composerImpl);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory lambdaFactory = ComposeUiNode.factory;
            composerImpl.startNode();
            // On first insertion a new layout node is made from the factory. On recomposition the
            // existing node is reused, and the setters below update its measure policy, locals,
            // hash, attach step and modifier.
            if (composerImpl.inserting) {
                composerImpl.createNode(lambdaFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.applyProperty(box, ComposeUiNode.measurePolicySetter, composerImpl);
            ComposeUtils.applyProperty(comps, ComposeUiNode.localMapSetter, composerImpl);
            ComposeUtils.applyHash(composerImpl, hash, ComposeUiNode.hashSetter);
            ComposeUtils.applyAttach(composerImpl, ComposeUiNode.attachSetter);
            ComposeUtils.applyProperty(full, ComposeUiNode.modifierSetter, composerImpl);

            String label = this.label;
            String id = (String) this.text.getValue();
            // The listener is rebuilt when the text state object, the label or the onLongClick
            // instance changes. A change to flame alone keeps the old listener.
            boolean textChanged = composerImpl.hasChangedInstance(this.text);
            boolean anyChanged = textChanged | composerImpl.hasChangedInstance(label);
            boolean lc = composerImpl.hasChangedInstance(this.onLongClick);
            anyChanged = anyChanged | lc;
            Object listener = composerImpl.rememberedValue();
            if (anyChanged || listener == empty) {
                listener = new FocusStateListener(label, this.onLongClick, this.flame, this.text, 1);
                composerImpl.updateRememberedValue(listener);
            }
            Function1 nav = (Function1) listener;
            Modifier tagged2 = SizeKt.fillFraction(modifier, 1.0f);
            Modifier named = TestTagKt.testTag(tagged2, "mandir_aarti_thali_active_image");
            Color color = BackgroundColor.defaultColor;

            // The thali image fills the Box and reports through nav. The trailing ints are
            // forwarded as they are.
            ImageHeader.render(id, null, named, nav, null, color, null, composerImpl, 1573296, 1960);

            // The flame animation is drawn only while active, lit and its bytes are loaded.
            State flameState = this.imageBytes;
            if (this.active && (Boolean) this.flame.getValue() && (byte[]) flameState.getValue() != null) {
                composerImpl.startGroup(-978165969);
                // The bytes are read again inside the group, after the condition above has seen
                // them non-null.
                byte[] bytes = (byte[]) flameState.getValue();
                Modifier bytesMod = SizeKt.fillFraction(modifier, 1.0f);
                Modifier mod60 = TestTagKt.testTag(bytesMod, "mandir_aarti_thali_flame_gif_bytes_image");
                ImageHeader.render(bytes, null, mod60, null, null, color, null, composerImpl, 1573296, 1976);
                composerImpl.endGroup(false);
            } else {
                // An empty group keeps the group sequence the same when the flame is hidden.
                composerImpl.startGroup(-977831541);
                composerImpl.endGroup(false);
            }

            if (!flagEnabled) {
                // A disabled thali gets a full-size tap area over the images, and it runs onPress
                // through clickable.
                composerImpl.startGroup(-977681284);
                Modifier fill = SizeKt.fillFraction(modifier, 1.0f);
                Modifier tap = TestTagKt.testTag(fill, "mandir_aarti_thali_tap_area");
                Object remembered = composerImpl.rememberedValue();
                // Reuses the remembered SplashAction, or on first composition gets one from
                // HashCombiner.rememberSource.
                SplashAction ra = (SplashAction) (remembered == empty ? HashCombiner.rememberSource(composerImpl) : remembered);
                Function0 aarti = onPress;
                boolean pressChanged = composerImpl.hasChangedInstance(aarti);
                Object travelHost = composerImpl.rememberedValue();
                // A new onPress instance rebuilds the UnitAction wrapper. Otherwise clickable gets
                // the cached one.
                if (pressChanged || travelHost == empty) {
                    travelHost = new UnitAction(15, aarti);
                    composerImpl.updateRememberedValue(travelHost);
                }
                tap = AppComponentsKt.clickable(tap, ra, false, (Function0) travelHost, composerImpl, 438, 12);
                BoxKt.box(tap, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(-977236341);
                composerImpl.endGroup(false);
            }
            // endGroup(true) closes the node begun by startNode, after all of its children are
            // emitted.
            composerImpl.endGroup(true);
        } else {
            // Inputs are unchanged and skipping is allowed, so the whole group is skipped and the
            // last output is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
