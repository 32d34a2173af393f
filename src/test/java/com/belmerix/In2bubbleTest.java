package com.belmerix;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's jobs, driven through the stand-in client as a player would. */
class In2bubbleTest {
    IFlyingHorse horse;

    @BeforeEach
    void newWorld() throws Exception {
        Main.start("com.belmerix.In2bubble");
        run("tick"); // clears the key edges left by the last test, as any tick off the horse does
        horse = (IFlyingHorse) Main.horse;
    }

    String hud() throws Exception {
        return String.join("|", run("hud target/test-hud.png"));
    }

    @Test
    void startRegistersLayersHudAndCommand() throws Exception {
        List<String> registered = Main.start("com.belmerix.In2bubble");
        assertEquals("GUI layers: [minecraft:hotbar, in2bubble:horse_flight_hud, minecraft:chat]", registered.get(0));
        assertEquals("Layer definitions: [in2bubble:horse_wings#main]", registered.get(1));
        assertEquals("Horse renderer layers: [HorseWingLayer]", registered.get(2));
        assertEquals("Client commands: [sw]", registered.get(3));
    }

    @Test
    void swHudTogglesAndSaysTheMode() throws Exception {
        assertEquals(List.of("[CHAT] [Simply Winged] HUD Mode: Compact"), run("/sw hud"));
        assertFalse(In2bubbleClient.hudFull);
        assertEquals(List.of("[CHAT] [Simply Winged] HUD Mode: Full"), run("/sw hud"));
        assertTrue(In2bubbleClient.hudFull);
        assertThrows(Exception.class, () -> run("/sw nothing"));
    }

    @Test
    void keysFlyTheHorse() throws Exception {
        run("ride");
        run("armor elytra 0");
        run("press jump");
        run("tick 3");
        assertTrue(horse.in2bubble$isFlying());
        assertEquals(800, horse.in2bubble$getBoostCooldown(), "SPACE held over ticks is one press");
        assertEquals(1, Minecraft.getInstance().chat.stream().filter(m -> m.contains("type: §e/sw hud")).count());
        assertEquals(64.5, Main.horse.getY());

        run("release jump");
        run("tick");
        run("press jump");
        run("tick");
        assertEquals(600, horse.in2bubble$getBoostCooldown());
        assertEquals(39, horse.in2bubble$getBoostTicks());

        run("release jump");
        run("tick 39");
        run("press forward");
        double z = Main.horse.z;
        run("tick 3");
        assertEquals(z + 1.2, Main.horse.z, 1e-9);
        assertEquals(2, horse.in2bubble$getElytraStack().getDamageValue(), "1 wear per 20 flight ticks");

        run("release forward");
        run("tick");
        assertTrue(horse.in2bubble$isCinematicLanding());
        assertFalse(horse.in2bubble$isFlying());
        run("tick 5");
        assertEquals(64, Main.horse.getY());
        assertFalse(horse.in2bubble$isCinematicLanding());
    }

    @Test
    void wornOutWingForcesALandingWithoutPackets() throws Exception {
        run("ride");
        run("armor iron_horse_armor 0 ElytraDamage=430 ElytraMaxDamage=432");
        run("press jump");
        run("tick 20");
        assertTrue(horse.in2bubble$isFlying());
        run("tick");
        assertTrue(horse.in2bubble$isForcedLanding());
        assertTrue(hud().contains("⚠ WING BROKEN"));

        int sent = ClientPacketDistributor.sent;
        run("release jump");
        run("press forward");
        run("tick");
        assertEquals(sent, ClientPacketDistributor.sent);
        run("tick 5");
        assertFalse(horse.in2bubble$isForcedLanding());
        run("release forward");
        run("press jump");
        run("tick");
        assertFalse(horse.in2bubble$isFlying(), "a broken wing does not take off");
    }

    @Test
    void hudShowsOnlyForAWingedHorse() throws Exception {
        assertEquals("", hud());
        run("ride");
        assertEquals("", hud());
        run("armor iron_horse_armor 0");
        assertEquals("", hud());

        run("armor elytra 108");
        assertEquals("✈ Ready|75%|[SPACE]", hud());
        run("armor golden_horse_armor 0 ElytraDamage=324 ElytraMaxDamage=432");
        assertEquals("✈ Ready|25%|[SPACE]", hud());
        run("armor elytra 431");
        assertEquals("⚠ Repair Elytra|0%", hud());

        run("armor elytra 0");
        run("press jump");
        run("tick");
        assertEquals("✈ Flying|0 b/s Y:64|W|100%|N|100%|[SPACE] Nitro ■■■■", hud());
        run("/sw hud");
        assertEquals("✈", hud());
        run("/sw hud");
    }

    @Test
    void wingsFollowTheHorse() throws Exception {
        assertEquals(List.of(), run("render"));
        run("armor elytra 0");
        String folded = run("render").get(0);
        assertTrue(folded.startsWith("HorseWingModel minecraft:textures/entity/equipment/wings/elytra.png left_wing("));
        run("ride");
        String halfOpen = run("render").get(0);
        assertNotEquals(folded, halfOpen);
        run("press jump");
        run("tick");
        String flapping = run("render").get(0);
        run("tick");
        assertNotEquals(flapping, run("render").get(0));
        assertNotEquals(halfOpen, flapping);

        run("armor diamond_horse_armor 0 ElytraMaxDamage=432");
        assertTrue(run("render").get(0).contains(" in2bubble:textures/entity/horse_wings.png "));
    }
}
