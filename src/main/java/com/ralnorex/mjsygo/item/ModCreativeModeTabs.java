/*
 * Builds two creative-mode tabs in a deferred register under the "mjsygo" namespace and attaches
 * that register to an event bus. The first tab hands over a fixed list of packs, single cards, the
 * vending machine block and eight display stand blocks; the second hands over every card held in
 * the three CardData lists. Both tabs look items up through RegistryObject.get() inside lambdas,
 * so ModItems, ModBlocks and CardData entries must be registered before the tab contents are
 * built.
 */
package com.ralnorex.mjsygo.item;

import com.ralnorex.mjsygo.block.ModBlocks;
import com.ralnorex.mjsygo.card.CardData;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * The register is keyed by Registries.f_279569_, and its entries exist only after
     * register(IEventBus) hands it to a bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "mjsygo");

    /**
     * The first builder call receives a supplier of a PACK_VOL1 stack, so the item lookup waits
     * until that supplier is called rather than running when this field is set.
     */
    public static final RegistryObject<CreativeModeTab> MJSYGO_TAB = CREATIVE_MODE_TABS.register("mjsygo_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PACK_VOL1.get()))
                    .m_257941_(Component.m_237115_("itemGroup.mjsygo_tab"))
                    .m_257501_((parameters, output) -> {
                        // Items are handed to output in the order written here, so moving a line
                        // changes the order this tab receives them in.
                        output.m_246326_(ModItems.PACK_VOL1.get());
                        output.m_246326_(ModItems.PACK_POTE.get());
                        output.m_246326_(ModItems.PACK_ALL.get());
                        output.m_246326_(ModItems.THE_CARD.get());
                        output.m_246326_(ModItems.BLACK_LOTUS.get());
                        output.m_246326_(ModBlocks.CARD_VENDING_MACHINE.get());

                        output.m_246326_(ModBlocks.CHERRY_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.OAK_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.BIRCH_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.SPRUCE_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.JUNGLE_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.ACACIA_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.DARK_OAK_DISPLAY_STAND.get());
                        output.m_246326_(ModBlocks.MANGROVE_DISPLAY_STAND.get());
                    })
                    .m_257652_());

    /**
     * The second tab is built the same way, with a PACK_ALL stack supplier and the
     * "itemGroup.mjsygo_card" key.
     */
    public static final RegistryObject<CreativeModeTab> MJSYGO_CARD = CREATIVE_MODE_TABS.register("mjsygo_card",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PACK_ALL.get()))
                    .m_257941_(Component.m_237115_("itemGroup.mjsygo_card"))
                    .m_257501_((parameters, output) -> {
                        // Cards are added list by list, VOL1 then POTE then ALL; an empty list
                        // adds nothing.
                        for (RegistryObject<Item> card : CardData.VOL1_CARDS) {
                            output.m_246326_(card.get());
                        }
                        for (RegistryObject<Item> card : CardData.POTE_CARDS) {
                            output.m_246326_(card.get());
                        }
                        for (RegistryObject<Item> card : CardData.ALL_CARDS) {
                            output.m_246326_(card.get());
                        }
                    })
                    .m_257652_());

    /**
     * Attaches the register to the given bus; until this runs, MJSYGO_TAB and MJSYGO_CARD hold no
     * value.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
