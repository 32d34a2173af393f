/*
 * Unlike the game's launcher entry, this Main boots one mod class on the client and replays typed
 * lines against one player and one horse. Lines it does not recognise go to the command
 * dispatcher.
 */
package net.minecraft.client.main;

import static net.neoforged.neoforge.client.event.EntityRenderersEvent.*;
import static net.neoforged.neoforge.client.event.RegisterClientCommandsEvent.DISPATCHER;
import static net.neoforged.neoforge.client.event.RegisterGuiLayersEvent.*;

import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Stand-in for the game client: boots the mod, then plays typed lines in a world of one player and one horse.
public class Main {
	public static Horse horse;

	public static void main(String[] args) throws Exception {
		start(args[0]);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
			try {
				run(line);
			} catch (Exception e) {
				System.out.println("[ERROR] " + e.getMessage());
			}
		});
	}

	// Constructs the mod and posts the registration events (once), says what they registered and makes a new world.
	public static void start(String modClass) throws Exception {
		// Registration events post only on the first start, because the command map is non-empty
		// after that. Later starts only reprint the registrations and rebuild the player, keys and
		// horse.
		if (DISPATCHER.commands.isEmpty()) {
			IEventBus modBus = BusBuilder.builder().build();
			Class.forName(modClass).getConstructor(IEventBus.class, Dist.class).newInstance(modBus, Dist.CLIENT);
			for (Event event : List.of(new RegisterPayloadHandlersEvent(), new RegisterLayerDefinitions(), new AddLayers(), new RegisterGuiLayersEvent())) {
				modBus.post(event);
			}
			NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent());
		}
		System.out.println("GUI layers: " + IDS + "\nLayer definitions: " + DEFINITIONS.keySet() + "\nHorse renderer layers: "
				+ HORSE_RENDERER.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList() + "\nClient commands: " + DISPATCHER.commands.keySet());
		Minecraft mc = Minecraft.getInstance();
		mc.player = new Player(new Level());
		mc.options = new Minecraft.Options();
		horse = new Horse(EntityType.HORSE, mc.player.level());
	}

	public static void run(String line) throws Exception {
		Minecraft mc = Minecraft.getInstance();
		String[] words = line.trim().split(" +");
		switch (words[0]) {
			case "" -> {}
			case "ride" -> mc.player.startRiding(horse);
			case "armor" -> {
				ItemStack stack = new ItemStack((Items.Item) Items.class.getField(words[1].toUpperCase()).get(null));
				CompoundTag tag = new CompoundTag();
				for (String word : Arrays.copyOfRange(words, 2, words.length)) {
					int value = Integer.parseInt(word.replaceAll(".*=", ""));
					if (word.contains("=")) tag.putInt(word.split("=")[0], value);
					else stack.setDamageValue(value);
				}
				if (line.contains("=")) stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
				horse.setBodyArmorItem(stack);
			}
			case "press", "release" -> (words[1].equals("jump") ? mc.options.keyJump : mc.options.keyUp).down = words[0].equals("press");
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
					horse.tick();
				}
				System.out.printf("horse at %.2f %.2f %.2f%n", horse.x, horse.y, horse.z);
			}
			case "hud" -> {
				GuiGraphics graphics = new GuiGraphics();
				LAYERS.forEach(layer -> layer.accept(graphics, null));
				ImageIO.write(graphics.image, "png", new File(words[1]));
				graphics.strings.forEach(System.out::println);
			}
			case "render" -> {
				HorseRenderState state = new HorseRenderState();
				HORSE_RENDERER.extractRenderState(horse, state, 0);
				HORSE_RENDERER.layers.forEach(layer -> layer.submit(null, null, 0xF000F0, state, 0, 0));
			}
			default -> DISPATCHER.execute(line.replaceFirst("^ */", ""), null);
		}
	}
}
