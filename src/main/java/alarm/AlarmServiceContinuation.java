/*
 * Continuation that resumes AlarmForegroundService.loadBitmap. invokeSuspend stores the incoming
 * result, sets the top bit of label with Integer.MIN_VALUE, and calls loadBitmap again with this
 * object and null as its second argument.
 */
package alarm;

import com.fennevia.features.music.platform.AlarmForegroundService;

public final class AlarmServiceContinuation extends a80.c_2 {
   public Object result;
   public int label;
   public final AlarmForegroundService service;

   public AlarmServiceContinuation(AlarmForegroundService service, a80.c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AlarmForegroundService.loadBitmap(this.service, null, this);
   }
}
