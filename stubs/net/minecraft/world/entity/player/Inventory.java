// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public boolean m_36054_(ItemStack stack) {
        // Minecraft first tops up the selected and offhand stacks; here only the 36 main slots are
        // filled, in order.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack slot = items.get(i);
                boolean merge = pass == 0 && !slot.m_41619_() && slot.isSameItemSameTags(stack);
                if (!merge && !(pass == 1 && slot.m_41619_())) continue;
                if (!merge) {
                    slot = stack.m_41777_();
                    slot.m_41764_(0);
                    items.set(i, slot);
                }
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }

    public int countItem(Item item) {
        return items.stream().filter(stack -> stack.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }

    public void removeItem(Item item, int count) {
        for (ItemStack stack : items) {
            if (stack.getItem() == item && count > 0) {
                int taken = Math.min(count, stack.getCount());
                stack.m_41774_(taken);
                count -= taken;
            }
        }
    }
}
