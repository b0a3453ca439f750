/*
 * Wraps a Function0 so that calling it runs the wrapped action and returns Unit, whatever the
 * action itself returned. The variant chooses between two behaviours. Variants 24 and 25 skip the
 * call when action is null, while every other value calls it directly and throws
 * NullPointerException on a null action.
 */
package app.ralmeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0, so an instance can be passed anywhere a no-argument Kotlin function is
 * expected.
 */
public final class UnitAction implements Function0 {
    /**
     * Any value outside 0 to 28 falls to the default branch, which calls action directly.
     */
    public final int variant;
    /**
     * The result of invoking it is discarded, and callers of invoke always get Unit.INSTANCE.
     */
    public final Function0 action;

    /**
     * Stores both values as given. Nothing checks action for null here, so a null is only noticed
     * at invoke time, and it is tolerated only for variants 24 and 25.
     */
    public UnitAction(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 23 and 26 to 28 run identical code, so for those the number changes
        // nothing about behaviour.
        switch (this.variant) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                // The action is read into a local before the null test and invoked only if
                // non-null, which makes a null action a quiet no-op for this variant.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Same null guard as variant 24.
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Unguarded call, so a null action throws NullPointerException here.
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
