/*
 * Wires up the client side of horse flight. It registers the wing model layer, attaches it to the
 * horse renderer and adds the flight HUD as a GUI layer. While the player rides a horse, it turns
 * jump and forward key states into network messages. It also registers the /sw hud command, which
 * flips the shared hudFull flag. The tick handler keeps each key's previous state in static fields
 * so every press is sent once, and the HUD overlay reads hudFull every frame to pick its layout.
 */
package com.belmerix;

import com.belmerix.client.HorseFlightHudOverlay;
import com.belmerix.render.HorseWingLayer;
import com.belmerix.render.HorseWingModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.Horse;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Client-side initialization for Simply Winged.
 * Registers model layers, the custom HUD overlay and the horse wing render layer.
 */
public class In2bubbleClient {

    /**
     * Key under which onRegisterGuiLayers registers the flight HUD overlay, namespaced with the
     * mod id.
     */
    private static final Identifier HORSE_FLIGHT_HUD_LAYER =
        Identifier.fromNamespaceAndPath(In2bubble.MODID, "horse_flight_hud");

    /**
     * Public so the overlay can read it each frame; it starts in the full layout and is flipped
     * only by the /sw hud command.
     */
    public static boolean hudFull = true;
    private static boolean wasJumpPressed = false;    // Edge-detect jump key
    private static boolean wasForwardPressed = false;  // Detect W press/release
    /**
     * Set after the first-flight hint is shown and never cleared here, so the hint appears at most
     * once per client run.
     */
    private static boolean hudHintShown = false;

    // ──────────────────────────────────────────────
    //  Mod Event Bus subscriber (layers + HUD)
    // ──────────────────────────────────────────────

    public static class ModEvents {

        @SubscribeEvent
        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(HorseWingModel.LAYER_LOCATION, HorseWingModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
            // Placed below the vanilla chat layer, so chat messages draw over the flight panel.
            event.registerBelow(
                VanillaGuiLayers.CHAT,
                HORSE_FLIGHT_HUD_LAYER,
                HorseFlightHudOverlay::renderOverlay
            );
        }

        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            EntityRenderer<?, ?> horseRenderer = event.getRenderer(EntityType.HORSE);
            // The wing layer is added only when the horse renderer is a HorseRenderer, and the
            // model is baked from the definition registered in onRegisterLayers under the same
            // LAYER_LOCATION.
            if (horseRenderer instanceof HorseRenderer hr) {
                HorseWingModel model = new HorseWingModel(
                    event.getEntityModels().bakeLayer(HorseWingModel.LAYER_LOCATION));
                hr.addLayer(new HorseWingLayer(hr, model));
            }
        }
    }

    // ──────────────────────────────────────────────
    //  NeoForge Game Bus subscriber (input + commands)
    // ──────────────────────────────────────────────

    public static class NeoForgeEvents {

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();

            // Both previous states are cleared when the player is not riding a horse. A key
            // already held at mount time then counts as a fresh press or hold on the first riding
            // tick.
            if (mc.player == null || !(mc.player.getVehicle() instanceof Horse horse)) {
                wasJumpPressed = false;
                wasForwardPressed = false;
                return;
            }

            IFlyingHorse fh = (IFlyingHorse) horse;

            // Show HUD hint once, on the first flight
            if (!hudHintShown && fh.in2bubble$isFlying()) {
                hudHintShown = true;
                mc.player.displayClientMessage(
                        Component.literal("§7[§bSimply Winged§7] §fTo switch to compact HUD, type: §e/sw hud"),
                        false
                );
            }

            // No messages are sent during a forced landing, but the previous states still follow
            // the keys. This way a key held through the landing does not fire a press as soon as
            // it ends.
            if (fh.in2bubble$isForcedLanding()) {
                wasJumpPressed = mc.options.keyJump.isDown();
                wasForwardPressed = mc.options.keyUp.isDown();
                return;
            }

            // --- Jump key (SPACE) — nitro boost ---
            boolean jumpDown = mc.options.keyJump.isDown();
            // Rising-edge check, so holding SPACE sends one jump press rather than one per tick.
            if (jumpDown && !wasJumpPressed) {
                HorseFlightNetworking.sendJumpPress();
            }
            wasJumpPressed = jumpDown;

            // --- Forward key (W) — send hold/release on change ---
            boolean forwardDown = mc.options.keyUp.isDown();
            // A message goes out only on a change: pressing W sends one hold and releasing it
            // sends one release, however many ticks lie between.
            if (forwardDown != wasForwardPressed) {
                if (forwardDown) {
                    HorseFlightNetworking.sendForwardHold();
                } else {
                    HorseFlightNetworking.sendForwardRelease();
                }
            }
            wasForwardPressed = forwardDown;
        }

        /**
         * Client command: /sw hud — toggle full/compact HUD.
         */
        @SubscribeEvent
        public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
            event.getDispatcher().register(
                Commands.literal("sw")
                    .then(Commands.literal("hud")
                        .executes(ctx -> {
                            // Flipping the shared flag switches the overlay layout on its next
                            // frame; returning 1 reports the command as run once.
                            hudFull = !hudFull;
                            String mode = hudFull ? "§aFull" : "§eCompact";
                            Minecraft.getInstance().player.displayClientMessage(
                                Component.literal("§7[§bSimply Winged§7] §fHUD Mode: " + mode), false
                            );
                            return 1;
                        })
                    )
            );
        }
    }
}
