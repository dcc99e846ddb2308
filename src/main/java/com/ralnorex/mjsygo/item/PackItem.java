/*
 * Turns a pack into up to five distinct cards from its own card list and gives the fifth card a
 * random rarity. m_7203_ shuffles a copy of the pool and takes the first five cards. It rolls a
 * rarity for the fifth with rollRarity and writes it into that stack's tag with applyRarity, then
 * hands each card to the player and spends the pack. RarityItem reads the tags written here back
 * to show foil and rainbow names.
 */
package com.ralnorex.mjsygo.item;

import com.ralnorex.mjsygo.card.CardRarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

public class PackItem extends Item {
    private static final int DRAW_COUNT = 5;
    /**
     * One shared generator serves the rarity rolls of every pack.
     */
    private static final Random RANDOM = new Random();

    /**
     * The list is stored as given, not copied; m_7203_ only reads it.
     */
    private final List<RegistryObject<Item>> cardPool;

    public PackItem(Properties properties, List<RegistryObject<Item>> cardPool) {
        super(properties);
        this.cardPool = cardPool;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Work happens only when level.f_46443_ is false and the pool holds at least one card;
        // otherwise the held stack comes back unchanged.
        if (!level.f_46443_ && cardPool != null && !cardPool.isEmpty()) {
            // Shuffling a copy leaves the shared CardData list untouched, and taking a prefix of
            // the shuffled copy means no card repeats within one pack unless the list itself holds
            // duplicates.
            List<RegistryObject<Item>> pool = new ArrayList<>(cardPool);
            Collections.shuffle(pool);
            // With three cards in the pool, min(5, 3) draws all three.
            List<RegistryObject<Item>> drawn = pool.subList(0, Math.min(DRAW_COUNT, pool.size()));

            for (int i = 0; i < drawn.size(); i++) {
                RegistryObject<Item> card = drawn.get(i);
                ItemStack cardStack = new ItemStack(card.get());

                // Only the fifth card of a pack gets a rarity roll
                if (i == 4) {
                    // When fewer than five cards are drawn, index 4 is never reached and no card
                    // gets a rarity.
                    applyRarity(cardStack, rollRarity());
                }

                // When m_36054_ returns false, the card is passed to m_36176_ instead of being
                // dropped from the draw.
                if (!player.m_150109_().m_36054_(cardStack)) {
                    player.m_36176_(cardStack, false);
                }
            }

            // The pack stack gets m_41774_(1) only when player.m_7500_() is false.
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.5f, 1.0f);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Maps a roll of 0–99 as follows: 0–64 gives GOLD (65 in 100), 65–94 gives SHINY_CYAN (30 in
     * 100) and 95–99 gives RAINBOW (5 in 100). For example, a roll of 70 gives SHINY_CYAN.
     */
    private CardRarity rollRarity() {
        int roll = RANDOM.nextInt(100);
        if (roll < 65) {
            return CardRarity.GOLD;
        } else if (roll < 95) {
            return CardRarity.SHINY_CYAN;
        } else {
            return CardRarity.RAINBOW;
        }
    }

    private void applyRarity(ItemStack stack, CardRarity rarity) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("CardRarity", rarity.name());
        // The name is read before any rename, so the colored or stored name is built from the
        // card's own name.
        String cardName = stack.m_41786_().getString();

        switch (rarity) {
            case GOLD -> {
                stack.m_41714_(Component.m_237113_(cardName)
                        .m_130938_(s -> s.m_131148_(TextColor.m_131266_(rarity.color))));
            }
            case SHINY_CYAN -> {
                stack.m_41714_(Component.m_237113_(cardName)
                        .m_130938_(s -> s.m_131148_(TextColor.m_131266_(rarity.color))));
                tag.m_128379_("Foil", true);
            }
            // RAINBOW leaves the stack name as it is and stores the plain text under
            // CardDisplayName, which RarityItem turns into a rainbow name; GOLD only recolors,
            // while SHINY_CYAN recolors and sets Foil.
            case RAINBOW -> {
                tag.m_128359_("CardDisplayName", cardName);
                tag.m_128379_("Foil", true);
            }
        }
    }
}
