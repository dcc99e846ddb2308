// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Class<T> eventType, Consumer<T> listener);

    /**
     * Returns nothing here, while Forge's post tells whether the event was cancelled.
     */
    void post(Object event);
}
