// Stand-in for the part of Forge's mod loader that boots Mixin and feeds it the classes
// (written for this project, not copied).
package net.minecraftforge.fml.loading.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "net/minecraftforge/fml/loading/mixin/"};

    public static void premain(String arg, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        List<String> lists = new ArrayList<>();
        if (arg != null && !arg.isBlank()) lists.add(arg);
        else for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value != null) lists.add(value);
            }
        }
        for (String list : lists) for (String config : list.split(",")) {
            if (!config.isBlank()) Mixins.addConfiguration(config.trim());
        }
        if (Mixins.getConfigs().isEmpty()) MixinService.ERR.println("[MixinAgent] WARN: no mixin config given");
        // The side is always CLIENT here, whichever side runs; Forge sets it from the dist being
        // launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // Jumps straight to DEFAULT, while Forge's launcher steps through the earlier phases.
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (name == null) return null;
                for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
                String dotted = name.replace('/', '.'); // Mixin wants binary names, not internal ones
                try {
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    MixinService.ERR.println("[MixinAgent] ERROR: transforming " + name + " failed");
                    t.printStackTrace(MixinService.ERR);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
