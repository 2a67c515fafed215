// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer() { super(new Level(false)); }
    public void logIn() { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this)); }
    public void changeDimension() { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this)); }

    /** After death or the End: this player is removed, a clone takes its place. */
    public ServerPlayer respawn() {
        invalidateCaps();
        // The clone starts blank, where the game first copies parts of the old player into it
        // before the Clone event.
        ServerPlayer clone = new ServerPlayer();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, this));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(clone));
        return clone;
    }
}
