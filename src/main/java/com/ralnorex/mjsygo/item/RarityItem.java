/*
 * Lets a card's stack tag drive its appearance. A Foil boolean overrides the default foil check,
 * and a RAINBOW rarity with a stored CardDisplayName replaces the name with RainbowText output.
 * PackItem and ChestLootModifier write these tags.
 */
package com.ralnorex.mjsygo.item;

import com.ralnorex.mjsygo.card.RainbowText;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RarityItem extends Item {

    public RarityItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Only an explicit Foil key overrides the result; a stack without one falls back to the
        // base behaviour.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Foil")) {
            return stack.m_41783_().m_128471_("Foil");
        }
        return super.m_5812_(stack);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Compares with the literal "RAINBOW", which equals CardRarity.RAINBOW.name() as stored by
        // the writers; renaming that constant breaks the match.
        if (stack.m_41782_() && "RAINBOW".equals(stack.m_41783_().m_128461_("CardRarity"))) {
            String displayName = stack.m_41783_().m_128461_("CardDisplayName");
            // An absent or empty CardDisplayName falls through to the default name.
            if (!displayName.isEmpty()) {
                return RainbowText.render(displayName);
            }
        }
        return super.m_7626_(stack);
    }
}
