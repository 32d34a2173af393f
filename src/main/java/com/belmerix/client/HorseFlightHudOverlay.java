/*
 * Draws the horse flight HUD each frame while the player rides a horse that has wings.
 * renderOverlay forwards to one shared instance, which reads the horse's flight state once and
 * then picks one of five panels. A forced landing gets a flashing warning; otherwise
 * In2bubbleClient.hudFull chooses a full or compact layout, with a flight version while flying or
 * landing and a ground version otherwise. Every panel is centered horizontally with its bottom
 * edge 76 scaled pixels above the screen bottom, and all wing bars take their fill from
 * getDurabilityRatio.
 */
package com.belmerix.client;

import com.belmerix.IFlyingHorse;
import com.belmerix.In2bubble;
import com.belmerix.In2bubbleClient;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * HUD overlay shown while riding a horse with Wing Armor or elytra.
 */
public class HorseFlightHudOverlay {

    private static final HorseFlightHudOverlay INSTANCE = new HorseFlightHudOverlay();

    /**
     * Static entry point with the GUI layer callback shape, registered as the layer renderer by
     * the client setup.
     */
    public static void renderOverlay(GuiGraphics graphics, DeltaTracker deltaTracker) {
        INSTANCE.renderFlightStatus(graphics, deltaTracker);
    }

    private void renderFlightStatus(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (!(mc.player.getVehicle() instanceof Horse horse)) return;

        // Relies on every Horse implementing IFlyingHorse, since the vehicle is cast without a
        // check.
        IFlyingHorse fh = (IFlyingHorse) horse;
        if (!fh.in2bubble$hasWings()) return;

        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        int cx = sw / 2;

        // ── Vehicle state ──
        boolean isFlying = fh.in2bubble$isFlying();
        boolean isLanding = fh.in2bubble$isCinematicLanding();
        boolean isForcedLanding = fh.in2bubble$isForcedLanding();
        boolean elytraUsable = In2bubble.isElytraUsable(horse);
        boolean isBoosting = fh.in2bubble$getBoostTicks() > 0;
        // The value from getBoostCooldown is used as nitro fuel. At 800 or more the bar counts as
        // full, and at 200 or more a boost is offered; for example, 450 is not max but can boost.
        int nitroFuel = fh.in2bubble$getBoostCooldown();
        boolean isNitroMax = nitroFuel >= 800;
        boolean canBoost = nitroFuel >= 200;

        // ── Forced Landing state — replaces HUD with warning ──
        if (isForcedLanding) {
            drawForcedLandingHud(graphics, mc, cx, sh);
            return;
        }

        if (In2bubbleClient.hudFull) {
            // Landing also uses the flight layout, so the bars stay visible during auto-landing.
            if (isFlying || isLanding) {
                drawFullFlightHud(graphics, mc, horse, fh, cx, sh,
                        isFlying, isLanding, isBoosting, nitroFuel, isNitroMax, canBoost);
            } else {
                drawFullGroundHud(graphics, mc, horse, fh, cx, sh, elytraUsable);
            }
        } else {
            if (isFlying || isLanding) {
                drawCompactFlightHud(graphics, mc, horse, fh, cx, sh,
                        isFlying, isLanding, isBoosting, nitroFuel, isNitroMax, canBoost);
            } else {
                drawCompactGroundHud(graphics, mc, horse, fh, cx, sh, elytraUsable);
            }
        }
    }

