/*
 * serializer() returns PollingPolicySerializer.INSTANCE, reached through the Companion field
 * declared on PollingPolicy.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class PollingPolicyCompanion {
        @NotNull
        public final Serializer serializer() {
            return PollingPolicySerializer.INSTANCE;
        }
    }
