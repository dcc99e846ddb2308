/*
 * Registers the card vending machine menu type under the "mjsygo" namespace through a deferred
 * register, which must be attached to the mod event bus via register.
 */
package com.ralnorex.mjsygo.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "mjsygo");

    /**
     * The factory ignores the extra network data and builds the menu without a trader block
     * entity, using only window id and inventory.
     */
    public static final RegistryObject<MenuType<CardVendingMachineMenu>> CARD_VENDING_MACHINE =
            MENUS.register("card_vending_machine", () ->
                    IForgeMenuType.create((windowId, inv, data) -> new CardVendingMachineMenu(windowId, inv)));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
