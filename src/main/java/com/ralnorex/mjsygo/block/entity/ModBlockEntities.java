/*
 * Registers the mod's two block entity types in the mjsygo namespace through a deferred register,
 * which only takes effect once register attaches it to the mod event bus. Each type pairs an
 * entity constructor with the blocks allowed to host it. The vending machine gets one block, and
 * the display stand gets eight wood variants that all share one entity type. The suppliers read
 * ModBlocks entries, so those blocks must be registered when these suppliers run.
 */
package com.ralnorex.mjsygo.block.entity;

import com.ralnorex.mjsygo.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mjsygo");

    /**
     * The supplier runs at registration time, not at class load, which is why ModBlocks.get() can
     * be called here.
     */
    public static final RegistryObject<BlockEntityType<CardVendingMachineBlockEntity>> CARD_VENDING_MACHINE =
            BLOCK_ENTITIES.register("card_vending_machine", () ->
                    BlockEntityType.Builder.m_155273_(CardVendingMachineBlockEntity::new,
                            ModBlocks.CARD_VENDING_MACHINE.get()).m_58966_(null));

    /**
     * A new stand variant must be added to this list as well, because this type is built only with
     * the blocks listed here.
     */
    public static final RegistryObject<BlockEntityType<DisplayStandBlockEntity>> DISPLAY_STAND =
            BLOCK_ENTITIES.register("display_stand", () ->
                    BlockEntityType.Builder.m_155273_(DisplayStandBlockEntity::new,
                            ModBlocks.CHERRY_DISPLAY_STAND.get(),      // 樱花
                            ModBlocks.OAK_DISPLAY_STAND.get(),         // 橡木
                            ModBlocks.BIRCH_DISPLAY_STAND.get(),       // 白桦
                            ModBlocks.SPRUCE_DISPLAY_STAND.get(),      // 云杉
                            ModBlocks.JUNGLE_DISPLAY_STAND.get(),      // 丛林
                            ModBlocks.ACACIA_DISPLAY_STAND.get(),      // 金合欢
                            ModBlocks.DARK_OAK_DISPLAY_STAND.get(),    // 深色橡木
                            ModBlocks.MANGROVE_DISPLAY_STAND.get()     // 红树
                    ).m_58966_(null));

    public static void register(IEventBus modEventBus) {
        // Without this call the deferred register is never attached to the bus, and neither type
        // is created.
        BLOCK_ENTITIES.register(modEventBus);
    }
}
