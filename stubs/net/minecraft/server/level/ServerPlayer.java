// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, ServerGamePacketListenerImpl connection) {
        super(level);
        this.f_8906_ = connection;
        level.m_6907_().add(this);
    }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        // Counts up without limit here; Minecraft closes any open menu first and wraps ids to
        // 1–100.
        containerCounter++;
        var menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        f_8906_.openScreen(menu.menuType, containerCounter, m_150109_(), provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        // Level, xp and both flags are dropped here.
        f_8906_.sendOffers(containerId, offers);
    }
}
