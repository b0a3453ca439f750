package com.fennevia.v2.library.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;

/**
 * Navigation actions that start from the library tag summary screen; each carries the arguments
 * its destination reads (LibraryTabListingFragment reads id and source).
 */
public class LibraryTagSummaryFragmentDirections {
  private LibraryTagSummaryFragmentDirections() {
  }

  @NonNull
  public static NavDirections libraryTagSummaryToTabListPage(@NonNull String id,
      @NonNull String source) {
    Bundle args = new Bundle();
    args.putString("id", id);
    args.putString("source", source);
    return new Action(R.id.libraryTagSummaryToTabListPage, args);
  }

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
