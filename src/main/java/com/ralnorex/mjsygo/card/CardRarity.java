/*
 * Lists the card rarity tiers, each with a fixed 24-bit RGB text color.
 */
package com.ralnorex.mjsygo.card;

public enum CardRarity {
    GOLD(0xFFFF55),
    SHINY_CYAN(0x55FFFF),
    RAINBOW(0xFFFFFF); // 彩虹色由 RainbowText 动态渲染

    public final int color;

    CardRarity(int color) {
        this.color = color;
    }
}
