// Stand-in of Minecraft's SpriteSet.
package net.minecraft.client.particle;

public interface SpriteSet {
}
