package net.minecraft.client.main;

import static net.neoforged.neoforge.client.event.EntityRenderersEvent.*;
import static net.neoforged.neoforge.client.event.RegisterClientCommandsEvent.DISPATCHER;
import static net.neoforged.neoforge.client.event.RegisterGuiLayersEvent.*;

import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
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

// Stand-in for the game client: boots the mod as the loader would, then plays typed lines in a world of one player and one horse.
public class Main {
    public static Horse horse;

    public static void main(String[] args) throws Exception {
        start(args[0]).forEach(System.out::println);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            try {
                run(line).forEach(System.out::println);
            } catch (Exception e) {
                System.out.println("[ERROR] " + e.getMessage());
            }
        });
    }

    // Constructs the mod and posts the registration events (once), then makes a new world; says what is registered.
    public static List<String> start(String modClass) throws Exception {
        if (DISPATCHER.commands.isEmpty()) {
            IEventBus modBus = BusBuilder.builder().build();
            Class.forName(modClass).getConstructor(IEventBus.class, Dist.class).newInstance(modBus, Dist.CLIENT);
            for (Event event : List.of(new RegisterPayloadHandlersEvent(), new RegisterLayerDefinitions(), new AddLayers(), new RegisterGuiLayersEvent())) {
                modBus.post(event);
            }
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent());
        }
        Minecraft mc = Minecraft.getInstance();
        mc.player = new Player(new Level());
        horse = new Horse(mc.player.level());
        mc.options = new Minecraft.Options();
        return List.of("GUI layers: " + IDS, "Layer definitions: " + DEFINITIONS.keySet(),
                "Horse renderer layers: " + HORSE_RENDERER.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList(),
                "Client commands: " + DISPATCHER.commands.keySet());
    }

    // Plays one input line; returns what it prints, with the chat messages it caused.
    public static List<String> run(String line) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        int chatSeen = mc.chat.size();
        List<String> out = new ArrayList<>();
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "" -> {}
            case "ride" -> mc.player.startRiding(horse);
            case "armor" -> {
                ItemStack stack = new ItemStack((Item) Items.class.getField(words[1].toUpperCase()).get(null));
                CompoundTag tag = new CompoundTag();
                for (String word : Arrays.copyOfRange(words, 2, words.length)) {
                    String[] pair = word.split("=");
                    if (pair.length == 1) {
                        stack.setDamageValue(Integer.parseInt(word));
                    } else {
                        tag.putInt(pair[0], Integer.parseInt(pair[1]));
                        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    }
                }
                horse.setBodyArmorItem(stack);
            }
            case "press", "release" -> (words[1].equals("jump") ? mc.options.keyJump : mc.options.keyUp).down = words[0].equals("press");
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    horse.tick();
                }
                out.add(String.format("horse at x=%.2f y=%.2f z=%.2f", horse.x, horse.y, horse.z));
            }
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                LAYERS.forEach(layer -> layer.accept(graphics, DeltaTracker.ONE));
                ImageIO.write(graphics.image, "png", new File(words[1]));
                out.addAll(graphics.strings);
            }
            case "render" -> {
                HorseRenderState state = new HorseRenderState();
                HORSE_RENDERER.extractRenderState(horse, state, 0);
                SubmitNodeCollector collector = new SubmitNodeCollector();
                HORSE_RENDERER.layers.forEach(layer -> layer.submit(null, collector, 0xF000F0, state, 0, 0));
                out.addAll(collector.submitted);
            }
            default -> DISPATCHER.execute(line.replaceFirst("^ */", ""), null);
        }
        mc.chat.subList(chatSeen, mc.chat.size()).forEach(message -> out.add("[CHAT] " + message.replaceAll("\u00a7.", "")));
        return out;
    }
}
