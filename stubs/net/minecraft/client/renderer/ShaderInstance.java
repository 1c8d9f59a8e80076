// Stand-in of Minecraft's ShaderInstance: a shader the overlays select; nothing is drawn.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
