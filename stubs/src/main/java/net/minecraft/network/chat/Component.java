// Stand-in for Minecraft: a piece of text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** The plain text, with the appended parts. */
    String getString();
}
