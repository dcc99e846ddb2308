// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12013_ = new SoundEvent("minecraft:entity.item_frame.add_item");
    public static final SoundEvent f_12016_ = new SoundEvent("minecraft:entity.item_frame.remove_item");
    public static final SoundEvent f_12275_ = new SoundEvent("minecraft:entity.player.levelup");
    public static final SoundEvent f_12508_ = new SoundEvent("minecraft:entity.villager.trade");
}
