/*
 * Maps each CheckoutAction ordinal to a switch case number: OPEN_USER_NAME_BOTTOM_SHEET gives 1,
 * PLACE_ORDER gives 2, and every other constant gives 0. A NoSuchFieldError is swallowed, which
 * leaves that slot at 0.
 */
package app.content;

import checkout.CheckoutAction;

public abstract class SheetActionMapping {
    public static final int[] $SwitchMap$checkout$CheckoutAction;

    static {
        int[] mapping = new int[CheckoutAction.values().length];
        try {
            mapping[CheckoutAction.OPEN_USER_NAME_BOTTOM_SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutAction.PLACE_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$checkout$CheckoutAction = mapping;
    }
}
