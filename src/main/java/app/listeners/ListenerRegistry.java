/*
 * Holds a copy-on-write listener set, which can be iterated while it changes, plus one volatile
 * SectionData.
 */
package app.listeners;

import app.lifecycle3.SectionData;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile SectionData listener;
}
