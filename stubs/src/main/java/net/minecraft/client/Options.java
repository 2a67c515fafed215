// Stand-in for Minecraft.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92091_ = new KeyMapping(); // sprint key
    public boolean f_92062_; // GUI hidden
}
