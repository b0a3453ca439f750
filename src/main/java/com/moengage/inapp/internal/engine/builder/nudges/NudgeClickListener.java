/*
 * Routes a view click to one of four handlers, and kind decides how target and argument are cast
 * and used. Kinds 0 and 1 pass the builder and its container to that builder's static click
 * handler. Kind 2 turns a click on an item holder into a select or click callback. Other kinds run
 * the argument's click handler and then notify the source.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.FrameLayout;

import actions.ActionSource;
import actions.ViewActionSource;
import items.ItemCallbacks;
import items.ItemHolder;

// Click listener shared by several owners; kind selects how target and argument are used.
public final class NudgeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NudgeClickListener(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ImageNudgeBuilder.onContainerClicked((ImageNudgeBuilder) this.target, (FrameLayout) this.argument, view);
                return;
            }
            case 1: {
                VideoNudgeBuilder.onContainerClicked((VideoNudgeBuilder) this.target, (FrameLayout) this.argument, view);
                return;
            }
            case 2: {
                final ItemHolder holder = (ItemHolder) this.target;
                final ItemCallbacks callbacks = (ItemCallbacks) this.argument;
                final Long itemId = holder.itemId;
                // A holder with no item id ignores the click entirely.
                if (itemId != null) {
                    final long longValue = itemId;
                    // In selection mode the select callback fires before the holder marks itself
                    // selected; outside it, only the click callback fires.
                    if (callbacks.selectionMode) {
                        callbacks.onItemSelect.invoke(itemId);
                        holder.select(longValue);
                    } else {
                        callbacks.onItemClick.invoke(itemId);
                    }
                }
                return;
            }
            default: {
                final ActionSource source = (ViewActionSource) this.target;
                ((com.facebook.internal.g) this.argument).onClick(view);
                // Notified only after the argument's own handler has returned.
                source.notifyAction(1);
                return;
            }
        }
    }
}
