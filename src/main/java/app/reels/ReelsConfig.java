/*
 * Holds ten immutable settings, each with a built-in default. The no-argument constructor applies
 * every default, while the bitmask constructor copies an argument only where its bit in seen0 is
 * set and otherwise uses that same default. Equality and the hash cover all ten fields, so two
 * configs match only when every value agrees.
 */
package app.reels;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class ReelsConfig {
  public final long ctaDelayMs;

  public final int monetisationEveryN;

  public final long transitionDurationMs;

  public final boolean ftuxEnabled;

  public final int maxHistory;

  public final int preloadSecondsNext;

  public final int preloadSecondsFar;

  public final int playerPoolSize;

  public final int preloadAhead;

  public final int maxVideoHeightLowRam;

  @NotNull
  public static final ReelsConfigCompanion Companion = new ReelsConfigCompanion();

  /**
   * These defaults must stay equal to the fallbacks in the bitmask constructor, or a plain
   * construction and a decode with no fields present would give different configs.
   */
  public ReelsConfig() {
    this.ctaDelayMs = 1_500L;
    this.monetisationEveryN = 5;
    this.transitionDurationMs = 3_000L;
    this.ftuxEnabled = false;
    this.maxHistory = 500;
    this.preloadAhead = 5;
    this.preloadSecondsNext = 5;
    this.preloadSecondsFar = 2;
    this.playerPoolSize = 3;
    this.maxVideoHeightLowRam = 720;
  }

  // Each bit of seen0 marks a field that was present; absent fields take their defaults.
  public ReelsConfig(int seen0, long ctaDelayMs, int monetisationEveryN, long transitionDurationMs,
      boolean ftuxEnabled, int maxHistory, int preloadAhead, int preloadSecondsNext,
      int preloadSecondsFar, int playerPoolSize, int maxVideoHeightLowRam) {
    // Bits 1, 2, 4, 8 and 16 cover ctaDelayMs, monetisationEveryN, transitionDurationMs,
    // ftuxEnabled and maxHistory; when a bit is clear the matching argument is ignored.
    if ((seen0 & 1) == 0) {
      this.ctaDelayMs = 1_500L;
    } else {
      this.ctaDelayMs = ctaDelayMs;
    }
    if ((seen0 & 2) == 0) {
      this.monetisationEveryN = 5;
    } else {
      this.monetisationEveryN = monetisationEveryN;
    }
    if ((seen0 & 4) == 0) {
      this.transitionDurationMs = 3_000L;
    } else {
      this.transitionDurationMs = transitionDurationMs;
    }
    if ((seen0 & 8) == 0) {
      this.ftuxEnabled = false;
    } else {
      this.ftuxEnabled = ftuxEnabled;
    }
    if ((seen0 & 16) == 0) {
      this.maxHistory = 500;
    } else {
      this.maxHistory = maxHistory;
    }
    // Bits 32 to 512 follow the parameter order (preloadAhead, preloadSecondsNext,
    // preloadSecondsFar, playerPoolSize, maxVideoHeightLowRam), not the field declaration order.
    // For example, seen0 = 33 keeps ctaDelayMs and preloadAhead from the arguments and defaults
    // the other eight.
    if ((seen0 & 32) == 0) {
      this.preloadAhead = 5;
    } else {
      this.preloadAhead = preloadAhead;
    }
    if ((seen0 & 64) == 0) {
      this.preloadSecondsNext = 5;
    } else {
      this.preloadSecondsNext = preloadSecondsNext;
    }
    if ((seen0 & 128) == 0) {
      this.preloadSecondsFar = 2;
    } else {
      this.preloadSecondsFar = preloadSecondsFar;
    }
    if ((seen0 & 256) == 0) {
      this.playerPoolSize = 3;
    } else {
      this.playerPoolSize = playerPoolSize;
    }
    if ((seen0 & 512) == 0) {
      this.maxVideoHeightLowRam = 720;
    } else {
      this.maxVideoHeightLowRam = maxVideoHeightLowRam;
    }
  }

  @Override
  public String toString() {
    return "ReelsConfig(ctaDelayMs=" + ctaDelayMs + ", monetisationEveryN=" + monetisationEveryN + ", transitionDurationMs=" + transitionDurationMs + ", ftuxEnabled=" + ftuxEnabled + ", maxHistory=" + maxHistory + ", preloadAhead=" + preloadAhead + ", preloadSecondsNext=" + preloadSecondsNext + ", preloadSecondsFar=" + preloadSecondsFar + ", playerPoolSize=" + playerPoolSize + ", maxVideoHeightLowRam=" + maxVideoHeightLowRam + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in toString order, starting from ctaDelayMs; int
    // overflow simply wraps. Reordering the terms changes every hash value.
    return ((((((((Long.hashCode(ctaDelayMs) * 31 + monetisationEveryN) * 31 + Long.hashCode(transitionDurationMs)) * 31 + Boolean.hashCode(ftuxEnabled)) * 31 + maxHistory) * 31 + preloadAhead) * 31 + preloadSecondsNext) * 31 + preloadSecondsFar) * 31 + playerPoolSize) * 31 + Integer.hashCode(maxVideoHeightLowRam);
  }

  @Override
  public boolean equals(Object other) {
    // Compares all ten fields one by one. Since the class is final, the instanceof test also rules
    // out subclasses.
    if (this == other) return true;
    if (!(other instanceof ReelsConfig)) return false;
    ReelsConfig it = (ReelsConfig) other;
    if (ctaDelayMs != it.ctaDelayMs) return false;
    if (monetisationEveryN != it.monetisationEveryN) return false;
    if (transitionDurationMs != it.transitionDurationMs) return false;
    if (ftuxEnabled != it.ftuxEnabled) return false;
    if (maxHistory != it.maxHistory) return false;
    if (preloadSecondsNext != it.preloadSecondsNext) return false;
    if (preloadSecondsFar != it.preloadSecondsFar) return false;
    if (playerPoolSize != it.playerPoolSize) return false;
    if (preloadAhead != it.preloadAhead) return false;
    if (maxVideoHeightLowRam != it.maxVideoHeightLowRam) return false;
    return true;
  }
}
