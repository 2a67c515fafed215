// Stand-in for Minecraft: the client's options.
package net.minecraft.client;

public class Options {
    /** The sprint key. */
    public final KeyMapping f_92091_ = new KeyMapping();
    /** Whether the GUI is hidden (F1). */
    public boolean f_92062_;
}
