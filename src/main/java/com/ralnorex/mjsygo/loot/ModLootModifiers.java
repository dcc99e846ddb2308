/*
 * Holds the mod's register of global loot modifier serializers and binds ChestLootModifier.CODEC
 * to the name chest_card under "mjsygo". Loot modifier data can then name that modifier as
 * mjsygo:chest_card.
 */
package com.ralnorex.mjsygo.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    "mjsygo");

    public static final RegistryObject<Codec<ChestLootModifier>> CHEST_CARD =
            LOOT_MODIFIERS.register("chest_card", () -> ChestLootModifier.CODEC);

    /**
     * Without this call the chest_card codec is never registered.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIERS.register(eventBus);
    }
}