    // ════════════════════════════════════════════════════
    //  FULL FLIGHT HUD — altitude + speed + dual bars + tips
    // ════════════════════════════════════════════════════
    private void drawFullFlightHud(GuiGraphics graphics, Minecraft mc, Horse horse, IFlyingHorse fh,
                                    int cx, int sh, boolean isFlying, boolean isLanding,
                                    boolean isBoosting, int nitroFuel, boolean isNitroMax, boolean canBoost) {
        int panelW = 150, panelH = 44;
        int pad = 4;
        int contentW = panelW - pad * 2;
        int px = cx - panelW / 2;
        // The 44-high panel ends 76 pixels above the screen bottom; on a 480-high GUI, for
        // example, it spans y 360 to 404.
        int py = sh - 76 - panelH;

        // Accent priority is boosting, then landing, then plain flight, and the same order picks
        // the status text and colors below.
        int accentColor = isBoosting ? 0xFFFF7711 : (isLanding ? 0xFFFFCC44 : 0xFF22BBFF);
        // Draws a translucent background, a one-pixel accent line on top and a faint shadow line
        // along the bottom.
        graphics.fill(px, py, px + panelW, py + panelH, 0xBB080816);
        graphics.fill(px, py, px + panelW, py + 1, accentColor);
        graphics.fill(px, py + panelH - 1, px + panelW, py + panelH, 0x44000000);

        int y = py + 3;

        // ── Row 1: Status + speed + altitude ──
        Vec3 vel = horse.getDeltaMovement();
        // Measures horizontal speed only: the per-tick X/Z velocity length times 20 ticks per
        // second. For example, 0.9 and 1.2 give 1.5 per tick, shown as 30 b/s and tinted yellow
        // because it exceeds 25.
        double spd = Math.sqrt(vel.x * vel.x + vel.z * vel.z) * 20;
        String status; int stColor;
        if (isBoosting) { status = "⚡ BOOST"; stColor = 0xFFFF8811; }
        else if (isLanding) { status = "↓ Landing"; stColor = 0xFFFFCC44; }
        else { status = "✈ Flying"; stColor = 0xFF55DDFF; }
        graphics.drawString(mc.font, Component.literal(status), px + pad, y, stColor, true);

        // Altitude is the horse's Y, truncated toward zero by the int cast.
        String info = String.format("%.0f b/s Y:%d", spd, (int) horse.getY());
        int infoW = mc.font.width(info);
        int infoColor = isBoosting ? 0xFFFF9922 : (spd > 25 ? 0xFFFFDD44 : 0xFF778899);
        graphics.drawString(mc.font, Component.literal(info), px + panelW - pad - infoW, y, infoColor, true);

        y += 11;

        // ── Row 2: Elytra durability (labeled W for wing) ──
        float dur = getDurabilityRatio(horse, fh);
        int durPct = (int)(dur * 100);
        graphics.drawString(mc.font, Component.literal("W"), px + pad, y, 0xFF556677, true);
        int wLabelEnd = px + pad + mc.font.width("W") + 2;
        String dPct = durPct + "%";
        int dPctW = mc.font.width(dPct);
        int dPctColor = dur > 0.3f ? 0xFF667788 : 0xFFFF5544;
        graphics.drawString(mc.font, Component.literal(dPct), px + panelW - pad - dPctW, y, dPctColor, true);
        // The bar spans from the W label to 2 pixels before the right-aligned percent. With the
        // label ending 12 pixels into the panel and the percent 17 wide, for example, it is
        // 150-4-17-2-12 = 115 wide.
        int eBarX = wLabelEnd, eBarW = panelW - pad - dPctW - 2 - (wLabelEnd - px);
        int eBarY = y + 3, eBarH = 2;
        graphics.fill(eBarX, eBarY, eBarX + eBarW, eBarY + eBarH, 0xFF121222);
        // Clamped at zero so a ratio below zero draws no fill instead of an inverted rectangle.
        int eFill = Math.max(0, (int)(eBarW * dur));
        if (eFill > 0) {
            // Green above 60%, yellow above 30%, red otherwise; the percent text turns red at the
            // same 30% line.
            int ec = dur > 0.6f ? 0xFF22BB44 : (dur > 0.3f ? 0xFFBBBB22 : 0xFFBB2222);
            graphics.fill(eBarX, eBarY, eBarX + eFill, eBarY + eBarH, ec);
        }

        y += 10;

        // ── Row 3: Nitro bar ──
        // Value source depends on state:
        //   Boosting  → show remaining boost time (boostTicks / 40)
        //   Idle/Flying → show nitro cooldown fuel (nitroFuel / 800)
        int nPct;
        // While boosting, the row shows remaining boost ticks against 40 instead of fuel; for
        // example, 30 ticks shows 75%.
        if (isBoosting) {
            nPct = (int)(fh.in2bubble$getBoostTicks() / 40.0F * 100);
        } else {
            nPct = (int)(nitroFuel / 800.0F * 100);
        }

        int nLabelColor = isBoosting ? 0xFFFF8811 : (isNitroMax ? 0xFF44FFFF : 0xFF4466AA);
        graphics.drawString(mc.font, Component.literal("N"), px + pad, y, nLabelColor, true);
        int nLabelEnd = px + pad + mc.font.width("N") + 2;
        String nPctStr = nPct + "%";
        int nPctW = mc.font.width(nPctStr);
        int nPctColor = isBoosting ? 0xFFFF9922 : (isNitroMax ? 0xFF44FFFF : 0xFF4466AA);
        graphics.drawString(mc.font, Component.literal(nPctStr), px + panelW - pad - nPctW, y, nPctColor, true);

        int nBarX = nLabelEnd, nBarW = panelW - pad - nPctW - 2 - (nLabelEnd - px);
        int nBarY = y + 1, nBarH = 4;
        int border = isBoosting ? 0xFFCC6600 : (isNitroMax ? 0xFF22AACC : 0xFF181830);
        // A border one pixel wider on each side is drawn first, then the dark track over it.
        graphics.fill(nBarX - 1, nBarY - 1, nBarX + nBarW + 1, nBarY + nBarH + 1, border);
        graphics.fill(nBarX, nBarY, nBarX + nBarW, nBarY + nBarH, 0xFF080816);

        if (isBoosting) {
            // Boost time bar (solid orange, no flash)
            float r = fh.in2bubble$getBoostTicks() / 40.0F;
            int f = Math.max(0, (int)(nBarW * r));
            if (f > 0) {
                graphics.fill(nBarX, nBarY, nBarX + f, nBarY + nBarH, 0xFFFF7711);
                // The last filled pixel is lightened to mark the leading edge.
                if (f > 1) graphics.fill(nBarX + f - 1, nBarY, nBarX + f, nBarY + nBarH, 0xFFFFBB44);
            }
        } else {
            // Nitro fuel bar (with color segments and MAX shimmer)
            float r = nitroFuel / 800.0F;
            int f = Math.max(0, (int)(nBarW * r));
            if (f > 0) {
                // Below full, the shade steps darker per quarter. For example, 600 fuel gives r =
                // 0.75, which is not above 0.75, so it takes the 0.5 to 0.75 shade.
                int fc;
                // At full fuel the bar alternates between two cyan shades every 500 ms of
                // wall-clock time rather than game ticks.
                if (r >= 1f) { long t = System.currentTimeMillis(); fc = ((t / 500) % 2 == 0) ? 0xFF44FFFF : 0xFF22DDEE; }
                else if (r > 0.75f) fc = 0xFF22CCEE;
                else if (r > 0.5f) fc = 0xFF2299CC;
                else if (r > 0.25f) fc = 0xFF2266AA;
                else fc = 0xFF224488;
                graphics.fill(nBarX, nBarY, nBarX + f, nBarY + nBarH, fc);
                if (r < 1f && f > 1) graphics.fill(nBarX + f - 1, nBarY, nBarX + f, nBarY + nBarH, 0xFF66CCFF);
            }
        }

        // Segment markers at 25%, 50%, 75%
        for (int i = 1; i <= 3; i++) {
            // Markers sit at quarter widths of the bar, for example 25, 50 and 75 pixels in on a
            // 100-wide bar. Each brightens once the same ratio used for the fill reaches its
            // quarter.
            int mx = nBarX + (int)(nBarW * i / 4f);
            float thr = i / 4f;
            float rm = isBoosting
                ? fh.in2bubble$getBoostTicks() / 40.0F
                : nitroFuel / 800.0F;
            graphics.fill(mx, nBarY, mx + 1, nBarY + nBarH,
                    rm >= thr ? 0x88FFFFFF : 0x22FFFFFF);
        }

        y += 12;

        // ── Row 4: Context hint ──
        String hint; int hColor;
        if (isBoosting) { hint = "⚡ Boost Active!"; hColor = 0xFFFF9922; }
        else if (isLanding) { hint = "↓ Auto-Landing..."; hColor = 0xFFBBAA44; }
        else if (canBoost) {
            // Shows one filled square per 200 fuel out of four; for example, 600 gives three
            // filled and one empty. This branch runs only when not boosting or landing and with at
            // least 200 fuel.
            int seg = nitroFuel / 200;
            hint = "[SPACE] Nitro " + "■".repeat(seg) + "□".repeat(4 - seg);
            hColor = isNitroMax ? 0xFF44FFFF : 0xFF55AACC;
        }
        else { hint = "[W] Fly"; hColor = 0xFF334455; }
        int hintW = mc.font.width(hint);
        // The hint is centered on the screen center cx, which is also the panel's center.
        graphics.drawString(mc.font, Component.literal(hint), cx - hintW / 2, y, hColor, true);
    }

