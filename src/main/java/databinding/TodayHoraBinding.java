/*
 * Binds the today_hora layout to 31 typed fields below a LinearLayout root: twenty TextViews,
 * three ImageViews, three plain Views, two ConstraintLayouts and one each of LinearLayout, Button
 * and CardView. Either inflate overload ends in bind. bind looks up each id in the order the
 * fields are declared, stops at the first id it cannot find and reports it as a
 * NullPointerException, so a returned binding has no null field. The constructor only stores what
 * bind found and does no checks of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code today_hora}: one field for each view of the layout that has an
 * id.
 */
public final class TodayHoraBinding implements ViewBinding {
  /**
   * Not public: callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  /**
   * ivExpand, btnExpand and expandIcon come from three distinct ids, and all three are required;
   * removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout linearProperties;

  @NonNull
  public final ConstraintLayout consSection;

  @NonNull
  public final ConstraintLayout prosSection;

  @NonNull
  public final Button btnExpand;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View detailsThird;

  @NonNull
  public final View detailsSecond;

  @NonNull
  public final View detailsFirst;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView planetName;

  @NonNull
  public final TextView tvRang;

  @NonNull
  public final CardView cardToggle;

  @NonNull
  public final TextView startEndTime;

  @NonNull
  public final ImageView ivPlanet;

  /**
   * proHeader, proDescription, conHeader and conDescription are ids separate from tvProHeader,
   * tvProDescription, tvConHeader and tvConDescription, and both sets must exist in the layout.
   */
  @NonNull
  public final TextView proHeader;

  @NonNull
  public final TextView proDescription;

  @NonNull
  public final TextView conHeader;

  @NonNull
  public final TextView conDescription;

  @NonNull
  public final TextView tvRal;

  @NonNull
  public final TextView tvSankya;

  @NonNull
  public final TextView tvGathu;

  @NonNull
  public final TextView tvBhojan;

  @NonNull
  public final TextView tvPhool;

  @NonNull
  public final TextView tvVaahan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvProHeader;

  @NonNull
  public final TextView tvProDescription;

  @NonNull
  public final TextView tvConHeader;

  @NonNull
  public final TextView tvConDescription;

