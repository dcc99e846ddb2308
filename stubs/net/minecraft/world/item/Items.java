// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42616_ = register("minecraft:emerald");

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
