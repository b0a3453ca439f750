package app.view.compat;

import android.content.Context;
import android.view.View;

// Extends View only to reach its protected getWindowAttachCount().
public abstract class WindowAttachHelper extends View {

    private WindowAttachHelper(Context context) {
        super(context);
    }

    public static int windowAttachCount(View view) {
        return view.getWindowAttachCount();
    }

}
