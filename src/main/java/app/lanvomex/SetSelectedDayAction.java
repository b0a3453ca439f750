/*
 * Writes the captured HelpTextInfo into the selected-day MutableState when invoked. All four
 * branches do the same write, so the variant does not change the result.
 */
package app.lanvomex;

import app.calendar.HelpTextInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetSelectedDayAction
    implements Function0
{

    public final int $variant;
    /**
     * Stored as passed and written unchanged on every invoke, so repeated calls set the same
     * value.
     */
    public final HelpTextInfo res;
    public final MutableState val$selectedDay;

    @Override
    public final Object invoke()
    {
        switch ($variant)
        {
        case 0:
            val$selectedDay.setValue(res);
            return Unit.INSTANCE;

        case 1:
            val$selectedDay.setValue(res);
            return Unit.INSTANCE;

        case 2:
            val$selectedDay.setValue(res);
            return Unit.INSTANCE;

        default:
            val$selectedDay.setValue(res);
            return Unit.INSTANCE;
        }
    }

    public SetSelectedDayAction(HelpTextInfo helptextinfo, MutableState mutablestate2, int i)
    {
        $variant = i;
        res = helptextinfo;
        val$selectedDay = mutablestate2;
    }
}
