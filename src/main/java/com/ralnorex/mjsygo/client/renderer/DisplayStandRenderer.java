/*
 * Draws the stand's item slots flat against one face of the block, laid out in a 2x2 grid. It
 * reads the block's FACING property, and for each of slots 0 to 3 that is not empty it places the
 * item at that slot's grid point on the matching face, scales it to 0.375, and renders it in the
 * FIXED display context with the block's packed light.
 */
package com.ralnorex.mjsygo.client.renderer;

import com.ralnorex.mjsygo.block.DisplayStandBlock;
import com.ralnorex.mjsygo.block.entity.DisplayStandBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class DisplayStandRenderer implements BlockEntityRenderer<DisplayStandBlockEntity> {

    public DisplayStandRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(DisplayStandBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight, int packedOverlay) {

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        // The four cases of the switch below decide which face the grid is drawn on.
        Direction facing = blockEntity.m_58900_().m_61143_(DisplayStandBlock.FACING);

        // 四个配置栏位置 (0=左上, 1=右上, 2=左下, 3=右下)
        float[][] positions = {
                {0.25f, 0.75f}, // 0: 左上
                {0.75f, 0.75f}, // 1: 右上
                {0.25f, 0.25f}, // 2: 左下
                {0.75f, 0.25f}  // 3: 右下
        };

        // All items are drawn at 3/8 size, and the grid points are 0.5 apart.
        float scale = 0.375f;

        for (int i = 0; i < 4; i++) {
            ItemStack stack = blockEntity.getItem(i);
            // Empty slots are skipped before any transform is applied, so they take no further
            // work.
            if (stack.m_41619_()) continue;

            poseStack.m_85836_();

            float u = positions[i][0];
            float v = positions[i][1];

            // 根据方块朝向设置位置和旋转
            switch (facing) {
                case NORTH -> {
                    // Each case fixes one axis near an edge of the block (0.94 or 0.06) and places
                    // u and v on the other two axes. The cases pass angles of 0, 180, 90 and -90.
                    poseStack.m_252880_(u, v, 0.94f);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(0));
                }
                case SOUTH -> {
                    // u is mirrored on this face. Slot 1 has u = 0.75, so it lands at x = 0.25.
                    poseStack.m_252880_(1 - u, v, 0.06f);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
                }
                case WEST -> {
                    // The grid lies along z here, mirrored as 1 - u: slot 0 (u = 0.25) ends up at
                    // z = 0.75.
                    poseStack.m_252880_(0.94f, v, 1 - u);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
                }
                case EAST -> {
                    // On this face u maps directly to z, without mirroring, so slot 0 ends up at z
                    // = 0.25.
                    poseStack.m_252880_(0.06f, v, u);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
                }
            }

            poseStack.m_85841_(scale, scale, scale);

            // The overlay passed in is not used. This call gets the constant
            // OverlayTexture.f_118083_ and a final argument of 0.
            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_,
                    poseStack, buffer, blockEntity.m_58904_(), 0);

            poseStack.m_85849_();
        }
    }
}
