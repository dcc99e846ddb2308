// Forge stand-in.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Lacks isPresent and other accessors of Forge's RegistryObject.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final String id;
    private T value;

    RegistryObject(String id) { this.id = id; }

    public String getId() { return id; }

    @SuppressWarnings("unchecked")
    void updateReference(Object value) { this.value = (T) value; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
