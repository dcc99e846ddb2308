// Minecraft stand-in for one player: loads the mod, then runs one command a line from standard input.
package net.minecraft.client.main;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's client entry point, which starts the game window, this main builds one server
 * level, one player at y 64 and the client level, then loads the mod and its loot modifiers. It
 * then reads standard input one command per line and hands the split words to run. A missing word
 * surfaces as IndexOutOfBoundsException. A failed check, a bad number or an unknown direction
 * surfaces as IllegalArgumentException. Both are printed without ending the loop. After each line,
 * report prints the inventory slots that changed and the events of both levels, then clears those
 * events.
 */
public class Main {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private final Minecraft minecraft = Minecraft.m_91087_();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level, new ServerGamePacketListenerImpl(minecraft.level));
    private final Map<String, IGlobalLootModifier> lootModifiers;

    private Main() throws Exception {
        ModLoader.load();
        lootModifiers = LootModifierManager.load();
        player.y = 64;
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        say("mjsygo loaded; one command a line");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            say("> " + line.trim());
            List<String> before = game.slots();
            try {
                game.run(line.trim().split("\\s+"));
            } catch (IndexOutOfBoundsException e) {
                say("incomplete command: " + line.trim());
            } catch (IllegalArgumentException e) {
                say("wrong command: " + e.getMessage());
            }
            game.report(before);
        }
    }

    private void run(String[] args) {
        ItemStack held = player.m_21120_(HAND);
        switch (args[0]) {
            case "hand" -> player.setItemInHand(HAND, args.length == 1 ? ItemStack.f_41583_ : stack(args));
            case "give" -> {
                ItemStack stack = stack(args);
                if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
            }
            case "creative" -> player.creative = check(args[1].matches("on|off"), "creative on or off") && args[1].equals("on");
            case "inv" -> {
                say("main hand: " + describe(held));
                var items = player.m_150109_().items;
                for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) say("slot " + i + ": " + describe(items.get(i)));
            }
            case "use" -> {
                check(!held.m_41619_(), "nothing in hand");
                var result = held.getItem().m_7203_(level, player, HAND);
                player.setItemInHand(HAND, result.object());
                say(result.result());
            }
            case "place" -> {
                check(held.getItem() instanceof BlockItem, "no block in hand");
                var look = Direction.valueOf(args[4].toUpperCase());
                check(look.ordinal() >= Direction.NORTH.ordinal(), "DIR is north, south, west or east");
                player.lookDirection = look;
                BlockPos pos = pos(args);
                say(((BlockItem) held.getItem()).place(new BlockPlaceContext(level, player, HAND, pos)) + " " + level.getBlockState(pos));
                minecraft.level.setBlock(pos, level.getBlockState(pos));
            }
            case "click" -> click(pos(args), Double.parseDouble(args[4]), Double.parseDouble(args[5]), Double.parseDouble(args[6]));
            case "break" -> {
                level.setBlock(pos(args), Level.AIR);
                minecraft.level.setBlock(pos(args), Level.AIR);
                say("lying dropped: " + level.droppedItems);
            }
            case "look" -> look(pos(args));
            case "reload" -> {
                level.reloadBlockEntities();
                minecraft.level.reloadBlockEntities();
            }
            case "render" -> say("draws " + minecraft.renderBlockEntity(pos(args)));
            case "trade" -> {
                check(player.containerMenu instanceof MerchantMenu, "no trading screen open");
                MerchantMenu menu = (MerchantMenu) player.containerMenu;
                int number = Integer.parseInt(args[1]);
                check(number >= 1 && number <= menu.getOffers().size(), "no trade " + number);
                say(menu.trade(number - 1) ? "traded " + menu.getOffers().get(number - 1) : "cannot pay for trade " + number);
            }
            case "loot" -> loot(args[1], args.length > 2 ? Integer.parseInt(args[2]) : 1);
            case "tab" -> {
                var tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(args[1]);
                check(tab != null, "no tab " + args[1]);
                var items = tab.getDisplayItems();
                say("tab \"" + tab.getDisplayName().getString() + "\", " + items.size() + " items:");
                for (int i = 0; i < items.size(); i++) say("  " + (i + 1) + " " + items.get(i).getItem());
            }
            default -> check(false, "unknown command " + args[0]);
        }
    }

    private void click(BlockPos pos, double x, double y, double z) {
        var state = level.getBlockState(pos);
        var screen = player.f_8906_.screen;
        var hit = new BlockHitResult(new Vec3(pos.x() + x, pos.y() + y, pos.z() + z));
        say(state.m_60734_().m_6227_(state, level, pos, player, HAND, hit));
        if (player.f_8906_.screen != screen && player.f_8906_.screen instanceof MerchantMenu menu) {
            say("trading screen \"" + player.f_8906_.screenTitle.getString() + "\":");
            for (int i = 0; i < menu.getOffers().size(); i++) say("  " + (i + 1) + ": " + menu.getOffers().get(i));
        }
    }

    private void look(BlockPos pos) {
        var state = level.getBlockState(pos);
        var blockEntity = level.m_7702_(pos);
        say(state == Level.AIR ? "nothing at " + pos : state + " at " + pos + ", shape " + state.m_60734_().m_5940_(state, level, pos, null)
                + (blockEntity == null ? "" : ", block entity " + blockEntity.saveWithoutMetadata()));
    }

    private void loot(String table, int times) {
        int rolls = 0;
        ItemStack example = null;
        for (int i = 0; i < times; i++) {
            ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
            for (var modifier : lootModifiers.values()) loot = modifier.apply(loot, new LootContext(table));
            for (ItemStack stack : loot) example = stack;
            rolls += loot.isEmpty() ? 0 : 1;
        }
        say("the loot modifiers added to " + rolls + " of " + times + " rolls" + (example == null ? "" : ", e.g. " + describe(example)));
    }

    private static boolean check(boolean holds, String otherwise) {
        if (!holds) throw new IllegalArgumentException(otherwise);
        return true;
    }

    private static void say(Object line) { System.out.println(line); }

    private ItemStack stack(String[] args) {
        var item = ForgeRegistries.ITEMS.getValue(args[1]);
        check(item != null, "no item " + args[1]);
        return new ItemStack(item, args.length > 2 ? Integer.parseInt(args[2]) : 1);
    }

    private static BlockPos pos(String[] args) {
        return new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
    }

    private static String describe(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.getItem() + " x" + stack.getCount() + " \"" + stack.m_41786_() + "\""
                + (stack.isFoil() ? " foil" : "") + (stack.m_41782_() ? " " + stack.m_41783_() : "");
    }

    private List<String> slots() {
        return player.m_150109_().items.stream().map(ItemStack::toString).toList();
    }

    /** The slots the command changed, then what happened in the two levels. */
    private void report(List<String> before) {
        List<String> after = slots();
        for (int i = 0; i < after.size(); i++) if (!after.get(i).equals(before.get(i))) say("slot " + i + " now " + after.get(i));
        level.events.forEach(Main::say);
        minecraft.level.events.forEach(event -> say("client: " + event));
        level.events.clear();
        minecraft.level.events.clear();
    }
}
