// Stand-in for Forge's Capability: the key of data a mod attaches to game objects.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
