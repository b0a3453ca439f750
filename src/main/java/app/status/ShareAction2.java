/*
 * Runs the share action of a wallpaper screen. It first reports WallpaperAction.SHARE through
 * onAction, then launches a ShareJob on the stored coroutine scope. Compared with the save action,
 * the job also receives a title, a j80.l_2 sheet and an onCancel callback. invoke returns as soon
 * as the job is handed off.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui6.Callback;

/**
 * Apart from onAction and scope, the fields are kept only so they can be passed to ShareJob.
 */
public final class ShareAction2 implements Function0 {
   public final Function1 onAction;
   public final CoroutineScope scope;
   public final r2.z0_2 state;
   public final app.membership.ActionBottomSheet repository;
   public final Function0 onSuccess;
   public final com.fennevia.common.navigation.DeeplinkHandler navigator;
   public final StatusWidget viewModel;
   public final r2.z0_2 config;
   public final boolean enabled;
   public final Callback options;
   public final p3.c_2 shape;
   public final String title;
   public final j80.l_2 sheet;
   public final p3.c_2 icon;
   public final Function2 onClose;
   public final Function0 onCancel;

   public ShareAction2(Function1 onAction, CoroutineScope scope, r2.z0_2 state, app.membership.ActionBottomSheet repository, Function0 onSuccess, com.fennevia.common.navigation.DeeplinkHandler navigator, StatusWidget viewModel, r2.z0_2 config, boolean enabled, Callback options, p3.c_2 shape, String title, j80.l_2 sheet, p3.c_2 icon, Function2 onClose, Function0 onCancel) {
      this.onAction = onAction;
      this.scope = scope;
      this.state = state;
      this.repository = repository;
      this.onSuccess = onSuccess;
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.config = config;
      this.enabled = enabled;
      this.options = options;
      this.shape = shape;
      this.title = title;
      this.sheet = sheet;
      this.icon = icon;
      this.onClose = onClose;
      this.onCancel = onCancel;
   }

   @Override
   public final Object invoke() {
      // The action is reported before the job starts, so onAction sees it even if the job later
      // fails or is cancelled.
      WallpaperAction action = WallpaperAction.SHARE;
      this.onAction.invoke(action);
      // A new job is built on every invoke, so two taps start two independent jobs, each with the
      // same callbacks.
      ShareJob job = new ShareJob(this.state, this.repository, this.onSuccess, this.navigator, this.viewModel, this.config, this.enabled, this.options, this.shape, this.title, this.sheet, this.icon, this.onClose, this.onCancel, null);
      // The job is started on the stored scope, and invoke returns Unit right after.
      x80.d0_2.B(this.scope, null, null, job, 3);
      return Unit.INSTANCE;
   }
}
