package com.ralnorex.mjsygo.menu;

import com.ralnorex.mjsygo.block.entity.CardVendingMachineBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

/**
 * Custom Menu for Card Vending Machine
 * Inherits from MerchantMenu to support trading logic
 */
public class CardVendingMachineMenu extends MerchantMenu {

    /**
     * Client-side constructor, called by the menu factory; the trader is the default one
     * MerchantMenu creates, not a block entity.
     */
    public CardVendingMachineMenu(int pContainerId, Inventory pPlayerInventory) {
        super(pContainerId, pPlayerInventory);
    }

    /**
     * Server-side constructor: the block entity is the Merchant supplying offers.
     */
    public CardVendingMachineMenu(int pContainerId, Inventory pPlayerInventory, CardVendingMachineBlockEntity pTrader) {
        super(pContainerId, pPlayerInventory, pTrader);
    }
}