    // ════════════════════════════════════════════════════
    //  FULL GROUND HUD
    // ════════════════════════════════════════════════════
    private void drawFullGroundHud(GuiGraphics graphics, Minecraft mc, Horse horse, IFlyingHorse fh, int cx, int sh, boolean elytraUsable) {
        int panelW = 150, pad = 4;
        int panelH = 22;
        int px = cx - panelW / 2;
        int py = sh - 76 - panelH;
        // Green accent when the elytra is usable and red otherwise; the text below follows the
        // same split.
        int accent = elytraUsable ? 0xFF44DD44 : 0xFFDD3333;
        graphics.fill(px, py, px + panelW, py + panelH, 0xBB080816);
        graphics.fill(px, py, px + panelW, py + 1, accent);

        int y = py + 4;
        if (elytraUsable) {
            String left = "✈ Ready";
            graphics.drawString(mc.font, Component.literal(left), px + pad, y, 0xFF44DD44, true);
            // The percent turns red at 30% or below, matching the flight HUD.
            float dur = getDurabilityRatio(horse, fh);
            String pct = (int)(dur * 100) + "%";
            int pctW = mc.font.width(pct);
            int pctC = dur > 0.3f ? 0xFF88AA88 : 0xFFFF5544;
            graphics.drawString(mc.font, Component.literal(pct), px + panelW - pad - pctW, y, pctC, true);
            String mid = "[SPACE]";
            int midW = mc.font.width(mid);
            // The SPACE hint is centered on the screen, between the left label and the right
            // percent.
            graphics.drawString(mc.font, Component.literal(mid), cx - midW / 2, y, 0xFF556677, true);
        } else {
            graphics.drawString(mc.font, Component.literal("⚠ Repair Elytra"), px + pad, y, 0xFFFF5544, true);
            float dur = getDurabilityRatio(horse, fh);
            String pct = (int)(dur * 100) + "%";
            int pctW = mc.font.width(pct);
            graphics.drawString(mc.font, Component.literal(pct), px + panelW - pad - pctW, y, 0xFFBB2222, true);
        }
    }

