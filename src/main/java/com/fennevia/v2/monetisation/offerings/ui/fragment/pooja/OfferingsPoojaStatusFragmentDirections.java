/*
 * Builds the NavDirections for the five ways out of the pooja order status screen. Each static
 * factory packs its parameters into a new Bundle under fixed string keys, then pairs that Bundle
 * with the matching R.id action in the private Action holder. The navigation controller later
 * reads getActionId and getArguments from that holder. The key strings must match the ones each
 * destination reads: if a key is renamed on only one side, that argument is missing at the
 * destination.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PreFormMetaData;

import java.io.Serializable;

/**
 * Navigation actions that start from the pooja order status screen; each carries the arguments its
 * destination's Args class reads.
 */
public class OfferingsPoojaStatusFragmentDirections {
  /**
   * The private constructor keeps the class to its static factories; it is never instantiated.
   */
  private OfferingsPoojaStatusFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOfferingsPoojaStatusFragmentToOfferingsPoojaFormFragment(
      int memberCount, @NonNull String orderId, @Nullable PreFormMetaData preFormMetaData,
      @NonNull OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse) {
    Bundle args = new Bundle();
    args.putInt("memberCount", memberCount);
    args.putString("orderId", orderId);
    // The cast to Serializable throws ClassCastException at run time if the model class does not
    // implement it. A null preFormMetaData passes the cast and is stored as null under its key.
    args.putSerializable("preFormMetaData", (Serializable) preFormMetaData);
    args.putSerializable("offeringsPoojaOrderStatusResponse", (Serializable) offeringsPoojaOrderStatusResponse);
    return new Action(R.id.action_offeringsPoojaStatusFragment_to_offeringsPoojaFormFragment, args);
  }

  @NonNull
  public static NavDirections actionOfferingsPoojaStatusFragmentToOfferingsOrderVideoFragment(
      @Nullable String title, @Nullable String subtitle, @Nullable String videoUrl,
      @Nullable String storeName, @Nullable String bookingId, @Nullable String location,
      @Nullable String productName) {
    // All seven strings are nullable and are put even when null, so the destination still finds
    // every key present.
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("subtitle", subtitle);
    args.putString("videoUrl", videoUrl);
    args.putString("storeName", storeName);
    args.putString("bookingId", bookingId);
    args.putString("location", location);
    args.putString("productName", productName);
    return new Action(R.id.action_offeringsPoojaStatusFragment_to_offeringsOrderVideoFragment, args);
  }

  @NonNull
  public static NavDirections actionOfferingsPoojaStatusFragmentToFullScreenImageFragmentOfferings(
      @Nullable String imageUrl, @Nullable String shareText, @Nullable String storeName,
      @Nullable String location, @Nullable String bookingId) {
    Bundle args = new Bundle();
    args.putString("imageUrl", imageUrl);
    args.putString("shareText", shareText);
    args.putString("storeName", storeName);
    args.putString("location", location);
    args.putString("bookingId", bookingId);
    return new Action(R.id.action_offeringsPoojaStatusFragment_to_fullScreenImageFragmentOfferings, args);
  }

  @NonNull
  public static NavDirections actionOfferingsPoojaStatusFragmentToFragmentPoojaDeliveryUpdateBottomSheet(
      @Nullable String orderId) {
    Bundle args = new Bundle();
    args.putString("orderId", orderId);
    return new Action(R.id.action_offeringsPoojaStatusFragment_to_fragmentPoojaDeliveryUpdateBottomSheet, args);
  }

  @NonNull
  public static NavDirections actionOfferingsPoojaStatusFragmentToOfferingsMannatFragment2(
      @NonNull String source, @NonNull String storeId, boolean isMannat) {
    Bundle args = new Bundle();
    args.putString("source", source);
    args.putString("storeId", storeId);
    // The flag goes in as a primitive boolean under isMannat, next to the source and storeId
    // strings.
    args.putBoolean("isMannat", isMannat);
    return new Action(R.id.action_offeringsPoojaStatusFragment_to_offeringsMannatFragment2, args);
  }

  /**
   * Holds an action id and its Bundle, both fixed at construction. getArguments hands back the
   * same Bundle instance on every call, so anything written into it later shows up in later reads.
   */
  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
