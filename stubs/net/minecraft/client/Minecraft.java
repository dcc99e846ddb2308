// Minecraft stand-in.
package net.minecraft.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final ClientLevel level = new ClientLevel();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    /**
     * Minecraft has no such method. It renders the client block entity at pos once and returns the
     * item renderer's log, or an empty list without an entity or a renderer.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> renderBlockEntity(BlockPos pos) {
        var blockEntity = level.m_7702_(pos);
        BlockEntityRendererProvider provider = blockEntity == null ? null : blockEntityRenderers.get(blockEntity.getType());
        if (provider == null) return List.of();
        itemRenderer.drawn.clear();
        var renderer = provider.m_173570_(new BlockEntityRendererProvider.Context());
        renderer.m_6922_(blockEntity, 0, new PoseStack(), new MultiBufferSource() {}, 0xF000F0, OverlayTexture.f_118083_);
        return List.copyOf(itemRenderer.drawn);
    }
}
