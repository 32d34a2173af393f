package net.minecraft.client.renderer;

// Stand-in for Minecraft's SubmitNodeCollector: a line for each model submitted.
public class SubmitNodeCollector {
    public java.util.List<String> submitted = new java.util.ArrayList<>();
}
