/*
 * Carries a polling count and interval, decoded through PollingDetailsSerializer, with value
 * equality over both fields.
 */
package app.payment;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.jetbrains.annotations.NotNull;

@Serializable(with = PollingDetailsSerializer.class)
public final class PollingDetails
{
  @NotNull
  public static final PollingDetailsCompanion Companion = new PollingDetailsCompanion();
  public final int count;
  public final long pollingInterval;
  
  // seenMask flags which properties were present in the decoded input; both are required
  public PollingDetails(int seenMask, int count, long pollingInterval)
  {
    // Both low bits must be set. A mask of 3 passes. A mask of 1 or 2 means one field was absent,
    // and the constructor throws a missing-field exception with the serializer's descriptor.
    if (3 != (seenMask & 0x3))
    {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PollingDetailsSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.count = count;
    this.pollingInterval = pollingInterval;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof PollingDetails)) {
      return false;
    }
    PollingDetails other = (PollingDetails)paramObject;
    if (pollingInterval != other.pollingInterval) {
      return false;
    }
    return count == other.count;
  }
  
  public final int hashCode()
  {
    // For count 3 and interval 2000, the hash is 3 + 2000 * 31 = 62003.
    return Integer.hashCode(count) + Long.hashCode(pollingInterval) * 31;
  }
  
  public final String toString()
  {
    return "PollingDetails(pollingInterval=" + pollingInterval + ", count=" + count + ')';
  }
}
