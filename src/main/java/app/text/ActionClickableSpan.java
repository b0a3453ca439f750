/*
 * Clickable text span that, when tapped, passes its StaticFlags action to the handler that the
 * action itself supplies.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.core2.ComparatorAdapter;
import app.core2.StaticFlags;

public final class ActionClickableSpan extends ClickableSpan {

    public final StaticFlags action;

    public ActionClickableSpan(StaticFlags action) {
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        StaticFlags action = this.action;
        ComparatorAdapter handler = action.getHandler();
        // With no handler the click does nothing, rather than failing.
        if (handler != null) {
            handler.handle(action);
        }
    }
}
