// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends Player {
    private int f_108583_; // sprint trigger time

    public LocalPlayer() { super(new Level(true)); }

    /** The client's movement step: the input update, then a held sprint key starts sprinting. */
    public void aiStep() {
        if (f_108583_ > 0) f_108583_--;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this));
        if (Minecraft.m_91087_().f_91066_.f_92091_.isDown()) m_6858_(true);
    }
}
