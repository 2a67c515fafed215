// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Carries no movement input, unlike Forge's event.
 */
public class MovementInputUpdateEvent extends PlayerEvent {
    public MovementInputUpdateEvent(Player player) { super(player); }
}
