// Forge stand-in.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Keys are plain Strings here, where Forge uses ResourceLocation.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(String key, V value);

    V getValue(String key);

    String getKey(V value);

    Map<String, V> getEntries();
}
