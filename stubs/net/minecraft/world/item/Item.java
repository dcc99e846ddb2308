// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public boolean m_5812_(ItemStack stack) { return false; }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    protected String getDescriptionId() { return "item." + this.toString().replace(':', '.').replace('/', '.'); }

    public int getMaxStackSize() { return maxStackSize; }

    @Override public Item m_5456_() { return this; }

    /**
     * Gives the full registry id, namespace included; Minecraft's Item.toString gives only the
     * path.
     */
    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
