// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> property : properties) firstValues.put(property, property.getPossibleValues().get(0));
            return this;
        }

        /**
         * Only one state is built, from each property's first value, where Minecraft builds every
         * combination.
         */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(factory.apply(owner, firstValues));
        }
    }
}
