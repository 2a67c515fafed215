// Stand-in for Minecraft: a key binding and whether it is held.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public void m_7249_(boolean down) { this.down = down; }
    public boolean isDown() { return down; }
}
