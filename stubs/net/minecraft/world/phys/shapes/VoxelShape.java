// Minecraft stand-in: one box, its bounds in blocks.
package net.minecraft.world.phys.shapes;

public abstract class VoxelShape {
    private final double[] bounds;

    protected VoxelShape(double... bounds) { this.bounds = bounds; }

    @Override public String toString() { return bounds[0] + " " + bounds[1] + " " + bounds[2] + " to " + bounds[3] + " " + bounds[4] + " " + bounds[5]; }
}
