package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's Entity: flat ground at y = 64, gravity, one passenger, looking along +Z.
public abstract class Entity {
	private Level level;
	private SynchedEntityData entityData;
	private Entity vehicle, passenger;
	private Vec3 motion = Vec3.ZERO;
	private boolean noGravity, onGround = true;
	public double x, y = 64, z;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.data;
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	/**
	 * Applies motion, ground snapping and gravity itself, while Minecraft's Entity.tick leaves
	 * movement to other code.
	 */
	public void tick() {
		tickCount++;
		x += motion.x;
		y += motion.y;
		z += motion.z;
		onGround = y <= 64;
		if (onGround) {
			y = 64;
			motion = Vec3.ZERO;
		} else if (!noGravity) {
			motion = new Vec3(motion.x, motion.y - 0.08, motion.z);
		}
	}

	public Vec3 getLookAngle() { return new Vec3(0, 0, 1); }
	/**
	 * No checks, and it replaces any earlier passenger, while Minecraft keeps a passenger list and
	 * can refuse.
	 */
	public void startRiding(Entity vehicle) { this.vehicle = vehicle; vehicle.passenger = this; }
	public Entity getVehicle() { return vehicle; }
	public Entity getControllingPassenger() { return passenger; }
	public Level level() { return level; }
	public SynchedEntityData getEntityData() { return entityData; }
	public double getY() { return y; }
	public Vec3 getDeltaMovement() { return motion; }
	public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
	public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	public boolean onGround() { return onGround; }
}
