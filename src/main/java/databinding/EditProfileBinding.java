/*
 * Typed data binding for the edit_profile_revamp layout. The static inflate and bind methods hand
 * this layout id to ViewDataBinding, whose mapper returns an EditProfileRevampBinding. Callers
 * then reach three views through public fields and push a view model with setVmProfile. The
 * shorter overloads fill in DataBindingUtil's default component and fall through to the deprecated
 * forms, so every path ends in inflateInternal or the base bind with the same layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import viewmodel.EditProfileViewModel;

/**
 * Data binding for the layout {@code edit_profile_revamp}; the mapper builds its implementation.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final View inputField;

  @NonNull
  public final View lnAboutMe;

  @NonNull
  public final ImageView ivProfileImageEditProfile;

  /**
   * Read through getVmProfile, and only the subclass setter writes it, so it stays null until
   * setVmProfile is called.
   */
  @Bindable
  protected EditProfileViewModel mVmProfile;

  /**
   * EditProfileRevampBinding passes a local field count of 0 and the views from binding slots 1, 2
   * and 3 in this order. Adding a view with an id means extending both its slot table and this
   * parameter list.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inputField, View lnAboutMe, ImageView ivProfileImageEditProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.lnAboutMe = lnAboutMe;
    this.ivProfileImageEditProfile = ivProfileImageEditProfile;
  }

  public abstract void setVmProfile(@Nullable EditProfileViewModel vmProfile);

  @Nullable
  public EditProfileViewModel getVmProfile() {
    return mVmProfile;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the layout id picks the binding class here: inflateInternal inflates that layout and
    // returns whatever binding the mapper builds for the id.
    return ViewDataBinding.<EditProfileBinding>inflateInternal(inflater, R.layout.edit_profile_revamp, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditProfileBinding>inflateInternal(inflater, R.layout.edit_profile_revamp, null, false, component);
  }

  public static EditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static EditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditProfileBinding) bind(component, view, R.layout.edit_profile_revamp);
  }

}
