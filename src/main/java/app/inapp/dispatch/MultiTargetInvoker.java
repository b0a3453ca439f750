/*
 * Bundles many deferred calls into one Function0. id picks the branch, target is cast to the type
 * that branch needs, and value is passed as the int argument. Ids 0 through 14 each have their own
 * branch, and any other id calls DebuggerViewModel.k. A target of the wrong type for its id throws
 * ClassCastException only when invoke runs, not at construction.
 */
package app.inapp.dispatch;

import android.view.KeyEvent;

import androidx.datastore.preferences.protobuf.m_2;

import app.compose4.ComposeUtils;
import app.compose4.MutableState2;
import app.core2.ScreenEvent;
import app.math.MathUtils;
import androidx.compose.foundation.pager.PagerState;

import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository;
import com.moengage.core.internal.data.reports.BatchHelper;
import com.moengage.core.internal.repository.local.DataLocalRepositoryImpl;
import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget;
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;
import com.moengage.inapp.internal.tasks.UpdateCampaignState;
import com.moengage.pushbase.internal.PushHelper;
import com.moengage.richnotification.internal.builder.CarouselBuilder;
import com.moengage.richnotification.internal.builder.TemplateHelper;
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.c0_2;
import kotlin.jvm.functions.Function0;

public final class MultiTargetInvoker
        implements Function0 {
    public final int id;
    public final Object target;
    public final int value;

    /**
     * The two constructors differ only in parameter order, so callers with either argument order
     * end up with identical fields.
     */
    public MultiTargetInvoker(
            int value,
            Object target,
            int id) {
        this.id = id;
        this.value = value;
        this.target = target;
    }

    public MultiTargetInvoker(
            Object target,
            int value,
            int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object object;
        switch (this.id) {
            case 0: {
                return UpdateCampaignState.d((UpdateCampaignState) this.target, this.value);
            }
            case 14: {
                return LocalRepositoryImpl.n((LocalRepositoryImpl) this.target, this.value);
            }
            case 13: {
                return DataLocalRepositoryImpl.l((DataLocalRepositoryImpl) this.target, this.value);
            }
            case 12: {
                return BatchHelper.d((BatchHelper) this.target, this.value);
            }
            case 11: {
                object = (Function0) this.target;
                // target must be a Function0 here. The pager starts on page value with a zero
                // offset fraction, and target is passed as the page-count supplier.
                return new PagerState(this.value, 0.0f, (Function0) object);
            }
            case 10: {
                return TemplateHelper.b((TemplateHelper) this.target, this.value);
            }
            case 9: {
                return CarouselBuilder.c((CarouselBuilder) this.target, this.value);
            }
            case 8: {
                return ButtonWidget.b((ButtonWidget) this.target, this.value);
            }
            case 7: {
                // target must be an ArrayList here; value is bounded through MathUtils.clamp with
                // 0 and c0_2.j of that list before it is wrapped by ComposeUtils.intStateOf.
                return ComposeUtils.intStateOf(MathUtils.clamp(this.value, 0, c0_2.j((ArrayList) this.target)));
            }
            case 6: {
                return ActionHandler.k((ActionHandler) this.target, this.value);
            }
            case 5: {
                // target must be an m_2 whose e field holds a ScreenEvent; value goes to that
                // event's handler.
                return ((ScreenEvent) ((m_2) this.target).e).handler.handle(this.value);
            }
            case 4: {
                return PushHelper.i((PushHelper) this.target, this.value);
            }
            case 3: {
                // The int value is boxed to an Integer, so it only matches Integer keys. A missing
                // or null entry counts as 0. For example, a stored 0.5 returns true and 0.49
                // returns false.
                Float f = (Float) ((Map) ((MutableState2) this.target).getValue()).get(this.value);
                return (f != null ? f.floatValue() : 0.0f) >= 0.5f;
            }
            case 2: {
                return CampaignsCoreRepository.a((CampaignsCoreRepository) this.target, this.value);
            }
            case 1: {
                object = (KeyEvent) this.target;
                // Unlike the other branches, value is passed first and the KeyEvent second.
                return ViewEngineUtilsKt.A(this.value, (KeyEvent) object);
            }
        }
        return DebuggerViewModel.k((DebuggerViewModel) this.target, this.value);
    }
}
