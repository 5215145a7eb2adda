// Stand-in for Epic Fight's EpicFightRenderTypes.
package yesman.epicfight.client.renderer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class EpicFightRenderTypes {
    public static RenderType entityIndicator(ResourceLocation texture) {
        return new RenderType("epicfight:entity_indicator", texture);
    }
}
