package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Stand-in for the game client: boots the mod as the loader does, then runs typed lines in a world of one player and one horse.
public class Main {
    public static final List<Map.Entry<Identifier, GuiLayer>> GUI_LAYERS = new ArrayList<>();
    public static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new LinkedHashMap<>();
    public static final HorseRenderer HORSE_RENDERER = new HorseRenderer();
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static Horse horse;

    public static void main(String[] args) throws Exception {
        start(args[0]).forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line).forEach(System.out::println);
            } catch (Exception e) {
                System.out.println("[ERROR] " + e.getMessage());
            }
        }
    }

    /** Constructs the mod and posts the registration events, once; then makes a new world. Returns what is registered. */
    public static List<String> start(String modClass) throws Exception {
        if (GUI_LAYERS.isEmpty()) {
            IEventBus modBus = BusBuilder.builder().build();
            Class.forName(modClass).getConstructor(IEventBus.class, Dist.class).newInstance(modBus, Dist.CLIENT);
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYER_DEFINITIONS));
            modBus.post(new EntityRenderersEvent.AddLayers(Map.of(EntityType.HORSE, HORSE_RENDERER), new EntityModelSet(LAYER_DEFINITIONS)));
            GUI_LAYERS.add(Map.entry(VanillaGuiLayers.HOTBAR, (graphics, delta) -> {}));
            GUI_LAYERS.add(Map.entry(VanillaGuiLayers.CHAT, (graphics, delta) -> {}));
            modBus.post(new RegisterGuiLayersEvent(GUI_LAYERS));
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(COMMANDS));
        }
        Minecraft mc = Minecraft.getInstance();
        mc.player = new Player(new Level());
        horse = new Horse(EntityType.HORSE, mc.player.level());
        mc.options.keyJump.setDown(false);
        mc.options.keyUp.setDown(false);
        return List.of("GUI layers: " + GUI_LAYERS.stream().map(Map.Entry::getKey).toList(),
                "Layer definitions: " + LAYER_DEFINITIONS.keySet(),
                "Horse renderer layers: " + HORSE_RENDERER.layers.stream().map(l -> l.getClass().getSimpleName()).toList(),
                "Client commands: " + COMMANDS.getRoot().children.keySet());
    }

    /** Runs one input line; returns what it prints, the chat messages it caused included. */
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
                stack.setDamageValue(words.length > 2 ? Integer.parseInt(words[2]) : 0);
                CompoundTag tag = new CompoundTag();
                for (int i = 3; i < words.length; i++) {
                    tag.putInt(words[i].split("=")[0], Integer.parseInt(words[i].split("=")[1]));
                    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                }
                horse.setBodyArmorItem(stack);
            }
            case "press", "release" -> (words[1].equals("jump") ? mc.options.keyJump : mc.options.keyUp).setDown(words[0].equals("press"));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    horse.tick();
                }
                out.add(String.format("horse at x=%.2f y=%.2f z=%.2f", horse.x, horse.y, horse.z));
            }
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                GUI_LAYERS.forEach(layer -> layer.getValue().render(graphics, DeltaTracker.ONE));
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
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line);
                COMMANDS.execute(line.substring(1), new CommandSourceStack());
            }
        }
        mc.chat.subList(chatSeen, mc.chat.size()).forEach(message -> out.add("[CHAT] " + message.replaceAll("§.", "")));
        return out;
    }
}
