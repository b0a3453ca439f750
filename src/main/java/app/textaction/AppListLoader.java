/*
 * Fills a sink's registry with app rows. populateAppList asks the shared resolveListProvider for
 * ResolveInfo entries. If there are any, it adds a separator, then one DataSource per entry, then
 * a closing separator. Each row carries an AppListItemAction that later hands the same context,
 * flag, text and delay to the shared defaultProvider.
 */
package app.textaction;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.menuitems.DataSource;
import app.menuitems.GroupMarker;
import app.menuitems.IndexKey;

import app.observers.GlobalObserverRegistry;

import app.sink.ResultSink;

import java.util.List;

import app.timing.TimeSpan;

public abstract class AppListLoader {
    public static final ResolveInfoQuery resolveListProvider = new ResolveInfoQuery(0);
    public static final DispatchingLambda defaultProvider = new DispatchingLambda(0);

    /** Adds one item per resolved activity, framed by a separator on each side. */
    public static final void populateAppList(ResultSink sink, Context context, boolean newlineOnEnter,
            String messageText, long delayMs) {
        // An unset delay or empty text ends the call before any query, so nothing is added, not
        // even a separator.
        if (TimeSpan.isUnset(delayMs) || messageText.length() == 0) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = (List) resolveListProvider.invoke(context);
        // An empty result adds no separators, so an empty framed group is never emitted.
        if (apps.isEmpty()) {
            return;
        }
        GlobalObserverRegistry observer = sink.registry;
        GroupMarker group = GroupMarker.SEPARATOR;
        observer.add(group);
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo info = apps.get(i);
            // Keys follow list position: with three entries, the rows get IndexKey 0, 1 and 2.
            IndexKey key = new IndexKey(i);
            String label = info.loadLabel(pm).toString();
            AppListItemAction action = new AppListItemAction(context, info, newlineOnEnter, messageText, delayMs);
            observer.add(new DataSource(key, label, 0, action));
        }
        observer.add(group);
    }
}
