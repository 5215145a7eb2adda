// Stand-in for Forge's mod loading: starts the two other mods' stand-ins, scans the folder that holds
// META-INF/mods.toml for @Mod and @Mod.EventBusSubscriber classes (reading their bytes, as Forge does),
// builds the mod on its own bus, registers the subscribers on the bus and side they name, then posts the
// registration and setup events.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.cravencraft.bloodybits.BloodyBitsMod;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import yesman.epicfight.main.EpicFightMod;

public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        List<IEventBus> modBuses = new ArrayList<>(List.of(new EventBus(), new EventBus()));
        BloodyBitsMod.init(modBuses.get(0));
        EpicFightMod.init(modBuses.get(1));
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null) classes.add(node);
            }
        }
        // Every @Mod class found shares this one bus, while Forge gives each mod its own.
        IEventBus modBus = new EventBus();
        for (ClassNode node : classes) {
            if (annotation(node, "Mod") != null) {
                FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
                type(node).getConstructor().newInstance();
                modBuses.add(modBus);
            }
        }
        for (ClassNode node : classes) {
            AnnotationNode subscriber = annotation(node, "Mod$EventBusSubscriber");
            if (subscriber == null) continue;
            boolean onSide = true, modBusSubscriber = false;
            for (int i = 0; subscriber.values != null && i < subscriber.values.size(); i += 2) {
                Object value = subscriber.values.get(i + 1);
                if (subscriber.values.get(i).equals("bus")) modBusSubscriber = ((String[]) value)[1].equals("MOD");
                else onSide = ((List<?>) value).stream().anyMatch(d -> ((String[]) d)[1].equals(dist.name()));
            }
            if (onSide) (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(type(node));
        }
        // Posted once for all registries, while Forge posts one RegisterEvent for each registry.
        post(modBuses, new RegisterEvent());
        post(modBuses, new EntityAttributeCreationEvent());
        EpicFightMod.registerAnimations(modBuses);
        if (dist == Dist.CLIENT) {
            post(modBuses, new RegisterKeyMappingsEvent());
            post(modBuses, new EntityRenderersEvent.RegisterRenderers());
            EpicFightMod.clientSetup();
        }
    }

    private static AnnotationNode annotation(ClassNode node, String name) {
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals("Lnet/minecraftforge/fml/common/" + name + ";")).findFirst().orElse(null);
    }

    private static Class<?> type(ClassNode node) throws ClassNotFoundException {
        return Class.forName(node.name.replace('/', '.'));
    }

    private static void post(List<IEventBus> buses, Event event) {
        buses.forEach(bus -> bus.post(event));
    }
}