    // ════════════════════════════════════════════════════
    //  COMPACT FLIGHT HUD — compact bar
    // ════════════════════════════════════════════════════
    private void drawCompactFlightHud(GuiGraphics graphics, Minecraft mc, Horse horse, IFlyingHorse fh,
                                       int cx, int sh, boolean isFlying, boolean isLanding,
                                       boolean isBoosting, int nitroFuel, boolean isNitroMax, boolean canBoost) {
        // A single 110 by 13 strip holding a state icon and two side-by-side bars, wing durability
        // then nitro, with no numeric text.
        int barW = 110, barH = 13, px = cx - barW / 2, py = sh - 76 - barH;
        int accent = isBoosting ? 0xFFFF7711 : (isLanding ? 0xFFFFCC44 : 0xFF22BBFF);
        graphics.fill(px, py, px + barW, py + barH, 0xBB080816);
        graphics.fill(px, py, px + barW, py + 1, accent);

        String icon; int ic;
        if (isBoosting) { icon = "⚡"; ic = 0xFFFF8811; }
        else if (isLanding) { icon = "↓"; ic = 0xFFFFCC44; }
        else { icon = "✈"; ic = 0xFF55DDFF; }
        graphics.drawString(mc.font, Component.literal(icon), px + 2, py + 3, ic, true);
        int after = px + 2 + mc.font.width(icon) + 2;

        float dur = getDurabilityRatio(horse, fh);
        float nitroR = isBoosting ? fh.in2bubble$getBoostTicks() / 40.0F
            : nitroFuel / 800.0F;

        // The width after the icon is split in two with a 2-pixel gap; for example, 96 pixels
        // gives eW = 47 and nW = 96 - 47 - 2 = 47.
        int totalW = barW - (after - px) - 3;
        int eW = totalW / 2 - 1, nW = totalW - eW - 2;
        int bY = py + 4, bH = 4;

        graphics.fill(after, bY, after + eW, bY + bH, 0xFF121222);
        int ef = Math.max(0, (int)(eW * dur));
        if (ef > 0) {
            int ec = dur > 0.6f ? 0xFF22BB44 : (dur > 0.3f ? 0xFFBBBB22 : 0xFFBB2222);
            graphics.fill(after, bY, after + ef, bY + bH, ec);
        }

        int nX = after + eW + 2;
        int nb = isBoosting ? 0xFFCC6600 : (isNitroMax ? 0xFF22AACC : 0xFF181830);
        // The nitro border extends one pixel outside its bar, into the gap.
        graphics.fill(nX - 1, bY - 1, nX + nW + 1, bY + bH + 1, nb);
        graphics.fill(nX, bY, nX + nW, bY + bH, 0xFF080816);

        int nf = Math.max(0, (int)(nW * nitroR));
        if (nf > 0) {
            // Orange while boosting, the same 500 ms cyan flash at full fuel, and one fixed blue
            // otherwise; this layout has no quarter shades or markers.
            int nc = isBoosting ? 0xFFFF7711 : (nitroR >= 1f ? (((System.currentTimeMillis() / 500) % 2 == 0) ? 0xFF44FFFF : 0xFF22DDEE) : 0xFF2299CC);
            graphics.fill(nX, bY, nX + nf, bY + bH, nc);
        }
    }

