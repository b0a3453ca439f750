/*
 * Turns an inflated fragment_wallet_info view tree into an object holding typed references to its
 * views, so callers look each view up only once. Both inflate overloads end in bind. bind resolves
 * every required id below the root in a fixed order and builds the holder only when all of them
 * are found. Otherwise it throws, naming the first id it could not find. The view under R.id.i is
 * kept as its own nested binding object rather than as a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the layout {@code fragment_wallet_info}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentWalletInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextInputLayout e;

  /**
   * Declared as plain View, so bind accepts any view class at R.id.b, and callers must cast before
   * any type-specific call.
   */
  @NonNull
  public final View b;

  /**
   * Holds the LayoutIBinding that bind built from the view found under R.id.i, not that view
   * itself.
   */
  @NonNull
  public final LayoutIBinding i;

  @NonNull
  public final TextView g;

  @NonNull
  public final EditText f;

  @NonNull
  public final ShimmerFrameLayout l;

  @NonNull
  public final TextView h;

  @NonNull
  public final View n;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView o;

  @NonNull
  public final TextView k;

  @NonNull
  public final RecyclerView m;

  /**
   * Only bind calls this private constructor. Arguments are positional and several share the type
   * TextView, so swapping two of them in bind's call still compiles but attaches views to the
   * wrong fields.
   */
  private FragmentWalletInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView j,
      @NonNull TextView d, @NonNull TextInputLayout e, @NonNull View b, @NonNull LayoutIBinding i,
      @NonNull TextView g, @NonNull EditText f, @NonNull ShimmerFrameLayout l, @NonNull TextView h,
      @NonNull View n, @NonNull TextView c, @NonNull ImageView o, @NonNull TextView k,
      @NonNull RecyclerView m) {
    this.rootView = rootView;
    this.j = j;
    this.d = d;
    this.e = e;
    this.b = b;
    this.i = i;
    this.g = g;
    this.f = f;
    this.l = l;
    this.h = h;
    this.n = n;
    this.c = c;
    this.o = o;
    this.k = k;
    this.m = m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params and the tree is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root gets
    // matching layout params. Attaching happens on the next lines, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.j;
      // findChildViewById is generic, and its result is cast to the declared type on assignment,
      // so a view of another class at R.id.j throws ClassCastException instead of taking the null
      // path.
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextInputLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      // The include is bound right after its root is found and before R.id.g is checked, so any
      // exception from LayoutIBinding.bind ends this method before the later lookups.
      LayoutIBinding binding_i = LayoutIBinding.bind(i);

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.f;
      EditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.l;
      ShimmerFrameLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.m;
      RecyclerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no partially filled holder is
      // ever created.
      return new FragmentWalletInfoBinding((LinearLayout) rootView, j, d, e, b, binding_i, g, f, l,
          h, n, c, o, k, m);
    }
    // getResourceName gives the package:type/entry form; if R.id.k were the first absent id, the
    // message would end with the app package followed by ":id/k".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
