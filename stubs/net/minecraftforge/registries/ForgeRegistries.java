// Forge stand-in.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("minecraft:block");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("minecraft:item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("minecraft:block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("minecraft:menu");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_.location());
    public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            new ForgeRegistry<>(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.location());
    /**
     * Forge has no such list; here it sets the order in which RegisterEvent is posted per
     * registry.
     */
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES,
            CREATIVE_MODE_TABS, GLOBAL_LOOT_MODIFIER_SERIALIZERS);

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                new ResourceKey<>("forge:global_loot_modifier_serializers");
    }
}
