package net.minecraft.network.syncher;

import java.util.*;

// Stand-in for Minecraft's SynchedEntityData: a plain map, as client and server share each entity.
public class SynchedEntityData {
	private static int nextId;
	private Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
	/**
	 * Ids come from one global counter, while Minecraft numbers them per entity class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) { return new EntityDataAccessor<>(nextId++); }
	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }
	public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

	public static class Builder {
		public SynchedEntityData data = new SynchedEntityData();
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) { data.set(accessor, value); return this; }
	}
}
