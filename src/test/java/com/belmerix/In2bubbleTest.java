package com.belmerix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Each job typed into the stand-in client, in a new world, as a player would. */
class In2bubbleTest {
    static final String HINT = "[CHAT] [Simply Winged] To switch to compact HUD, type: /sw hud|";

    static String play(String... lines) throws Exception {
        Main.start("com.belmerix.In2bubble");
        Main.run("tick"); // clears the key edges of the test before
        List<String> printed = new ArrayList<>();
        for (String line : lines) printed.addAll(Main.run(line));
        return String.join("|", printed).replace(HINT, ""); // once a launch, so in whichever test flies first
    }

    @Test
    void startRegistersHudBelowChatWingsAndCommand() throws Exception {
        assertEquals("[GUI layers: [in2bubble:horse_flight_hud, minecraft:chat], Layer definitions: [in2bubble:horse_wings#main], "
            + "Horse renderer layers: [HorseWingLayer], Client commands: [sw hud]]", Main.start("com.belmerix.In2bubble").toString());
    }

    @Test
    void swHudToggles() throws Exception {
        assertEquals("[CHAT] [Simply Winged] HUD Mode: Compact|[CHAT] [Simply Winged] HUD Mode: Full", play("/sw hud", "/sw hud"));
        assertThrows(Exception.class, () -> play("/sw nothing"));
    }

    @Test
    void keysFlyTheHorse() throws Exception {
        assertEquals("horse at x=0.00 y=64.50 z=0.00|✈ Flying|0 b/s Y:64|W|100%|N|100%|[SPACE] Nitro ■■■■|" // SPACE held: one press
            + "horse at x=0.00 y=64.50 z=0.00|horse at x=0.00 y=64.50 z=58.50|horse at x=0.00 y=64.50 z=59.70|✈ Flying|12 b/s Y:64|W|99%|N|75%|[SPACE] Nitro ■■■□|"
            + "horse at x=0.00 y=64.50 z=60.30|↓ Landing|11 b/s Y:64|W|99%|N|75%|↓ Auto-Landing...|horse at x=0.00 y=64.00 z=61.33",
            play("ride", "armor elytra 0", "press jump", "tick 3", "hud target/t.png", "release jump", "tick", "press jump", "tick 40",
                "release jump", "press forward", "tick 3", "hud target/t.png", "release forward", "tick", "hud target/t.png", "tick 2"));
        assertEquals(1, Minecraft.getInstance().chat.stream().filter(message -> (message + "|").endsWith("/sw hud|")).count());
    }

    @Test
    void wingBreakingInFlightForcesALandingThatKeysHeldThroughDoNotLeave() throws Exception {
        assertEquals("horse at x=0.00 y=64.50 z=0.00|⚠ WING BROKEN|↓ Emergency Landing...|horse at x=0.00 y=64.00 z=0.00|"
            + "horse at x=0.00 y=64.00 z=0.00|horse at x=0.00 y=64.00 z=0.00|horse at x=0.00 y=64.50 z=0.00", play("ride", "armor iron_horse_armor 0 ElytraDamage=430 "
            + "ElytraMaxDamage=432", "press jump", "tick 21", "hud target/t.png", "press forward", "release jump", "tick 3", "press jump", "tick",
            "armor iron_horse_armor 0 ElytraMaxDamage=432", "release jump", "tick", "press jump", "tick 2"));
    }
}
