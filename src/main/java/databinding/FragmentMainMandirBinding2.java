/*
 * Wraps the fragment_main_mandir view tree as a data binding. The static table gives 40 view ids
 * their slots, the public constructor has mapBindings fill a 41-entry array from the root, and the
 * private constructor casts each slot to its widget type and hands it to the superclass. With no
 * variables or expressions, the only state is mDirtyFlags: invalidateAll marks it pending and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it, always under
 * the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementation of {@link databinding.FragmentMainMandirBinding} for the layout {@code
 * fragment_main_mandir}, built by the data binding mapper. The layout binds no expressions, so
 * binding only keeps the variables and clears the dirty flags.
 */
public class FragmentMainMandirBinding2 extends FragmentMainMandirBinding {
  /**
   * Null because the layout has no included layouts to bind as nested bindings; mapBindings
   * receives it as it is.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. A slot number must match
   * the index the private constructor reads: for example, R.id.god_tab_layout goes to slot 24, and
   * bindings[24] is cast to TabLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.vertical_swipe_nudge_layout, 2);
    sViewsWithIds.put(R.id.strip_card, 3);
    sViewsWithIds.put(R.id.tv_remove_strip, 4);
    sViewsWithIds.put(R.id.iv_outer_shine, 5);
    sViewsWithIds.put(R.id.lav_unlock, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_subtitle, 8);
    sViewsWithIds.put(R.id.tv_read_mahima, 9);
    sViewsWithIds.put(R.id.tv_mahima, 10);
    sViewsWithIds.put(R.id.group_locked_avatar, 11);
    sViewsWithIds.put(R.id.iv_overlay, 12);
    sViewsWithIds.put(R.id.lav_curtain_open, 13);
    sViewsWithIds.put(R.id.lav_curtain_close, 14);
    sViewsWithIds.put(R.id.fl_btn_payment, 15);
    sViewsWithIds.put(R.id.bell_left, 16);
    sViewsWithIds.put(R.id.bell_right, 17);
    sViewsWithIds.put(R.id.tv_avatar_name, 18);
    sViewsWithIds.put(R.id.group_follow_mandir, 19);
    sViewsWithIds.put(R.id.tv_follow_temple_banner, 20);
    sViewsWithIds.put(R.id.lav_follow_done, 21);
    sViewsWithIds.put(R.id.iv_temple_arch, 22);
    sViewsWithIds.put(R.id.mcv_avatar_title_bg, 23);
    sViewsWithIds.put(R.id.god_tab_layout, 24);
    sViewsWithIds.put(R.id.god_view_pager, 25);
    sViewsWithIds.put(R.id.share_progress_view, 26);
    sViewsWithIds.put(R.id.tv_follow_title, 27);
    sViewsWithIds.put(R.id.tv_follow_desc, 28);
    sViewsWithIds.put(R.id.tv_follow_verified, 29);
    sViewsWithIds.put(R.id.tv_follow_temple_name, 30);
    sViewsWithIds.put(R.id.fl_follow_cta, 31);
    sViewsWithIds.put(R.id.parent, 32);
    sViewsWithIds.put(R.id.avatar_pager, 33);
    sViewsWithIds.put(R.id.tv_follow_info_cta, 34);
    sViewsWithIds.put(R.id.unfollowed_anim_view, 35);
    sViewsWithIds.put(R.id.unfollowed_anim_view_secondary, 36);
    sViewsWithIds.put(R.id.story_text_shine, 37);
    sViewsWithIds.put(R.id.story_pill_shine, 38);
    sViewsWithIds.put(R.id.strip_tab_layout, 39);
    sViewsWithIds.put(R.id.vp_mandir_strip, 40);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * 41 is the slot count: slot 0 for the root plus the 40 ids in sViewsWithIds, so every slot
   * number in the table must stay below it.
   */
  public FragmentMainMandirBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private FragmentMainMandirBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields the binding tracks, so onFieldChange has nothing to
    // handle. Each cast below must match the widget type in the layout, or construction fails with
    // a ClassCastException.
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (FrameLayout) bindings[2]
        , (CardView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (LottieAnimationView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (LottieAnimationView) bindings[13]
        , (LottieAnimationView) bindings[14]
        , (FrameLayout) bindings[15]
        , (View) bindings[16]
        , (View) bindings[17]
        , (TextView) bindings[18]
        , (View) bindings[19]
        , (TextView) bindings[20]
        , (LottieAnimationView) bindings[21]
        , (ImageView) bindings[22]
        , (CardView) bindings[23]
        , (TabLayout) bindings[24]
        , (ViewPager2) bindings[25]
        , (ConstraintLayout) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (Button) bindings[31]
        , (FrameLayout) bindings[32]
        , (ViewPager2) bindings[33]
        , (TextView) bindings[34]
        , (ConstraintLayout) bindings[35]
        , (View) bindings[36]
        , (View) bindings[37]
        , (View) bindings[38]
        , (TabLayout) bindings[39]
        , (ViewPager) bindings[40]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that the binding can be found again from the view.
    setRootTag(root);
    // Marks the bindings pending and schedules the first pass, which here only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there are no variables to track separately, and any nonzero
      // value reads as pending.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now, so hasPendingBindings stays true until
    // that pass runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings runs, because only that method sets the flags
      // to zero.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variable that the BR table knows.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can ever call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions: clearing the flags is all there is to do.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
