// Minecraft stand-in: reports each item it would draw, where the pose puts it and its turn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemRenderer {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records one line per call instead of drawing; light, overlay, buffer, level and seed are
     * ignored.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        var pose = poseStack.last();
        Vector3f at = pose.getTranslation(new Vector3f());
        Quaternionf rotation = pose.getNormalizedRotation(new Quaternionf());
        long turn = Math.floorMod(Math.round(Math.toDegrees(2 * Math.atan2(rotation.y, rotation.w))), 360);
        drawn.add(String.format(Locale.ROOT, "%s at %.2f %.2f %.2f turned %d", stack, at.x, at.y, at.z, turn));
    }
}
