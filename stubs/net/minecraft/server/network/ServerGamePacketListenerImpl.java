// Minecraft stand-in.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class ServerGamePacketListenerImpl {
    private final Level client;
    public AbstractContainerMenu screen;
    public Component screenTitle;

    public ServerGamePacketListenerImpl(Level client) { this.client = client; }

    /**
     * Applies block entity data at once to the held client level instead of sending over a
     * connection, and ignores every other packet.
     */
    public void m_9829_(Packet<?> packet) {
        if (packet instanceof ClientboundBlockEntityDataPacket data) {
            var blockEntity = client.m_7702_(data.pos());
            if (blockEntity != null) blockEntity.m_142466_(data.tag());
        }
    }

    public void openScreen(MenuType<?> type, int containerId, Inventory inventory, Component title) {
        screen = type.create(containerId, inventory);
        screenTitle = title;
    }

    public void sendOffers(int containerId, MerchantOffers offers) {
        if (screen instanceof MerchantMenu menu && menu.containerId == containerId) menu.setOffers(offers);
    }
}
