// Forge stand-in: holds when the table being rolled has the given id.
package net.minecraftforge.common.loot;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(String targetLootTableId) implements LootItemCondition {
    @Override public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }
}
