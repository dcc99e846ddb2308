/*
 * Mod entry point. Its constructor takes the mod event bus and hands it to six registration
 * holders in turn: blocks, items, block entities, menus, creative tabs and loot modifiers. Each
 * holder's entries are then built when Forge fires its registration events.
 */
package com.ralnorex.mjsygo;

import com.ralnorex.mjsygo.block.ModBlocks;
import com.ralnorex.mjsygo.block.entity.ModBlockEntities;
import com.ralnorex.mjsygo.item.ModCreativeModeTabs;
import com.ralnorex.mjsygo.item.ModItems;
import com.ralnorex.mjsygo.loot.ModLootModifiers;
import com.ralnorex.mjsygo.menu.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mjsygo")
public class Mjsygo {

    public Mjsygo() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // ModBlocks adds its block items to ModItems.ITEMS, so it comes before ITEMS meets the bus.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModLootModifiers.register(modEventBus);
    }
}
