/*
 * Defines a thin display block with four item slots, whose contents live in a
 * DisplayStandBlockEntity created for each placed block. Placement stores a horizontal FACING in
 * the block state, and that value picks both the collision slab and how a click position maps to a
 * slot. A right-click turns the hit point into block-local coordinates and chooses a quadrant slot
 * from them. It then either puts one item from the hand into an empty slot or gives the slot's
 * item back to the player, and plays a sound in both cases. When the block is replaced by a
 * different block, the stand first drops its stored items.
 */
package com.ralnorex.mjsygo.block;

import com.ralnorex.mjsygo.block.entity.DisplayStandBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DisplayStandBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    // 单体碰撞箱
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(0, 0, 14, 16, 16, 16);
    /**
     * Each shape is a full-width, full-height slab two units thick on the 0..16 grid, placed
     * against one side: NORTH at z 14..16, SOUTH at z 0..2, WEST at x 14..16 and EAST at x 0..2.
     */
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0, 0, 0, 16, 16, 2);
    private static final VoxelShape SHAPE_WEST  = Block.m_49796_(14, 0, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_EAST  = Block.m_49796_(0, 0, 0, 2, 16, 16);

    public DisplayStandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, so a state built without a placement context still has a
        // valid FACING and uses the NORTH slab.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or the default-state and placement calls could not set it.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the direction reported by the placement context, flipped to its
        // opposite.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any value other than the four horizontal directions falls back to the NORTH slab,
        // matching the constructor's default.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case WEST  -> SHAPE_WEST;
            case EAST  -> SHAPE_EAST;
            default    -> SHAPE_NORTH;
        };
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL draws the block's own model normally; the stored items are drawn separately by the
        // renderer registered for the block entity.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity, which holds the four slots.
        return new DisplayStandBlockEntity(pos, state);
    }

    /**
     * 右键交互：根据点击位置判定槽位（左/右 × 上/下）
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client side the click is reported as handled without touching the stand; slot
        // changes only run on the server, and the entity then sends the new contents to players.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        if (level.m_7702_(pos) instanceof DisplayStandBlockEntity stand) {
            ItemStack held = player.m_21120_(hand);
            // 获取点击位置相对于方块的偏移（局部坐标系 0~1）
            Vec3 hitLoc = hit.m_82450_().m_82492_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // The facing-aware overload is used so that the left/right split follows the stand's
            // orientation.
            int slot = getSlotFromHit(hitLoc, state.m_61143_(FACING));

            if (!held.m_41619_()) {
                // 放置：只在目标槽位为空时允许放入
                if (stand.getItem(slot).m_41619_()) {
                    // Only a one-item copy goes into the slot, and the held stack shrinks by one
                    // separately, except for players who pass the check below.
                    ItemStack toPlace = held.m_41777_();
                    toPlace.m_41764_(1);
                    stand.setItem(slot, toPlace);
                    if (!player.m_7500_()) held.m_41774_(1);
                    level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 1f, 1f);
                    // CONSUME is returned only when an item actually moved; an item held over an
                    // occupied slot, or an empty hand over an empty slot, falls through to PASS.
                    return InteractionResult.CONSUME;
                }
            } else {
                // 取出该槽位的物品
                if (!stand.getItem(slot).m_41619_()) {
                    ItemStack removed = stand.removeItem(slot);
                    // If the removed stack doesn't fit in the inventory, the player drops it
                    // instead, so it isn't lost.
                    if (!player.m_150109_().m_36054_(removed)) {
                        player.m_36176_(removed, false);
                    }
                    level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1f, 1f);
                    return InteractionResult.CONSUME;
                }
            }
        }
        return InteractionResult.PASS;
    }

    private int getSlotFromHit(Vec3 hit) {
        double x = hit.f_82479_;
        double y = hit.f_82480_;
        if (x < 0.5 && y >= 0.5) return 0; // 左上
        if (x >= 0.5 && y >= 0.5) return 1; // 右上
        if (x < 0.5 && y < 0.5) return 2; // 左下
        return 3; // 右下（x>=0.5, y<0.5）
    }

    /**
     * Takes a face-relative horizontal coordinate a and the height b, then splits the face at 0.5:
     * slots 0 and 1 are top left and top right, 2 and 3 are bottom left and bottom right, and
     * exactly 0.5 counts as right or top. SOUTH and WEST reverse the axis, e.g. facing SOUTH with
     * x 0.2 and y 0.7 gives a 0.8 and b 0.7, so slot 1.
     */
    private int getSlotFromHit(Vec3 hit, Direction facing) {
        double x = hit.f_82479_;
        double y = hit.f_82480_;
        double z = hit.f_82481_;
        double a, b;
        switch (facing) {
            case NORTH -> { a = x; b = y; }
            case SOUTH -> { a = 1 - x; b = y; }
            case WEST -> { a = 1 - z; b = y; }
            case EAST -> { a = z; b = y; }
            default -> { a = x; b = y; }
        }
        if (a < 0.5 && b >= 0.5) return 0; // 左上
        if (a >= 0.5 && b >= 0.5) return 1; // 右上
        if (a < 0.5 && b < 0.5) return 2; // 左下
        return 3; // 右下（a>=0.5, b<0.5）
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Items drop only when the block changes to a different block; a change of state alone,
        // such as FACING, skips both the drop and super, so the entity keeps its contents.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof DisplayStandBlockEntity stand) stand.dropItems();
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
