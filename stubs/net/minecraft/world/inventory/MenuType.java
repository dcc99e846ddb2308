// Minecraft stand-in: makes the client's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public record MenuType<T extends AbstractContainerMenu>(IContainerFactory<T> factory) {
    public static final MenuType<MerchantMenu> MERCHANT = new MenuType<>((id, inventory, data) -> new MerchantMenu(id, inventory));

    public T create(int containerId, Inventory inventory) { return factory.create(containerId, inventory, null); }
}
