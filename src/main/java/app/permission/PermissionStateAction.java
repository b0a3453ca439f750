/*
 * Actions bound to a WebPermissionManager, selected by mode. Mode 0 returns a map from every
 * PermissionType to whether the package manager reports that type's hardware feature. Mode 2
 * completes the manager's pending status result with true; mode 1 and any other mode complete it
 * with false. When no result is pending, the completion modes only return Unit.
 */
package app.permission;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ChildJob;

public final class PermissionStateAction implements Function0 {

    public final int mode;
    public final WebPermissionManager owner;

    public PermissionStateAction(WebPermissionManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // maps every permission type to whether the device has its hardware feature
                Iterable entries = PermissionType.getEntries();
                // The capacity comes from the entry count, or 10 if the size is unknown, and is
                // then raised to at least 16. With two types, mapCapacity(2) gives 3, so the map
                // starts at 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);

                for (Object item : entries) {
                    PermissionType type = (PermissionType) item;
                    // LinkedHashMap keeps enum order, so CAMERA is inserted and iterated before
                    // MICROPHONE.
                    destination.put(item, owner.appContext.getPackageManager().hasSystemFeature(type.getFeature()));
                }

                return destination;
            }

            case 1: {
                ChildJob pending = owner.pendingStatusResult;
                if (pending != null) {
                    pending.complete(false);
                }

                return Unit.INSTANCE;
            }

            case 2: {
                ChildJob pending = owner.pendingStatusResult;
                if (pending != null) {
                    pending.complete(true);
                }

                return Unit.INSTANCE;
            }

            default: {
                ChildJob pending = owner.pendingStatusResult;
                if (pending != null) {
                    pending.complete(false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
