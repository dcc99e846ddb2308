// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    /**
     * An empty stack gives null here, where Minecraft gives air.
     */
    public Item getItem() { return m_41619_() ? null : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean isSameItemSameTags(ItemStack other) {
        return getItem() == other.getItem() && Objects.equals(tag, other.tag);
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); }

    public CompoundTag m_41783_() { return tag; }

    public boolean isFoil() { return item.m_5812_(this); }

    public Component m_41786_() {
        CompoundTag display = tag == null ? new CompoundTag() : tag.m_128469_("display");
        return display.m_128441_("Name") ? MutableComponent.fromJson(display.m_128461_("Name")) : item.m_7626_(this);
    }

    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", MutableComponent.toJson(name));
        tag.m_128365_("display", display);
        return this;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(item));
        // Stored as an int here; Minecraft writes Count as a byte, so counts above 127 read back
        // wrapped there.
        out.putInt("Count", count);
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(in.m_128461_("id"));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getInt("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").copy();
        return stack;
    }

    @Override public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
