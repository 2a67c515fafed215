// Stand-in for Forge: the host's loading of mods, in the order the game with Forge follows.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    static Dist dist;

    /** Loads each @Mod class beside a META-INF/mods.toml that declares its id; otherMods are installed too. */
    public static void load(Dist side, String... otherMods) throws Exception {
        dist = side;
        ModList.get().loaded.addAll(List.of("minecraft", "forge"));
        ModList.get().loaded.addAll(List.of(otherMods));
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        Set<String> declared = new HashSet<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(url.toURI());
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
            while (modId.find()) declared.add(modId.group(1));
            Path root = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        ModList.get().loaded.addAll(declared);
        // Runs each mod's whole sequence before constructing the next, while Forge runs every
        // phase across all mods before the next phase.
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!declared.contains(mod.value()))
                throw new IllegalStateException("No mods.toml declares the mod " + mod.value());
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
            modClass.getConstructor().newInstance();
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(mod.value()) && List.of(subscriber.value()).contains(dist))
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            // Only the mob effect and potion registries are offered, while Forge posts a
            // RegisterEvent for each registry.
            modBus.post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
            modBus.post(new RegisterEvent(ForgeRegistries.POTIONS));
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new RegisterGuiOverlaysEvent(Minecraft.m_91087_().gui, mod.value()));
            }
        }
    }
}
