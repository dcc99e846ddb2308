// Forge stand-in.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Keys entries by plain String ids, where Forge's registries use ResourceLocation.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<String, V> entries = new LinkedHashMap<>();
    private final Map<V, String> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) { this.key = new ResourceKey<>(name); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public void register(String id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        keys.put(value, id);
    }

    @Override public V getValue(String id) { return entries.get(id); }
    @Override public String getKey(V value) { return keys.get(value); }
    @Override public Map<String, V> getEntries() { return entries; }
}
