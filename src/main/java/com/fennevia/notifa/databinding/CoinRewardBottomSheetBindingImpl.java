/*
 * Concrete binding for the coin reward bottom sheet: it finds its views by id and tracks rebind
 * state in a dirty flag. The public constructor calls mapBindings to walk the root and fill a
 * seven-slot array. Slot 0 holds the CoordinatorLayout root, and slots 1 to 6 hold the ids
 * registered in sViewsWithIds. The private constructor passes those slots to the parent's fields.
 * The layout has no variables or expressions, so invalidateAll only sets one dirty bit and
 * executeBindings only clears it.
 */
package com.fennevia.notifa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennevia.notifa.R;

public class CoinRewardBottomSheetBindingImpl extends CoinRewardBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array read by the private constructor. For
        // example, topImage lands in slot 1 and is cast to ImageView there.
        sViewsWithIds.put(R.id.topImage, 1);
        sViewsWithIds.put(R.id.tv_reward_coins, 2);
        sViewsWithIds.put(R.id.tv_reward_reason, 3);
        sViewsWithIds.put(R.id.tv_reward_desc, 4);
        sViewsWithIds.put(R.id.ll_accept_reward, 5);
        sViewsWithIds.put(R.id.tv_accept_reward, 6);
    }

    private final CoordinatorLayout mboundView0;

    public CoinRewardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoinRewardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings return true until executeBindings resets
                // the flag to 0. requestRebind schedules that pass.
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
        // No variables exist here, so true is returned for every id and nothing is stored.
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
     * Starts with all 64 bits set, so a binding is already pending during construction. The
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
