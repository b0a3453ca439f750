/*
 * Runs one of two store operations for one event context, chosen by mode. Mode 0 reports whether
 * the context has at least one stored event. Every other mode passes a DispatchAdapter built with
 * the argument 28 to the store's runInTransaction and returns the result as an Iterable. Both
 * paths need the ConfigUpdateManager's store field to be an EventStore.
 */
package app.dispatch8;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.DispatchAdapter;

import config.ConfigUpdateManager;

import store.EventStore;

import task.Task2;

import transport.EventContext;

public final class EventQueryTask implements Task2 {
    public final int mode;
    public final ConfigUpdateManager provider;
    public final EventContext context;

    public EventQueryTask(ConfigUpdateManager provider, EventContext context, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final Object execute() {
        switch (mode) {
            case 0: {
                EventContext context = this.context;
                EventStore store = (EventStore) provider.store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventStore.getContextId(database, context);
                    // A context with no id row cannot own events, so the answer is FALSE without
                    // querying the events table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            // LIMIT 1 stops at the first match. moveToNext is true exactly when a
                            // row came back, and the finally closes the cursor even if reading
                            // fails.
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marking success before endTransaction commits the transaction. If anything
                    // above throws, endTransaction rolls it back instead.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore store = (EventStore) provider.store;
                return (Iterable) store.runInTransaction(new DispatchAdapter(28, store, this.context));
            }
        }
    }
}
