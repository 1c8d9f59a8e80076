// Stand-in of Minecraft's Packet: a message to a client; the stand-in keeps no client to read it.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
