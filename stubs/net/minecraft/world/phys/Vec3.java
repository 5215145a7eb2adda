// Stand-in for Minecraft's Vec3: an immutable point or motion.
package net.minecraft.world.phys;

/**
 * Prints two decimals, whereas Minecraft's Vec3 prints full values.
 */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public double m_82557_(Vec3 other) {
        double x = other.f_82479_ - f_82479_, y = other.f_82480_ - f_82480_, z = other.f_82481_ - f_82481_;
        return x * x + y * y + z * z;
    }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", f_82479_, f_82480_, f_82481_);
    }
}
