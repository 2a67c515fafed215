// Stand-in for Forge: names a capability type through its type argument.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
