// Minecraft stand-in.
package net.minecraft.world.entity.item;

import java.util.Locale;

import net.minecraft.world.item.ItemStack;

public record ItemEntity(double x, double y, double z, ItemStack stack) {
    @Override public String toString() { return String.format(Locale.ROOT, "%s at %.1f %.1f %.1f", stack, x, y, z); }
}
