// Forge stand-in: finds the mod by its mods.toml, constructs it, posts the registry and renderer events.
package net.minecraftforge.fml;

import java.lang.invoke.MethodHandles;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    @SuppressWarnings("unchecked")
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        MethodHandles.lookup().ensureInitialized(Items.class);
        var modsToml = ModLoader.class.getResource("/META-INF/mods.toml").toURI();
        Path root = modsToml.getScheme().equals("jar")
                ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/") : Path.of(modsToml).getParent().getParent();
        EventBus bus = new EventBus();
        FMLJavaModLoadingContext.begin(bus);
        List<String> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList();
        }
        for (String file : classFiles) {
            Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null) {
                Language.load(mod.value());
                type.getConstructor().newInstance();
            } else if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                for (var method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) bus.addListener((Class<Object>) method.getParameterTypes()[0], event -> {
                        try {
                            method.invoke(null, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
        // Posts RegisterEvent per registry, then the renderer event; FML's further lifecycle
        // events, such as common setup, never fire here.
        for (var registry : ForgeRegistries.ALL) bus.post(new RegisterEvent(registry));
        bus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
