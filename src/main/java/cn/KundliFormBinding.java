/*
 * Holds direct references to the twelve id-carrying views of the fragment_kundli_form layout, so
 * callers avoid repeated findViewById calls. Both inflate overloads read the layout and pass its
 * root to bind. bind looks up each view by id in a fixed order and builds the instance only when
 * all twelve are found. The root must be a LinearLayout because bind casts it. The first id that
 * cannot be found is turned into its resource name and thrown as a NullPointerException, so a
 * partly bound object is never returned.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_kundli_form}: one field for each view of the layout
 * that has an id.
 */
public final class KundliFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editName;

  @NonNull
  public final Button enabledButton;

  /**
   * The back control and the gender views below are held as plain View, so only View methods are
   * available without a cast, and any widget class at these ids passes bind.
   */
  @NonNull
  public final View backButtonKundliForm;

  @NonNull
  public final View maleKundali;

  @NonNull
  public final View femaleKundali;

  @NonNull
  public final View otherKundali;

  @NonNull
  public final TextView kundaliBirthDate;

  @NonNull
  public final TextView kundaliBirthTime;

  @NonNull
  public final TextView locationKundali;

  @NonNull
  public final View genderMaleSelected;

  @NonNull
  public final View genderFemaleSelected;

  @NonNull
  public final View genderOtherSelected;

  /**
   * Arguments are positional and several neighbours share a type (TextView or View), so swapping
   * two in the call from bind still compiles but wires the wrong view to a field.
   */
  private KundliFormBinding(@NonNull LinearLayout rootView, @NonNull TextView editName,
      @NonNull Button enabledButton, @NonNull View backButtonKundliForm, @NonNull View maleKundali,
      @NonNull View femaleKundali, @NonNull View otherKundali, @NonNull TextView kundaliBirthDate,
      @NonNull TextView kundaliBirthTime, @NonNull TextView locationKundali,
      @NonNull View genderMaleSelected, @NonNull View genderFemaleSelected,
      @NonNull View genderOtherSelected) {
    this.rootView = rootView;
    this.editName = editName;
    this.enabledButton = enabledButton;
    this.backButtonKundliForm = backButtonKundliForm;
    this.maleKundali = maleKundali;
    this.femaleKundali = femaleKundali;
    this.otherKundali = otherKundali;
    this.kundaliBirthDate = kundaliBirthDate;
    this.kundaliBirthTime = kundaliBirthTime;
    this.locationKundali = locationKundali;
    this.genderMaleSelected = genderMaleSelected;
    this.genderFemaleSelected = genderFemaleSelected;
    this.genderOtherSelected = genderOtherSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KundliFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KundliFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent for the root
    // while still returning the root itself; attaching happens separately below. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_kundli_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KundliFormBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block acts as a single failure exit: each break skips the remaining lookups and
    // the constructor call and lands on the throw after the block.
    missingId: {
      // Lookups run in field order, so only the first absent id is reported; if both edit_name and
      // location_kundali are absent, the message names edit_name alone.
      id = R.id.edit_name;
      TextView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.enabled_button;
      Button enabledButton = ViewBindings.findChildViewById(rootView, id);
      if (enabledButton == null) {
        break missingId;
      }

      id = R.id.back_button_kundli_form;
      View backButtonKundliForm = ViewBindings.findChildViewById(rootView, id);
      if (backButtonKundliForm == null) {
        break missingId;
      }

      id = R.id.male_kundali;
      View maleKundali = ViewBindings.findChildViewById(rootView, id);
      if (maleKundali == null) {
        break missingId;
      }

      id = R.id.female_kundali;
      View femaleKundali = ViewBindings.findChildViewById(rootView, id);
      if (femaleKundali == null) {
        break missingId;
      }

      id = R.id.other_kundali;
      View otherKundali = ViewBindings.findChildViewById(rootView, id);
      if (otherKundali == null) {
        break missingId;
      }

      id = R.id.kundali_birth_date;
      TextView kundaliBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (kundaliBirthDate == null) {
        break missingId;
      }

      id = R.id.kundali_birth_time;
      TextView kundaliBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (kundaliBirthTime == null) {
        break missingId;
      }

      id = R.id.location_kundali;
      TextView locationKundali = ViewBindings.findChildViewById(rootView, id);
      if (locationKundali == null) {
        break missingId;
      }

      id = R.id.gender_male_selected;
      View genderMaleSelected = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleSelected == null) {
        break missingId;
      }

      id = R.id.gender_female_selected;
      View genderFemaleSelected = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleSelected == null) {
        break missingId;
      }

      id = R.id.gender_other_selected;
      View genderOtherSelected = ViewBindings.findChildViewById(rootView, id);
      if (genderOtherSelected == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new KundliFormBinding((LinearLayout) rootView, editName, enabledButton,
          backButtonKundliForm, maleKundali, femaleKundali, otherKundali, kundaliBirthDate,
          kundaliBirthTime, locationKundali, genderMaleSelected, genderFemaleSelected,
          genderOtherSelected);
    }
    // getResourceName returns the full name, of the form package:id/entry, so the message points
    // at the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
