/*
 * Block entity that acts as a fixed-price merchant: it builds four emerald trades when constructed
 * and serves them through the vanilla MerchantMenu, passing itself as the Merchant. Opening a menu
 * records the player as the current trader, and any other player gets no menu until the Merchant
 * setter changes that field. The trade, experience and update callbacks do nothing here. Offers
 * are neither saved nor loaded; the constructor rebuilds them each time the entity is created.
 */
package com.ralnorex.mjsygo.block.entity;

import com.ralnorex.mjsygo.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * 方块实体：存储交易菜单数据，实现 MenuProvider 与 Merchant。
 */
public class CardVendingMachineBlockEntity extends BlockEntity implements MenuProvider, Merchant {
    /**
     * The offer list the menu reads; the setter replaces its contents in place, so this reference
     * never changes.
     */
    private final MerchantOffers offers = new MerchantOffers();
    /**
     * Current trader, or null when nobody holds the menu; set both when a menu is created and
     * through the Merchant setter.
     */
    @Nullable
    private Player tradingPlayer;

    public CardVendingMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CARD_VENDING_MACHINE.get(), pos, state);
        // Offers are filled in per instance, so every machine starts with the same four trades.
        initOffers();
    }

    /**
     * The card costs 8 emeralds and each of the three packs costs 16, always with an empty second
     * input. Integer.MAX_VALUE as the use limit keeps an offer from running out in practice,
     * alongside 0 experience and a 1.0 price multiplier.
     */
    private void initOffers() {
        // 8 绿宝石 → 1 卡牌
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 8),   // 绿宝石
                ItemStack.f_41583_,                 // 第二输入（空）
                new ItemStack(ModItems.THE_CARD.get(),1), // 输出：卡牌
                Integer.MAX_VALUE, 0, 1.0F
        ));
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 16),  // 绿宝石
                ItemStack.f_41583_,
                new ItemStack(ModItems.PACK_VOL1.get(), 1),
                Integer.MAX_VALUE, 0, 1.0F
        ));
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 16),  // 绿宝石
                ItemStack.f_41583_,
                new ItemStack(ModItems.PACK_POTE.get(), 1),
                Integer.MAX_VALUE, 0, 1.0F
        ));
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 16),  // 绿宝石
                ItemStack.f_41583_,
                new ItemStack(ModItems.PACK_ALL.get(), 1),
                Integer.MAX_VALUE, 0, 1.0F
        ));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.mjsygo.card_vending_machine");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Another player gets no menu while one is trading.
        if (this.tradingPlayer != null && this.tradingPlayer != player) return null;
        // A player who reopens the menu keeps the slot, while a different player gets null as long
        // as tradingPlayer is set, so the field must be cleared through the setter before anyone
        // else can trade.
        this.tradingPlayer = player;
        // 使用原版 MerchantMenu，传入当前方块实体作为商人
        return new MerchantMenu(containerId, playerInventory, this);
    }

    // ---- Merchant 接口实现 ----
    @Override public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }
    @Override @Nullable public Player m_7962_() { return tradingPlayer; }
    @Override public MerchantOffers m_6616_() { return offers; }
    /**
     * Copies into the existing list rather than swapping the field, so holders of the list
     * returned by the getter see the new offers.
     */
    @Override public void m_6255_(MerchantOffers offers) { this.offers.clear(); this.offers.addAll(offers); }
    /**
     * These callbacks are empty and the experience value is 0, so a completed trade changes no
     * state on this entity.
     */
    @Override public void m_6996_(MerchantOffer offer) {}
    @Override public void m_7713_(ItemStack stack) {}
    @Override public int m_7809_() { return 0; }
    @Override public void m_6621_(int amount) {}
    @Override public boolean m_7826_() { return false; }
    @Override public SoundEvent m_7596_() { return SoundEvents.f_12508_; }
    /**
     * False until the entity has a level; after that it reports whether that level is client-side.
     */
    @Override public boolean m_183595_() { return this.f_58857_ != null && this.f_58857_.f_46443_; }
    
    // ---- 数据保存/读取 ----
    @Override
    protected void m_183515_(CompoundTag tag) {
        // Saving and loading only delegate to the base class, because the offers are rebuilt by
        // the constructor.
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }
}
