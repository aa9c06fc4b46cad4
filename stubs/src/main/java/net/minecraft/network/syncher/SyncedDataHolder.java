// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: what owns a SynchedEntityData and hears about changed values.
package net.minecraft.network.syncher;

import java.util.List;

public interface SyncedDataHolder {
	void onSyncedDataUpdated(EntityDataAccessor<?> accessor);

	void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values);
}
