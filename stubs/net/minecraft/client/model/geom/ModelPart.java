// Stand-in for Minecraft's ModelPart: a named part of a model that is drawn while visible.
package net.minecraft.client.model.geom;

public class ModelPart {
    public final String name;
    public boolean f_104207_ = true;

    public ModelPart(String name) {
        this.name = name;
    }
}
