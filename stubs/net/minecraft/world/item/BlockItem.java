// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    protected String getDescriptionId() { return "block." + ForgeRegistries.BLOCKS.getKey(block).replace(':', '.'); }

    /**
     * Sets the block without Minecraft's placement checks, sound or block-entity data from the
     * item.
     */
    public InteractionResult place(BlockPlaceContext context) {
        var state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        context.level().setBlock(context.pos(), state);
        if (!context.player().m_7500_()) context.player().m_21120_(context.hand()).m_41774_(1);
        return context.level().f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }
}
