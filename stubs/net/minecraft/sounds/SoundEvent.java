// Minecraft stand-in.
package net.minecraft.sounds;

public record SoundEvent(String location) {
    @Override public String toString() { return location; }
}
