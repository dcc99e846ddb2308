// Minecraft stand-in: who places with which hand, where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, Player player, InteractionHand hand, BlockPos pos) {
    /**
     * A null player throws here, while Minecraft's context gives NORTH for one.
     */
    public Direction m_8125_() { return player.lookDirection; }
}