  /**
   * Fifteen TextView parameters run in a row from proHeader to tvConDescription. Swapping two of
   * them in the call in bind still compiles but wires fields to the wrong views, so keep that call
   * in the same order as this list.
   */
  private TodayHoraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription,
      @NonNull ImageView ivExpand, @NonNull LinearLayout linearProperties,
      @NonNull ConstraintLayout consSection, @NonNull ConstraintLayout prosSection,
      @NonNull Button btnExpand, @NonNull ImageView expandIcon, @NonNull View detailsThird,
      @NonNull View detailsSecond, @NonNull View detailsFirst, @NonNull TextView description,
      @NonNull TextView planetName, @NonNull TextView tvRang, @NonNull CardView cardToggle,
      @NonNull TextView startEndTime, @NonNull ImageView ivPlanet, @NonNull TextView proHeader,
      @NonNull TextView proDescription, @NonNull TextView conHeader,
      @NonNull TextView conDescription, @NonNull TextView tvRal, @NonNull TextView tvSankya,
      @NonNull TextView tvGathu, @NonNull TextView tvBhojan, @NonNull TextView tvPhool,
      @NonNull TextView tvVaahan, @NonNull TextView tvTime, @NonNull TextView tvProHeader,
      @NonNull TextView tvProDescription, @NonNull TextView tvConHeader,
      @NonNull TextView tvConDescription) {
    // Plain assignments: nullness rests on bind alone, since the @NonNull marks are not checked at
    // run time.
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.ivExpand = ivExpand;
    this.linearProperties = linearProperties;
    this.consSection = consSection;
    this.prosSection = prosSection;
    this.btnExpand = btnExpand;
    this.expandIcon = expandIcon;
    this.detailsThird = detailsThird;
    this.detailsSecond = detailsSecond;
    this.detailsFirst = detailsFirst;
    this.description = description;
    this.planetName = planetName;
    this.tvRang = tvRang;
    this.cardToggle = cardToggle;
    this.startEndTime = startEndTime;
    this.ivPlanet = ivPlanet;
    this.proHeader = proHeader;
    this.proDescription = proDescription;
    this.conHeader = conHeader;
    this.conDescription = conDescription;
    this.tvRal = tvRal;
    this.tvSankya = tvSankya;
    this.tvGathu = tvGathu;
    this.tvBhojan = tvBhojan;
    this.tvPhool = tvPhool;
    this.tvVaahan = tvVaahan;
    this.tvTime = tvTime;
    this.tvProHeader = tvProHeader;
    this.tvProDescription = tvProDescription;
    this.tvConHeader = tvConHeader;
    this.tvConDescription = tvConDescription;
  }

  /**
   * Returns the same instance on every call; the return type is narrowed from View to
   * LinearLayout, which Java allows for an override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no layout params are built from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the today_hora root itself rather than parent, which is
    // what bind must receive; the manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.today_hora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHoraBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block lets any failed lookup skip the return and jump straight to the error code
    // with break missingId; the block can only be left that way or by the return.
    missingId: {
      id = R.id.tv_description;
      // Each typed lookup casts the found view through the generic return of findChildViewById, so
      // a view with the right id but another class throws ClassCastException here instead of
      // reaching the null check.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.linear_properties;
      LinearLayout linearProperties = ViewBindings.findChildViewById(rootView, id);
      if (linearProperties == null) {
        break missingId;
      }

      id = R.id.cons_section;
      ConstraintLayout consSection = ViewBindings.findChildViewById(rootView, id);
      if (consSection == null) {
        break missingId;
      }

      id = R.id.pros_section;
      ConstraintLayout prosSection = ViewBindings.findChildViewById(rootView, id);
      if (prosSection == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.details_third;
      // The three details views are typed View, so bind never casts them and only checks that each
      // id exists.
      View detailsThird = ViewBindings.findChildViewById(rootView, id);
      if (detailsThird == null) {
        break missingId;
      }

      id = R.id.details_second;
      View detailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (detailsSecond == null) {
        break missingId;
      }

      id = R.id.details_first;
      View detailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (detailsFirst == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.planet_name;
      TextView planetName = ViewBindings.findChildViewById(rootView, id);
      if (planetName == null) {
        break missingId;
      }

      id = R.id.tv_rang;
      TextView tvRang = ViewBindings.findChildViewById(rootView, id);
      if (tvRang == null) {
        break missingId;
      }

      id = R.id.card_toggle;
      CardView cardToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardToggle == null) {
        break missingId;
      }

      id = R.id.start_end_time;
      TextView startEndTime = ViewBindings.findChildViewById(rootView, id);
      if (startEndTime == null) {
        break missingId;
      }

      id = R.id.iv_planet;
      ImageView ivPlanet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.pro_header;
      TextView proHeader = ViewBindings.findChildViewById(rootView, id);
      if (proHeader == null) {
        break missingId;
      }

      id = R.id.pro_description;
      TextView proDescription = ViewBindings.findChildViewById(rootView, id);
      if (proDescription == null) {
        break missingId;
      }

      id = R.id.con_header;
      TextView conHeader = ViewBindings.findChildViewById(rootView, id);
      if (conHeader == null) {
        break missingId;
      }

      id = R.id.con_description;
      TextView conDescription = ViewBindings.findChildViewById(rootView, id);
      if (conDescription == null) {
        break missingId;
      }

      id = R.id.tv_ral;
      TextView tvRal = ViewBindings.findChildViewById(rootView, id);
      if (tvRal == null) {
        break missingId;
      }

      id = R.id.tv_sankya;
      TextView tvSankya = ViewBindings.findChildViewById(rootView, id);
      if (tvSankya == null) {
        break missingId;
      }

      id = R.id.tv_gathu;
      TextView tvGathu = ViewBindings.findChildViewById(rootView, id);
      if (tvGathu == null) {
        break missingId;
      }

      id = R.id.tv_bhojan;
      TextView tvBhojan = ViewBindings.findChildViewById(rootView, id);
      if (tvBhojan == null) {
        break missingId;
      }

      id = R.id.tv_phool;
      TextView tvPhool = ViewBindings.findChildViewById(rootView, id);
      if (tvPhool == null) {
        break missingId;
      }

      id = R.id.tv_vaahan;
      TextView tvVaahan = ViewBindings.findChildViewById(rootView, id);
      if (tvVaahan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_pro_header;
      TextView tvProHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProHeader == null) {
        break missingId;
      }

      id = R.id.tv_pro_description;
      TextView tvProDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProDescription == null) {
        break missingId;
      }

      id = R.id.tv_con_header;
      TextView tvConHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvConHeader == null) {
        break missingId;
      }

      id = R.id.tv_con_description;
      TextView tvConDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConDescription == null) {
        break missingId;
      }

      // All 31 lookups passed; the root cast needs rootView to be a LinearLayout, or a
      // ClassCastException follows.
      return new TodayHoraBinding((LinearLayout) rootView, tvDescription, ivExpand,
          linearProperties, consSection, prosSection, btnExpand, expandIcon, detailsThird,
          detailsSecond, detailsFirst, description, planetName, tvRang, cardToggle, startEndTime,
          ivPlanet, proHeader, proDescription, conHeader, conDescription, tvRal, tvSankya, tvGathu,
          tvBhojan, tvPhool, tvVaahan, tvTime, tvProHeader, tvProDescription, tvConHeader,
          tvConDescription);
    }
    // Example: if every id up to tv_time is present and tv_pro_header is missing, id still holds
    // R.id.tv_pro_header. getResourceName expands it to its package:id/name form, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
