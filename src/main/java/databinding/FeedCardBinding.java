package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import com.fennevia.model.CardModel;

/**
 * Data binding for the layout {@code feed_card}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class FeedCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout transparentView;

  @NonNull
  public final Button feedWhatsAppShareBtn;

  @NonNull
  public final ImageView whatsAppIcon;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final View startSpace;

  @NonNull
  public final View endSpace;

  @Bindable
  protected CardModel mItem;

  protected FeedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout transparentView, Button feedWhatsAppShareBtn, ImageView whatsAppIcon,
      CardView cardLayout, View startSpace, View endSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentView = transparentView;
    this.feedWhatsAppShareBtn = feedWhatsAppShareBtn;
    this.whatsAppIcon = whatsAppIcon;
    this.cardLayout = cardLayout;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
  }

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.transparent_view, 1);
    sViewsWithIds.put(R.id.feed_whats_app_share_btn, 2);
    sViewsWithIds.put(R.id.whats_app_icon, 3);
    sViewsWithIds.put(R.id.card_layout, 4);
    sViewsWithIds.put(R.id.start_space, 5);
    sViewsWithIds.put(R.id.end_space, 6);
  }

  @NonNull
  private LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FeedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  protected FeedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.transparentView = (ConstraintLayout) bindings[1];
    this.feedWhatsAppShareBtn = (Button) bindings[2];
    this.whatsAppIcon = (ImageView) bindings[3];
    this.cardLayout = (CardView) bindings[4];
    this.startSpace = (View) bindings[5];
    this.endSpace = (View) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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

  public void setItem(@Nullable CardModel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public CardModel getItem() {
    return mItem;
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

  @NonNull
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedCardBinding>inflateInternal(inflater, R.layout.feed_card, root, attachToRoot, component);
  }

  @NonNull
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedCardBinding>inflateInternal(inflater, R.layout.feed_card, null, false, component);
  }

  public static FeedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FeedCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedCardBinding) bind(component, view, R.layout.feed_card);
  }

}
