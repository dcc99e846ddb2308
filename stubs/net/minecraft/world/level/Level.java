// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<ItemEntity> droppedItems = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    /**
     * Takes no update flags and returns nothing, unlike Minecraft's setBlock, and it sends no
     * neighbour or client updates.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!old.m_60713_(state.m_60734_()) && state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void reloadBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            var tag = blockEntity.saveWithoutMetadata();
            BlockEntity loaded = blockEntity.getType().create(blockEntity.getBlockPos(), blockEntity.m_58900_());
            loaded.m_142466_(tag);
            setBlockEntity(loaded);
        }
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    /**
     * Only appends a line of text to events, where Minecraft plays the sound or sends it to nearby
     * players.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add(String.format(Locale.ROOT, "sound %s at %.1f %.1f %.1f", sound, x, y, z));
    }

    /**
     * Only appends a line to events, where Minecraft's sendBlockUpdated notifies clients or the
     * renderer.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        events.add((f_46443_ ? "redraw " : "block update ") + pos);
    }

    public void addFreshEntity(ItemEntity entity) {
        droppedItems.add(entity);
        events.add("dropped " + entity);
    }
}
