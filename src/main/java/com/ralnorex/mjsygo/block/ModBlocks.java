/*
 * Keeps one deferred block register holding nine blocks: the vending machine and eight display
 * stands that differ only in id. Every block goes through registerBlock, which also queues a
 * BlockItem under the same id in ModItems.ITEMS. So the item side depends on this class being
 * loaded, and its entries queued, before Mjsygo attaches ITEMS to the bus.
 */
package com.ralnorex.mjsygo.block;

import com.ralnorex.mjsygo.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The vending machine and the eight wooden display stands, each with a BlockItem of the same id.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "mjsygo");

    public static final RegistryObject<Block> CARD_VENDING_MACHINE = registerBlock("card_vending_machine",
            () -> new CardVendingMachineBlock(BlockBehaviour.Properties.m_284310_()));

    public static final RegistryObject<Block> CHERRY_DISPLAY_STAND = registerStand("cherry_display_stand");
    public static final RegistryObject<Block> OAK_DISPLAY_STAND = registerStand("oak_display_stand");
    public static final RegistryObject<Block> BIRCH_DISPLAY_STAND = registerStand("birch_display_stand");
    public static final RegistryObject<Block> SPRUCE_DISPLAY_STAND = registerStand("spruce_display_stand");
    public static final RegistryObject<Block> JUNGLE_DISPLAY_STAND = registerStand("jungle_display_stand");
    public static final RegistryObject<Block> ACACIA_DISPLAY_STAND = registerStand("acacia_display_stand");
    public static final RegistryObject<Block> DARK_OAK_DISPLAY_STAND = registerStand("dark_oak_display_stand");
    public static final RegistryObject<Block> MANGROVE_DISPLAY_STAND = registerStand("mangrove_display_stand");

    private static RegistryObject<Block> registerStand(String name) {
        // Each stand gets its own fresh Properties: the same base call as the machine plus
        // m_60955_.
        return registerBlock(name, () -> new DisplayStandBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));
    }

    // The block item goes into ModItems.ITEMS, which must happen before ITEMS meets the bus.
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> object = BLOCKS.register(name, block);
        // object.get() runs only when the item registry calls this supplier. By then the block
        // register has been filled; calling it while the class loads would fail because the block
        // does not exist yet.
        ModItems.ITEMS.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }

    public static void register(IEventBus eventBus) {
        // Only the block register is attached here. The queued block items reach the bus through
        // ModItems.register.
        BLOCKS.register(eventBus);
    }
}
