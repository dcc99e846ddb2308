/*
 * Block entity holding the stand's four display slots, each of them an ItemStack that may be
 * empty. Each change through setItem or removeItem is followed at once by a block-entity data
 * packet sent to the players of the server level. The same save format serves both as the update
 * tag and as the packet content. Loading rebuilds all four slots and, on the client, requests a
 * block update so the rendered items refresh. A client-only nested subscriber registers the
 * renderer for this entity type.
 */
package com.ralnorex.mjsygo.block.entity;

import com.ralnorex.mjsygo.client.renderer.DisplayStandRenderer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

public class DisplayStandBlockEntity extends BlockEntity {
    /**
     * Exactly four slots, indexed 0..3 to match the stand block's quadrant mapping; any other
     * index throws from the list.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public DisplayStandBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DISPLAY_STAND.get(), pos, state);
    }

    /**
     * Returns the stored stack itself rather than a copy, so a caller that changes it alters the
     * slot without triggering a sync.
     */
    public ItemStack getItem(int slot) { return items.get(slot); }

    public void setItem(int slot, ItemStack stack) {
        // A copy is stored, so later changes to the caller's stack don't reach the slot.
        items.set(slot, stack.m_41777_());
        m_6596_();
        syncToClient();
    }

    public ItemStack removeItem(int slot) {
        // Returns a copy and resets the slot to empty; on a slot that is already empty it returns
        // an empty copy and still syncs.
        ItemStack result = items.get(slot).m_41777_();
        items.set(slot, ItemStack.f_41583_);
        m_6596_();
        // 强制刷新客户端
        syncToClient();
        return result;
    }

    private void syncToClient() {
        // Sends only from a server level; on the client this check fails and nothing is sent.
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.m_195640_(this);
            // Every player of this level gets the packet, however far away they are.
            serverLevel.m_6907_().forEach(player -> player.f_8906_.m_9829_(packet));
        }
    }

    public void dropItems() {
        // Nothing is dropped on the client or before the entity has a level; each non-empty stack
        // is spawned at the block position.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), stack);
            }
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag reuses the full save format, so clients receive every slot, including the
        // Empty flags.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The loop bound of 4 must match the list size.
        for (int i = 0; i < 4; i++) {
            if (!items.get(i).m_41619_()) {
                tag.m_128365_("Item" + i, items.get(i).m_41739_(new CompoundTag()));
            } else {
                // Loading only looks for Item<i>, so both this flag and a missing key read back as
                // an empty slot.
                tag.m_128379_("Empty" + i, true);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clearing first resets all four slots, so a slot missing from the tag ends up empty
        // rather than keeping its old contents.
        items.clear();
        for (int i = 0; i < 4; i++) {
            if (tag.m_128441_("Item" + i)) {
                items.set(i, ItemStack.m_41712_(tag.m_128469_("Item" + i)));
            } else {
                items.set(i, ItemStack.f_41583_);
            }
        }
        // 标记需要更新渲染（客户端）
        if (f_58857_ != null && f_58857_.f_46443_) {
            // Passing the same state as old and new only asks for a block update, so the client
            // redraws the items it just loaded.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Binds DisplayStandRenderer to the DISPLAY_STAND type, which covers every wood
            // variant registered in ModBlockEntities.
            event.registerBlockEntityRenderer(ModBlockEntities.DISPLAY_STAND.get(), DisplayStandRenderer::new);
        }
    }
}
