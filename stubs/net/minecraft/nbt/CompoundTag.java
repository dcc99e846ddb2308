// Minecraft stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) { return values.put(key, tag) instanceof Tag old ? old : null; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    /**
     * A boolean key gives 0 here, while Minecraft stores booleans as bytes that getInt reads as 1
     * or 0.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
    @Override public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() {
        // Strings always get JSON-escaped double quotes here; Minecraft single-quotes a string
        // containing a double quote.
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof String s
                ? new JsonPrimitive(s).toString() : e.getValue() instanceof Boolean b ? (b ? "1b" : "0b") : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
