/*
 * Runs the save action of a wallpaper screen. It first reports WallpaperAction.SAVE through
 * onAction, then launches a SaveJob on the stored coroutine scope with all the other stored
 * values. invoke returns as soon as the job is handed off, and the callbacks given to the job only
 * run after that.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui6.Callback;

/**
 * Apart from onAction and scope, the fields are kept only so they can be passed to SaveJob.
 */
public final class SaveAction implements Function0 {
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
   public final Function2 onSave;
   public final p3.c_2 sheet;
   public final Function2 onClose;
   public final r2.z0_2 state2;

   public SaveAction(Function1 onAction, CoroutineScope scope, r2.z0_2 state, app.membership.ActionBottomSheet repository, Function0 onSuccess, com.fennevia.common.navigation.DeeplinkHandler navigator, StatusWidget viewModel, r2.z0_2 config, boolean enabled, Callback options, p3.c_2 shape, Function2 onSave, p3.c_2 sheet, Function2 onClose, r2.z0_2 state2) {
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
      this.onSave = onSave;
      this.sheet = sheet;
      this.onClose = onClose;
      this.state2 = state2;
   }

   @Override
   public final Object invoke() {
      // The action is reported before the job starts, so onAction sees it even if the job later
      // fails or is cancelled.
      WallpaperAction action = WallpaperAction.SAVE;
      this.onAction.invoke(action);
      // A new job is built on every invoke, so two taps start two independent jobs.
      SaveJob job = new SaveJob(this.state, this.repository, this.onSuccess, this.navigator, this.viewModel, this.config, this.enabled, this.options, this.shape, this.onSave, this.sheet, this.onClose, this.state2, null);
      // The job is started on the stored scope, and invoke returns Unit right after.
      x80.d0_2.B(this.scope, null, null, job, 3);
      return Unit.INSTANCE;
   }
}
