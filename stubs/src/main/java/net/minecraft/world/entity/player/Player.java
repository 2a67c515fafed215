// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    public boolean creative;
    public boolean spectator;

    public Player(Level level) { super(level); }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }

    /**
     * Only ticks effects between the start and end events, where the game's player tick does much
     * more.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        tickEffects();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
        f_19797_++;
    }
}
