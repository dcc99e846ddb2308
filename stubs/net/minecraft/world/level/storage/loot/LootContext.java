// Minecraft stand-in: here only the id of the table being rolled.
package net.minecraft.world.level.storage.loot;

public record LootContext(String getQueriedLootTableId) {
}
