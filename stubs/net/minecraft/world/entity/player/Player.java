// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class Player {
    public final Level level;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public boolean creative;
    public Direction lookDirection = Direction.NORTH;
    public double x, y, z;

    protected Player(Level level) { this.level = level; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /**
     * Spawns the item at the player's feet with no motion or thrower; Minecraft spawns it just
     * below eye height and throws it forward.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(x, y, z, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    public abstract OptionalInt m_5893_(MenuProvider provider);

    public abstract void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock);
}
