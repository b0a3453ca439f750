package com.fennevia.v2.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Arguments of the login entry-point sheet, written from its only reader (LoginEntryPointBottomSheet's
 * navArgs(): title, subTitle, iconUrl, source, sourceLocation, leaderBoardLastUpdatedTime), all
 * nullable strings; the last under the key the sheet hands on to the next login screen.
 */
public class LoginEntryPointBottomSheetArgs implements NavArgs {
  private String title;
  private String subTitle;
  private String iconUrl;
  private String source;
  private String sourceLocation;
  private String leaderBoardLastUpdatedTime;

  private LoginEntryPointBottomSheetArgs() {
  }

  @NonNull
  public static LoginEntryPointBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    LoginEntryPointBottomSheetArgs __result = new LoginEntryPointBottomSheetArgs();
    bundle.setClassLoader(LoginEntryPointBottomSheetArgs.class.getClassLoader());
    __result.title = bundle.getString("title");
    __result.subTitle = bundle.getString("subTitle");
    __result.iconUrl = bundle.getString("iconUrl");
    __result.source = bundle.getString("source");
    __result.sourceLocation = bundle.getString("sourceLocation");
    __result.leaderBoardLastUpdatedTime = bundle.getString("leader_board_last_updated_time");
    return __result;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubTitle() {
    return subTitle;
  }

  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Nullable
  public String getSource() {
    return source;
  }

  @Nullable
  public String getSourceLocation() {
    return sourceLocation;
  }

  @Nullable
  public String getLeaderBoardLastUpdatedTime() {
    return leaderBoardLastUpdatedTime;
  }
}
