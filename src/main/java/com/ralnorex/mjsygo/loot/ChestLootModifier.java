/*
 * A global loot modifier that, with a configured probability, appends one BLACK_LOTUS card to the
 * generated loot, already tagged as a foil RAINBOW card. Its codec reads the base conditions plus
 * a "chance" float, and ModLootModifiers registers that codec as chest_card.
 */
package com.ralnorex.mjsygo.loot;

import com.ralnorex.mjsygo.card.CardRarity;
import com.ralnorex.mjsygo.item.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class ChestLootModifier extends LootModifier {

    private static final Random RANDOM = new Random();

    /**
     * nextFloat() yields values from 0 up to but not including 1. So 0.25 adds a card about one
     * time in four, 0 or less never does, and 1 or more does every time.
     */
    private final float chance;

    public ChestLootModifier(LootItemCondition[] conditions, float chance) {
        super(conditions);
        this.chance = chance;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (RANDOM.nextFloat() < this.chance) {
            ItemStack card = new ItemStack(ModItems.BLACK_LOTUS.get());
            // These are the same tags PackItem writes for a RAINBOW roll, so RarityItem shows this
            // card as foil with a rainbow name.
            CompoundTag tag = card.m_41784_();
            tag.m_128359_("CardRarity", CardRarity.RAINBOW.name());
            tag.m_128379_("Foil", true);
            tag.m_128359_("CardDisplayName", card.m_41786_().getString());
            generatedLoot.add(card);
        }

        // The same list is returned with at most one added stack; existing loot is kept.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    /**
     * Fields are decoded in constructor order: conditions from codecStart, then chance from the
     * "chance" field.
     */
    public static final Codec<ChestLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
            .apply(inst, ChestLootModifier::new));
}
