// Forge stand-in: hands each posted event to the listeners of its type, in the order they came.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @Override
    public <T> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) listener.accept(eventType.cast(event));
        });
    }

    @Override
    public void post(Object event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); }
}
