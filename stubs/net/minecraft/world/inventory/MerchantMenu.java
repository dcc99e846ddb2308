// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    // The client's menu has no trader and holds the offers it is sent.
    private final Merchant trader;
    private final Inventory inventory;
    private MerchantOffers clientOffers = new MerchantOffers();

    public MerchantMenu(int containerId, Inventory inventory) { this(containerId, inventory, null); }

    public MerchantMenu(int containerId, Inventory inventory, Merchant trader) {
        super(MenuType.MERCHANT, containerId);
        this.trader = trader;
        this.inventory = inventory;
    }

    public MerchantOffers getOffers() { return trader == null ? clientOffers : trader.m_6616_(); }
    public void setOffers(MerchantOffers offers) { clientOffers = offers; }

    /**
     * Minecraft trades through payment and result slots instead; here costs are taken straight
     * from the inventory and the offer's use limit is not checked.
     */
    public boolean trade(int index) {
        var offer = getOffers().get(index);
        var costA = offer.costA();
        var costB = offer.costB();
        if (inventory.countItem(costA.getItem()) < costA.getCount()
                || !costB.m_41619_() && inventory.countItem(costB.getItem()) < costB.getCount()) {
            return false;
        }
        inventory.removeItem(costA.getItem(), costA.getCount());
        if (!costB.m_41619_()) inventory.removeItem(costB.getItem(), costB.getCount());
        var result = offer.result().m_41777_();
        if (!inventory.m_36054_(result)) inventory.player.m_36176_(result, false);
        trader.m_6996_(offer);
        return true;
    }
}
