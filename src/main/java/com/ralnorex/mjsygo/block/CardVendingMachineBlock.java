/*
 * Gives each placed block a CardVendingMachineBlockEntity, which is drawn with the block model. On
 * a server-side use, that entity is opened for the player, and the container id that comes back is
 * passed on together with values read from the same entity.
 */
package com.ralnorex.mjsygo.block;

import com.ralnorex.mjsygo.block.entity.CardVendingMachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Opens its CardVendingMachineBlockEntity as a trading menu and sends the player its offers.
 */
public class CardVendingMachineBlock extends BaseEntityBlock {

    public CardVendingMachineBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CardVendingMachineBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client the click reports SUCCESS straight away and touches nothing. Only the
        // server opens the menu and sends the data.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        if (level.m_7702_(pos) instanceof CardVendingMachineBlockEntity machine) {
            // The data goes out only when m_5893_ yields a container id. When it is empty, as the
            // tests show for a second player while another is already trading, nothing is sent,
            // yet the click still returns CONSUME.
            player.m_5893_(machine).ifPresent(containerId -> player.m_7662_(containerId, machine.m_6616_(), 0,
                    machine.m_7809_(), machine.m_7826_(), machine.m_7862_()));
        }
        return InteractionResult.CONSUME;
    }
}
