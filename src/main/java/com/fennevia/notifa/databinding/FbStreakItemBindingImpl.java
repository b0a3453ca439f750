/*
 * Concrete binding for the streak item. mapBindings fills a four-slot array: the LinearLayout root
 * in slot 0, and the bonus image, streak image and streak text in slots 1 to 3. The private
 * constructor passes those slots up to the parent's fields. With no variables in the layout, the
 * dirty flag is set by invalidateAll and cleared by executeBindings, and nothing else is bound.
 */
package com.fennevia.notifa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennevia.notifa.R;

public class FbStreakItemBindingImpl extends FbStreakItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_image, 1);
        sViewsWithIds.put(R.id.streak_image, 2);
        // These indexes must match the casts in the private constructor. For example, streak_text
        // in slot 3 is cast to TextView.
        sViewsWithIds.put(R.id.streak_text, 3);
    }

    private final LinearLayout mboundView0;

    public FbStreakItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FbStreakItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 keeps hasPendingBindings true until executeBindings runs and resets the
                // flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables to set, true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
            }

    /**
     * All bits start set, so a rebind is pending from construction until invalidateAll narrows it
     * to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
