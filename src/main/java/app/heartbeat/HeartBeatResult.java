/*
 * Immutable value pairing a non-null user agent with its list of dates, with value-based equality,
 * hashing and a readable toString.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
  public final String userAgent;
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof HeartBeatResult) {
      HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
      if (this.userAgent.equals(heartBeatResult.userAgent)
          && this.usedDates.equals(heartBeatResult.usedDates)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the user agent hash with 1000003, multiplies by 1000003, then XORs in the list hash, so
    // two equal results give equal hashes.
    return this.usedDates.hashCode() ^ ((this.userAgent.hashCode() ^ 1000003) * 1000003);
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
  }
}
