package net.neoforged.neoforge.network.handling;

// Stand-in for NeoForge's IPayloadContext.
public interface IPayloadContext {
    net.minecraft.world.entity.player.Player player();
}
