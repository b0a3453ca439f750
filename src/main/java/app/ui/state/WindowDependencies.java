/*
 * Groups an owner, an Android Window and a handler in final fields that the constructor sets once.
 */
package app.ui.state;

import android.view.Window;

import app.music.util.i_2;

import paywall.l_2;

public final class WindowDependencies {

    public final i_2 owner;
    public final Window window;
    public final l_2 handler;

    public WindowDependencies(i_2 owner, Window window, l_2 handler) {
        this.owner = owner;
        this.window = window;
        this.handler = handler;
    }
}
