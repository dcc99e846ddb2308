// Forge stand-in.
package net.minecraftforge.common.loot;

import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    protected static <T extends IGlobalLootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new RecordCodecBuilder<>(json -> json.getAsJsonArray("conditions").asList().stream().map(element -> {
            var condition = element.getAsJsonObject();
            String type = condition.get("condition").getAsString();
            // Only loot_table_id conditions are read here, where Forge decodes any registered loot
            // condition.
            if (!type.equals("forge:loot_table_id")) throw new JsonParseException("Unknown loot condition " + type);
            return new LootTableIdCondition(condition.get("loot_table_id").getAsString());
        }).toArray(LootItemCondition[]::new));
    }

    @NotNull
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return Arrays.stream(conditions).allMatch(condition -> condition.test(context)) ? doApply(generatedLoot, context) : generatedLoot;
    }
}
