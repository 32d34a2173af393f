/*
 * Plays the mod end to end through Main's typed lines and compares all printed output, with
 * newlines turned into bars. play makes a new world for each run and ticks once first. It also
 * strips the compact-HUD hint while counting it, since only the first flying run of a launch
 * prints it.
 */
package com.belmerix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Each job typed into the stand-in client, in a new world, as a player would; what the client prints is checked. */
class In2bubbleTest {
	static final String HINT = "[CHAT] [Simply Winged] To switch to compact HUD, type: /sw hud|";
	static int hints; // shown once a launch, in whichever test flies first

	static String printed(Executable action) throws Throwable {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			action.execute();
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8").replace("\n", "|");
	}

	static String play(String... lines) throws Throwable {
		Main.start("com.belmerix.In2bubble");
		Main.run("tick"); // a tick off the horse clears the key edges of the test before
		String text = printed(() -> { for (String line : lines) Main.run(line); });
		hints += text.contains(HINT) ? 1 : 0;
		return text.replace(HINT, "");
	}

	@Test
	void startRegistersHudBelowChatWingsAndCommand() throws Throwable {
		// start is called again here but posts the registration events only on its first call, so
		// this checks what that single registration left behind.
		assertEquals("GUI layers: [in2bubble:horse_flight_hud, minecraft:chat]|Layer definitions: [in2bubble:horse_wings#main]|"
			+ "Horse renderer layers: [HorseWingLayer]|Client commands: [sw hud]|", printed(() -> Main.start("com.belmerix.In2bubble")));
	}

	@Test
	void swHudToggles() throws Throwable {
		assertEquals("[CHAT] [Simply Winged] HUD Mode: Compact|[CHAT] [Simply Winged] HUD Mode: Full|", play("/sw hud", "/sw hud"));
		assertThrows(Exception.class, () -> play("/sw nothing"));
	}

	@Test
	void keysFlyTheHorse() throws Throwable {
		// SPACE held is one press (no boost), SPACE again boosts, W flies on, letting go lands.
		String flight = "ride|armor elytra 0|press jump|tick 3|release jump|tick|press jump|tick 40|release jump|press forward|tick 3|"
			+ "release forward|tick|hud target/t.png|tick 2";
		assertEquals("horse at 0.00 64.50 0.00|horse at 0.00 64.50 0.00|horse at 0.00 64.50 58.50|horse at 0.00 64.50 59.70|"
			+ "horse at 0.00 64.50 60.30|↓ Landing|11 b/s Y:64|W|99%|N|75%|↓ Auto-Landing...|horse at 0.00 64.00 61.33|", play(flight.split("\\|")));
		// Flying the same route again in a new world must not print the hint a second time,
		// leaving the count at 1 whichever test flew first.
		play(flight.split("\\|"));
		assertEquals(1, hints);
	}

	@Test
	void wingBreakingInFlightForcesALandingThatKeysHeldThroughDoNotLeave() throws Throwable {
		// A wing at 430 of 432 still flies, and the 20th flying tick wears it to 431, so the next
		// tick forces a landing. Keys held through that landing, and jump pressed on the ground
		// with the worn wing, do nothing; fresh winged armor and a new jump press take off again.
		assertEquals("horse at 0.00 64.50 0.00|⚠ WING BROKEN|↓ Emergency Landing...|horse at 0.00 64.00 0.00|horse at 0.00 64.00 0.00|"
			+ "horse at 0.00 64.00 0.00|horse at 0.00 64.50 0.00|", play("ride", "armor iron_horse_armor 0 ElytraDamage=430 "
			+ "ElytraMaxDamage=432", "press jump", "tick 21", "hud target/t.png", "press forward", "release jump", "tick 3", "press jump",
			"tick", "armor iron_horse_armor 0 ElytraMaxDamage=432", "release jump", "tick", "press jump", "tick 2"));
	}

	@Test
	void hudOnlyOnAWingedHorse() throws Throwable {
		// The first two HUD calls print nothing, since the horse has no wings yet. Golden armor at
		// 108 of 432 shows 75% left. The elytra at 431 of its 432 can no longer fly and reads 0%.
		// Chat lines are cut from the output.
		assertEquals("✈ Ready|75%|[SPACE]|⚠ Repair Elytra|0%|⚠ Repair|", play("hud target/t.png", "ride", "armor iron_horse_armor 0",
			"hud target/t.png", "armor golden_horse_armor 0 ElytraDamage=108 ElytraMaxDamage=432", "hud target/t.png", "armor elytra 431",
			"hud target/t.png", "/sw hud", "hud target/t.png", "/sw hud").replaceAll("\\[CHAT][^|]*\\|", ""));
	}

	@Test
	void wingsFoldOpenAndFlap() throws Throwable {
		// Rolls are (1 − open) × 1.4: 1.40 folded with no rider, 0.70 when ridden, and 0.00 and
		// 0.14 for flap openings of 1.0 and 0.9. The first render, with no armor, draws nothing.
		assertEquals("elytra.png left_wing(0.00 0.00 1.40) right_wing(0.00 0.00 -1.40)|elytra.png left_wing(0.00 0.00 0.70) "
			+ "right_wing(0.00 0.00 -0.70)|horse_wings.png left_wing(0.00 0.00 0.00) right_wing(0.00 0.00 -0.00)|horse_wings.png "
			+ "left_wing(0.00 0.00 0.14) right_wing(0.00 0.00 -0.14)|",
			play("render", "armor elytra 0", "render", "ride", "render", "press jump", "tick", "armor iron_horse_armor 0 ElytraMaxDamage=432",
				"render", "tick", "render").replaceAll("HorseWingModel [a-z0-9:/_]*/|horse at [^|]*\\|", ""));
	}
}
