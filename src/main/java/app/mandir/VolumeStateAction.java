/*
 * Click handler for a promotional avatar. It logs through
 * MandirAnalytics.trackPromotionalAvatarClick and then updates one piece of UI state. Tags 0 and 2
 * log Volume_On or Volume_Off from the current volume flag and then flip that flag. Tag 1 and any
 * other tag log Readmore and set the sheet-visibility state to true. The captured states play
 * different roles per tag. In the Readmore branches, $volumeState holds the God and $currentGod
 * holds the set. In the volume branches, $currentGod holds the God and $showGodSelectionSheet
 * holds the set.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.mandir2.PromotionalAvatarDetails;
import analytics.mandir.MandirAnalytics;
import mandir.network.response.God;

public final class VolumeStateAction implements Function0 {
    public final int arity;
    public final MandirAnalytics $repository;
    /**
     * Its title becomes the last part of the logged label.
     */
    public final PromotionalAvatarDetails $settings;
    /**
     * The avatar's position, logged as a decimal string; for example, 3 is logged as "3".
     */
    public final int $index;
    public final MutableState2 $volumeState;
    public final MutableState2 $currentGod;
    public final MutableState2 $showGodSelectionSheet;

    public VolumeStateAction(final MandirAnalytics $repository, final PromotionalAvatarDetails $settings, final int index, final MutableState2 volumeState, final MutableState2 currentGod, final MutableState2 showGodSelectionSheet, final int arity) {
        this.arity = arity;
        this.$repository = $repository;
        this.$settings = $settings;
        this.$index = index;
        this.$volumeState = volumeState;
        this.$currentGod = currentGod;
        this.$showGodSelectionSheet = showGodSelectionSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            default: {
                final State currentGodState = this.$volumeState;
                // In these branches the God comes from $volumeState. A null God or null name gives
                // an empty name instead of failing.
                final God god = (God)currentGodState.getValue();
                String id = null;
                String name;
                if (god != null) {
                    name = god.name;
                }
                else {
                    name = null;
                }
                final String empty = "";
                final String name2 = name == null ? "" : name;
                final God god2 = (God)currentGodState.getValue();
                String name3;
                if (god2 != null) {
                    name3 = god2.name;
                }
                else {
                    name3 = null;
                }
                if (name3 == null) {
                    name3 = "";
                }
                final God god3 = (God)currentGodState.getValue();
                if (god3 != null) {
                    id = god3.id;
                }
                // The label joins name, id and title with commas. A God named N with id 7 and
                // title T gives "N,7,T". With no God it gives ",,T".
                final String label = name3 + "," + (id != null ? id : empty) + "," + this.$settings.title;
                final String position = String.valueOf(this.$index);
                final Set visibleIds = (Set)this.$currentGod.getValue();
                // The action is the fixed "Readmore". The set is whatever $currentGod holds at
                // click time.
                MandirAnalytics.trackPromotionalAvatarClick(this.$repository, name2, label, position, "Readmore", visibleIds);
                final Boolean shown = Boolean.TRUE;
                // The sheet is set to visible only after the log call returns.
                this.$showGodSelectionSheet.setValue((Object)shown);
                return Unit.INSTANCE;
            }
            case 0: {
                final MutableState2 volumeState = this.$volumeState;
                // The action names the volume state before the toggle. A true flag logs Volume_On,
                // and the flag then becomes false.
                final String s = ((Boolean)volumeState.getValue()).booleanValue() ? "Volume_On" : "Volume_Off";
                final State currentGod = this.$currentGod;
                final God god = (God)currentGod.getValue();
                String id = null;
                String name;
                if (god != null) {
                    name = god.name;
                }
                else {
                    name = null;
                }
                final String empty = "";
                if (name == null) {
                    name = "";
                }
                final God god2 = (God)currentGod.getValue();
                String name2;
                if (god2 != null) {
                    name2 = god2.name;
                }
                else {
                    name2 = null;
                }
                if (name2 == null) {
                    name2 = "";
                }
                final God god3 = (God)currentGod.getValue();
                if (god3 != null) {
                    id = god3.id;
                }
                final String label = name2 + "," + (id != null ? id : empty) + "," + this.$settings.title;
                final String position = String.valueOf(this.$index);
                // In this branch the set comes from $showGodSelectionSheet.
                final Set visibleIds = (Set)this.$showGodSelectionSheet.getValue();
                MandirAnalytics.trackPromotionalAvatarClick(this.$repository, name, label, position, s, visibleIds);
                // Flips the flag after logging. The flag must hold a non-null Boolean, both here
                // and on the action line.
                volumeState.setValue(!(Boolean)volumeState.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // Same steps as the default branch: log Readmore, then show the sheet.
                final State currentGodState = this.$volumeState;
                final God god = (God)currentGodState.getValue();
                String id = null;
                String name;
                if (god != null) {
                    name = god.name;
                }
                else {
                    name = null;
                }
                final String empty = "";
                final String name2 = name == null ? "" : name;
                final God god2 = (God)currentGodState.getValue();
                String name3;
                if (god2 != null) {
                    name3 = god2.name;
                }
                else {
                    name3 = null;
                }
                if (name3 == null) {
                    name3 = "";
                }
                final God god3 = (God)currentGodState.getValue();
                if (god3 != null) {
                    id = god3.id;
                }
                final String label = name3 + "," + (id != null ? id : empty) + "," + this.$settings.title;
                final String position = String.valueOf(this.$index);
                final Set visibleIds = (Set)this.$currentGod.getValue();
                MandirAnalytics.trackPromotionalAvatarClick(this.$repository, name2, label, position, "Readmore", visibleIds);
                final Boolean shown = Boolean.TRUE;
                this.$showGodSelectionSheet.setValue((Object)shown);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same steps as tag 0: log the pre-toggle volume action, then flip the flag.
                final MutableState2 volumeState = this.$volumeState;
                final String s2 = ((Boolean)volumeState.getValue()).booleanValue() ? "Volume_On" : "Volume_Off";
                final State currentGod = this.$currentGod;
                final God god = (God)currentGod.getValue();
                String id = null;
                String name;
                if (god != null) {
                    name = god.name;
                }
                else {
                    name = null;
                }
                final String empty = "";
                if (name == null) {
                    name = "";
                }
                final God god2 = (God)currentGod.getValue();
                String name2;
                if (god2 != null) {
                    name2 = god2.name;
                }
                else {
                    name2 = null;
                }
                if (name2 == null) {
                    name2 = "";
                }
                final God god3 = (God)currentGod.getValue();
                if (god3 != null) {
                    id = god3.id;
                }
                // Same label layout as the other branches, for example "N,7,T".
                final String label = name2 + "," + (id != null ? id : empty) + "," + this.$settings.title;
                final String position = String.valueOf(this.$index);
                final Set visibleIds = (Set)this.$showGodSelectionSheet.getValue();
                MandirAnalytics.trackPromotionalAvatarClick(this.$repository, name, label, position, s2, visibleIds);
                volumeState.setValue(!(Boolean)volumeState.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
