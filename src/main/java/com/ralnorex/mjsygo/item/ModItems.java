/*
 * Declares the mod's item register with three card packs and two single cards, and puts it on an
 * event bus after CardData.register() has run. Each pack is bound to one CardData list, which
 * PackItem draws from when the pack is used.
 */
package com.ralnorex.mjsygo.item;

import com.ralnorex.mjsygo.card.CardData;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "mjsygo");

    /**
     * The supplier runs at registration time, so CardData.POTE_CARDS is read then rather than when
     * this field is set.
     */
    public static final RegistryObject<Item> PACK_POTE = ITEMS.register("pack/pack_pote",
            () -> new PackItem(new Item.Properties().m_41487_(64), CardData.POTE_CARDS));
    public static final RegistryObject<Item> PACK_VOL1 = ITEMS.register("pack/pack_vol1",
            () -> new PackItem(new Item.Properties().m_41487_(64), CardData.VOL1_CARDS));
    public static final RegistryObject<Item> PACK_ALL = ITEMS.register("pack/pack_all",
            () -> new PackItem(new Item.Properties().m_41487_(64), CardData.ALL_CARDS));

    public static final RegistryObject<Item> THE_CARD = ITEMS.register("card/the_card",
            () -> new Item(new Item.Properties()));

    /**
     * BLACK_LOTUS is a RarityItem, so its tag-driven foil and rainbow name take effect; THE_CARD
     * above is a plain Item and ignores those tags.
     */
    public static final RegistryObject<Item> BLACK_LOTUS = ITEMS.register("card/black_lotus",
            () -> new RarityItem(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        // CardData.register() runs before the item register goes to the bus; keep that order.
        CardData.register();
        ITEMS.register(eventBus);
    }
}
