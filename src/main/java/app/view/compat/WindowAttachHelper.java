/*
 * Wraps every reflective lookup or invoke failure in an IllegalStateException, so callers see a
 * single unchecked exception type.
 */
package app.view.compat;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

// Reaches View's protected getWindowAttachCount() for any View instance.
public abstract class WindowAttachHelper extends View {

    /**
     * The private constructor, together with the abstract class, leaves the static method as the
     * only entry point.
     */
    private WindowAttachHelper(Context context) {
        super(context);
    }

    public static int windowAttachCount(View view) {
        try {
            Method method = View.class.getDeclaredMethod("getWindowAttachCount");
            // Access is forced because the method is protected in View.
            method.setAccessible(true);
            return (Integer) method.invoke(view);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
