package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.TodayHoraMainBinding;
import com.fennevia.R;

/**
 * Implementation of {@link bindings.TodayHoraMainBinding} for the layout {@code
 * today_hora_main_item}, built by the data binding mapper. The layout binds no expressions, so
 * binding only keeps the variables and clears the dirty flags.
 */
public class TodayHoraMainItemBinding extends TodayHoraMainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.expand_icon, 1);
    sViewsWithIds.put(R.id.details_third, 2);
    sViewsWithIds.put(R.id.details_second, 3);
    sViewsWithIds.put(R.id.details_first, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.planet_name, 7);
    sViewsWithIds.put(R.id.start_end_time, 8);
    sViewsWithIds.put(R.id.iv_planet, 9);
    sViewsWithIds.put(R.id.pro_header, 10);
    sViewsWithIds.put(R.id.pro_description, 11);
    sViewsWithIds.put(R.id.con_header, 12);
    sViewsWithIds.put(R.id.con_description, 13);
    sViewsWithIds.put(R.id.tv_rang, 14);
    sViewsWithIds.put(R.id.tv_ral, 15);
    sViewsWithIds.put(R.id.tv_sankya, 16);
    sViewsWithIds.put(R.id.tv_gathu, 17);
    sViewsWithIds.put(R.id.tv_bhojan, 18);
    sViewsWithIds.put(R.id.tv_phool, 19);
    sViewsWithIds.put(R.id.tv_vaahan, 20);
    sViewsWithIds.put(R.id.card_toggle, 21);
    sViewsWithIds.put(R.id.help_button, 22);
    sViewsWithIds.put(R.id.tv_today, 23);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TodayHoraMainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private TodayHoraMainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (CardView) bindings[21]
        , (Button) bindings[22]
        , (TextView) bindings[23]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