    // ════════════════════════════════════════════════════
    //  COMPACT GROUND HUD
    // ════════════════════════════════════════════════════
    private void drawCompactGroundHud(GuiGraphics graphics, Minecraft mc, Horse horse, IFlyingHorse fh, int cx, int sh, boolean elytraUsable) {
        int barW = 110, barH = 11, px = cx - barW / 2, py = sh - 76 - barH;
        int accent = elytraUsable ? 0xFF44DD44 : 0xFFDD3333;
        graphics.fill(px, py, px + barW, py + barH, 0xBB080816);
        graphics.fill(px, py, px + barW, py + 1, accent);

        // Draws only a centered label, with no durability value in the compact ground layout.
        String label = elytraUsable ? "✈ Ready" : "⚠ Repair";
        int lc = elytraUsable ? 0xFF44DD44 : 0xFFFF5544;
        int lW = mc.font.width(label);
        graphics.drawString(mc.font, Component.literal(label), cx - lW / 2, py + 2, lc, true);
    }

    // ════════════════════════════════════════════════════
    //  FORCED LANDING HUD — replaces normal HUD
    //  "WING BROKEN" + emergency landing notice
    // ════════════════════════════════════════════════════
    private void drawForcedLandingHud(GuiGraphics graphics, Minecraft mc, int cx, int sh) {
        int panelW = 150, panelH = 22;
        int px = cx - panelW / 2;
        int py = sh - 76 - panelH;

        // Red warning panel
        graphics.fill(px, py, px + panelW, py + panelH, 0xBB200008);
        // Flashing border
        long t = System.currentTimeMillis();
        // The top line alternates between two reds every 400 ms of wall-clock time.
        int accent = ((t / 400) % 2 == 0) ? 0xFFFF2222 : 0xFFCC0000;
        graphics.fill(px, py, px + panelW, py + 1, accent);

        // "WING BROKEN" text
        String warn = "⚠ WING BROKEN";
        int warnW = mc.font.width(warn);
        // Two centered lines, placed 3 and 12 pixels from the top, fill the 22-high panel.
        graphics.drawString(mc.font, Component.literal(warn), cx - warnW / 2, py + 3, 0xFFFF4444, true);

        // "↓ Emergency Landing..." text
        String sub = "↓ Emergency Landing...";
        int subW = mc.font.width(sub);
        graphics.drawString(mc.font, Component.literal(sub), cx - subW / 2, py + 12, 0xFFFFAA44, true);
    }

    // ── Helper: durability ratio ──
    private float getDurabilityRatio(Horse horse, IFlyingHorse fh) {
        // Sources are tried in order: winged armor in the body slot, a plain elytra in the body
        // slot, then the elytra stack the horse tracks itself. The first match decides the result.
        ItemStack bodyArmor = horse.getBodyArmorItem();
        if (bodyArmor != null && !bodyArmor.isEmpty() && In2bubble.isWingedArmor(bodyArmor)) {
            // Read as damage and maximum, like the branches below; for example, 108 of 432 gives 1
            // - 0.25 = 0.75.
            int[] dur = In2bubble.getWingedElytraDurability(bodyArmor);
            // A non-positive maximum counts as undamaged, which also keeps the division from using
            // zero.
            if (dur[1] <= 0) return 1f;
            return 1f - (float) dur[0] / dur[1];
        }
        if (bodyArmor != null && !bodyArmor.isEmpty() && bodyArmor.is(Items.ELYTRA)) {
            int maxDmg = bodyArmor.getMaxDamage();
            if (maxDmg <= 0) return 1f;
            return 1f - (float) bodyArmor.getDamageValue() / maxDmg;
        }
        ItemStack elytra = fh.in2bubble$getElytraStack();
        // With no elytra found, it returns 0, which empties the wing bars and shows 0% in the full
        // layouts.
        if (elytra == null || elytra.isEmpty()) return 0f;
        int maxDmg = elytra.getMaxDamage();
        if (maxDmg <= 0) return 1f;
        return 1f - (float) elytra.getDamageValue() / maxDmg;
    }
}
