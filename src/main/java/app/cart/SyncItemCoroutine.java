/*
 * Suspend block that logs a widget impression once per item key, with kind choosing whether the
 * widget is read as a ListWidget (0) or a BannerWidget (1). invoke builds a fresh copy through
 * create with the given continuation and runs its invokeSuspend straight away. The body never
 * suspends and returns Unit. The key Set is handed by reference to every copy, so copies made from
 * one instance share it and skip keys already added.
 */
package app.cart;

import app.checkout.CheckoutContext;
import app.tracking.WidgetEventLogger;
import app.widget.WidgetModel;
import app.widgets.BannerWidget;
import app.widgets.ListWidget;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SyncItemCoroutine extends a80.h implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Shared with every copy made by create, and adding a key here marks it as logged.
     */
    public final /* synthetic */ Set loggedKeys;
    public final /* synthetic */ String itemKey;
    public final /* synthetic */ WidgetEventLogger logger;
    public final /* synthetic */ String pageName;
    public final /* synthetic */ WidgetModel widget;
    public final /* synthetic */ int sectionIndex;
    public final /* synthetic */ String sectionName;
    public final /* synthetic */ int position;
    public final /* synthetic */ String category;
    public final /* synthetic */ CheckoutContext context;

    /**
     * The trailing int sets kind, and all other values are stored as given.
     */
    public /* synthetic */ SyncItemCoroutine(Set set, String str, WidgetEventLogger widgetEventLogger, String str2, WidgetModel widgetModel, int i, String str3, int i2, String str4, CheckoutContext checkoutContext, Continuation continuation, int i3) {
        super(2, continuation);
        this.kind = i3;
        this.loggedKeys = set;
        this.itemKey = str;
        this.logger = widgetEventLogger;
        this.pageName = str2;
        this.widget = widgetModel;
        this.sectionIndex = i;
        this.sectionName = str3;
        this.position = i2;
        this.category = str4;
        this.context = checkoutContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SyncItemCoroutine(this.loggedKeys, this.itemKey, this.logger, this.pageName, this.widget, this.sectionIndex, this.sectionName, this.position, this.category, this.context, continuation, 0);
            default:
                return new SyncItemCoroutine(this.loggedKeys, this.itemKey, this.logger, this.pageName, this.widget, this.sectionIndex, this.sectionName, this.position, this.category, this.context, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object scope = obj;
        Object completion = obj2;
        switch (i) {
            case 0:
                // Each call runs on a new copy, so the fields of this instance are never changed
                // by a run.
                return ((SyncItemCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SyncItemCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        int i2 = this.position;
        String str = this.itemKey;
        Set set = this.loggedKeys;
        WidgetModel widgetModel = this.widget;
        CheckoutContext checkoutContext = this.context;
        z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                gb0.c_2.N(obj);
                // Each item key is logged only the first time it is seen.
                if (set.add(str)) {
                    // The cast throws ClassCastException if kind 0 is given a widget that is not a
                    // ListWidget.
                    String str2 = ((ListWidget) widgetModel).widgetId;
                    // order is sent as text, so 3 becomes "3", and position is boxed into an
                    // Integer.
                    String valueOf = String.valueOf(((ListWidget) widgetModel).order);
                    boolean z = ((ListWidget) widgetModel).isActive;
                    Integer num = new Integer(i2);
                    String str3 = checkoutContext.primaryLabel;
                    // A blank primary label becomes null, so "  " gives null while "Home" passes
                    // through, and the secondary label is sent unchanged.
                    String str4 = StringsKt.isBlank(str3) ? null : str3;
                    this.logger.logWidgetEvent(this.pageName, this.itemKey, str2, this.sectionIndex, valueOf, z, this.sectionName, num, this.category, str4, checkoutContext.secondaryLabel);
                }
                return Unit.INSTANCE;
            default:
                gb0.c_2.N(obj);
                if (set.add(str)) {
                    // Kind 1 repeats the kind 0 steps, reading the same three fields from a
                    // BannerWidget.
                    String str5 = ((BannerWidget) widgetModel).widgetId;
                    String valueOf2 = String.valueOf(((BannerWidget) widgetModel).order);
                    boolean z2 = ((BannerWidget) widgetModel).isActive;
                    Integer num2 = new Integer(i2);
                    String str6 = checkoutContext.primaryLabel;
                    String str7 = StringsKt.isBlank(str6) ? null : str6;
                    this.logger.logWidgetEvent(this.pageName, this.itemKey, str5, this.sectionIndex, valueOf2, z2, this.sectionName, num2, this.category, str7, checkoutContext.secondaryLabel);
                }
                return Unit.INSTANCE;
        }
    }
}
