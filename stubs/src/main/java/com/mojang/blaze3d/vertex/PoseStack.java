package com.mojang.blaze3d.vertex;

// Stand-in for Minecraft's PoseStack; the stand-in renderer draws no geometry.
public class PoseStack {}
