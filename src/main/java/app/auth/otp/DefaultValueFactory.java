/*
 * Produces a fresh initial value chosen by the index fixed at construction. The values are Compose
 * mutable states seeded with false, 0, an empty string or "NA", RetryGate and ActionState objects,
 * Unit, or ConfigHolder wrappers around a serializer singleton. Each invoke call builds a new
 * object, except case 12, which returns the shared Unit instance.
 */
package app.auth.otp;

import app.auth.analytics.RetryGate;

import app.compose4.ActionState;
import app.compose4.ComposeUtils;

import itemdata.ItemSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lorvirel.LorviRelConfirmKVFieldSerializer;
import lorvirel.LorviRelConfirmSectionSerializer;
import lorvirel.LorviRelContainerSerializer;

import serialsupport.ConfigHolder;
import serialsupport.EmptyMarker;

public final class DefaultValueFactory implements Function0 {
    /**
     * Selects the case in invoke; indices 0 to 28 each have their own case, and any other value,
     * including negatives, gets the default.
     */
    public final int index;

    public DefaultValueFactory(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Several indices share a value: 0, 3, 4, 9, 13 and 17 to 21 all start a state at false,
        // and 1, 5 and 14 start one at 0.
        switch (this.index) {
            case 0: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 1: {
                return ComposeUtils.mutableStateOf(0);
            }
            case 2: {
                return ComposeUtils.mutableStateOf("");
            }
            case 3: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 4: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 5: {
                return ComposeUtils.mutableStateOf(0);
            }
            case 6: {
                return new RetryGate();
            }
            case 7: {
                // Cases 7 and 22 both build ActionState(60), and cases 8 and 23 both build
                // ActionState(0).
                return new ActionState(60);
            }
            case 8: {
                return new ActionState(0);
            }
            case 9: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 10: {
                return new RetryGate();
            }
            case 11: {
                // The only string state seeded with a non-empty literal; cases 2, 15 and 16 start
                // with "".
                return ComposeUtils.mutableStateOf("NA");
            }
            case 12: {
                // The only case that returns no new object.
                return Unit.INSTANCE;
            }
            case 13: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 14: {
                return ComposeUtils.mutableStateOf(0);
            }
            case 15: {
                return ComposeUtils.mutableStateOf("");
            }
            case 16: {
                return ComposeUtils.mutableStateOf("");
            }
            case 17: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 18: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 19: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 20: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 21: {
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            }
            case 22: {
                return new ActionState(60);
            }
            case 23: {
                return new ActionState(0);
            }
            case 24: {
                return new RetryGate();
            }
            case 25: {
                // Cases 25 to 28 and the default all pass 0 as the second ConfigHolder argument
                // and differ only in the serializer they wrap.
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            }
            case 26: {
                return new ConfigHolder(LorviRelConfirmKVFieldSerializer.INSTANCE, 0);
            }
            case 27: {
                return new ConfigHolder(LorviRelConfirmSectionSerializer.INSTANCE, 0);
            }
            case 28: {
                return new ConfigHolder(LorviRelContainerSerializer.INSTANCE, 0);
            }
            // Reached by index 29 and above or below 0, wrapping ItemSerializer.
            default: {
                return new ConfigHolder(ItemSerializer.INSTANCE, 0);
            }
        }
    }
}
