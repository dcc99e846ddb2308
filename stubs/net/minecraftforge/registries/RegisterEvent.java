// Forge stand-in.
package net.minecraftforge.registries;

/**
 * Carries only the registry; Forge's event also offers register methods.
 */
public class RegisterEvent {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }

    public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
