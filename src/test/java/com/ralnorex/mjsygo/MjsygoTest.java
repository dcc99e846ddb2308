/*
 * JUnit tests that load the mod once and then drive it as a player would: holding stacks, using
 * packs, placing blocks with a look direction, clicking at hit points and trading. They then check
 * inventories, stand slots, rendered output, dropped items and the level's event log. JUnit builds
 * a new instance per test, so each test gets a fresh server level and player. CLIENT is a static
 * client level shared by all tests, into which place copies each placed state; this is why every
 * test places at its own x. Loot tests parse ChestLootModifier's codec from inline JSON and apply
 * it under a chosen table id.
 */
package com.ralnorex.mjsygo;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.ralnorex.mjsygo.block.DisplayStandBlock;
import com.ralnorex.mjsygo.block.entity.CardVendingMachineBlockEntity;
import com.ralnorex.mjsygo.block.entity.DisplayStandBlockEntity;
import com.ralnorex.mjsygo.card.CardData;
import com.ralnorex.mjsygo.card.CardRarity;
import com.ralnorex.mjsygo.item.ModCreativeModeTabs;
import com.ralnorex.mjsygo.item.PackItem;
import com.ralnorex.mjsygo.loot.ChestLootModifier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MjsygoTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    static final Level CLIENT = Minecraft.m_91087_().level;
    /**
     * Matches one colour tag of six hex digits followed by a single character. A rainbow name must
     * be this group repeated exactly once per character of the plain name.
     */
    static final String RAINBOW = "(\\[#\\p{XDigit}{6}].)";
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level, new ServerGamePacketListenerImpl(CLIENT));

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    static Item item(String id) {
        // Bare ids get the mjsygo namespace; ids that already contain a colon, such as
        // minecraft:emerald, pass through unchanged.
        return ForgeRegistries.ITEMS.getValue(id.contains(":") ? id : "mjsygo:" + id);
    }

    static List<Item> items(Stream<ItemStack> stacks) {
        return stacks.map(ItemStack::getItem).toList();
    }

    static List<Item> items(List<RegistryObject<Item>> cards) {
        return cards.stream().map(RegistryObject::get).toList();
    }

    void hold(String id, int count) {
        // A null id empties the hand.
        player.setItemInHand(HAND, id == null ? ItemStack.f_41583_ : new ItemStack(item(id), count));
    }

    int count(String id) {
        return player.m_150109_().countItem(item(id));
    }

    List<ItemStack> openPack() {
        // Uses the held item once and requires CONSUME. It then returns the non-empty stacks in
        // slots 1 to 35, skipping slot 0, where the held stack sits in these tests.
        assertEquals("CONSUME", player.m_21120_(HAND).getItem().m_7203_(level, player, HAND).result().name());
        return player.m_150109_().items.subList(1, 36).stream().filter(stack -> !stack.m_41619_()).toList();
    }

    BlockPos place(String block, int x, Direction look) {
        BlockPos pos = new BlockPos(x, 64, 0);
        hold(block, 1);
        // The stand ends up facing the opposite of this look, so callers pass the opposite of the
        // facing they want.
        player.lookDirection = look;
        ((BlockItem) item(block)).place(new BlockPlaceContext(level, player, HAND, pos));
        // Mirrors the placed state into the client level so that slots(CLIENT, ...) and
        // renderBlockEntity find a client-side block entity.
        CLIENT.setBlock(pos, level.getBlockState(pos));
        return pos;
    }

    String click(BlockPos pos, double x, double y, double z) {
        // Hit offsets are given within the block and shifted by pos into world coordinates.
        var hit = new BlockHitResult(new Vec3(pos.x() + x, pos.y() + y, pos.z() + z));
        return level.getBlockState(pos).m_60734_().m_6227_(level.getBlockState(pos), level, pos, player, HAND, hit).name();
    }

    static List<String> slots(Level level, BlockPos pos) {
        // Each of the four stand slots becomes a string: "count id" for a stack, or "empty".
        return IntStream.range(0, 4).mapToObj(((DisplayStandBlockEntity) level.m_7702_(pos))::getItem).map(String::valueOf).toList();
    }

    @Test
    void loadingFillsTheRegistries() {
        Set<String> items = ForgeRegistries.ITEMS.getEntries().keySet();
        // Counts ids by prefix. The empty prefix counts every mjsygo item: 40 + 80 + 98 cards, 3
        // packs, the 9 block items and the_card and black_lotus make 232.
        assertEquals(List.of(40L, 80L, 98L, 3L, 232L), Stream.of("card/vol1/", "card/pote/", "card/all/", "pack/", "")
                .map(path -> items.stream().filter(id -> id.startsWith("mjsygo:" + path)).count()).toList());
        assertEquals(9, ForgeRegistries.BLOCKS.getEntries().size());
        // Each block's item of the same id must wrap that very block instance.
        ForgeRegistries.BLOCKS.getEntries().forEach((id, block) -> assertSame(block, ((BlockItem) item(id)).getBlock()));
        // Expects two block entity types, one menu type and two creative tabs, with each
        // registry's key set printed in turn.
        assertEquals("[mjsygo:card_vending_machine, mjsygo:display_stand][mjsygo:card_vending_machine][mjsygo:mjsygo_tab, mjsygo:mjsygo_card]",
                Stream.of(ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.CREATIVE_MODE_TABS)
                        .map(registry -> registry.getEntries().keySet().toString()).reduce("", String::concat));
        assertSame(ChestLootModifier.CODEC, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue("mjsygo:chest_card"));
    }

    @Test
    void creativeTabsListTheirItems() {
        var tab = ModCreativeModeTabs.MJSYGO_TAB.get();
        // The main tab lists the three packs, the two single cards, the machine and then the
        // stands in wood order. The card tab lists the vol1, pote and all pools in that order.
        assertEquals(Stream.concat(Stream.of("pack/pack_vol1", "pack/pack_pote", "pack/pack_all", "card/the_card", "card/black_lotus",
                "card_vending_machine"), Stream.of("cherry", "oak", "birch", "spruce", "jungle", "acacia", "dark_oak", "mangrove")
                .map(wood -> wood + "_display_stand")).map(MjsygoTest::item).toList(), items(tab.getDisplayItems().stream()));
        assertEquals(Stream.of(CardData.VOL1_CARDS, CardData.POTE_CARDS, CardData.ALL_CARDS).flatMap(cards -> items(cards).stream()).toList(),
                items(ModCreativeModeTabs.MJSYGO_CARD.get().getDisplayItems().stream()));
    }

    @Test
    void packDealsFiveOfItsPoolTheFifthWithRarity() {
        Set<CardRarity> seen = EnumSet.noneOf(CardRarity.class);
        for (int i = 0; i < 300; i++) { // missing a tier in 100 packs of each kind: under one chance in a million
            // i % 3 cycles through the three packs, so each kind is opened 100 times; the same
            // index picks the pool that every dealt card must belong to.
            String pack = List.of("pack/pack_vol1", "pack/pack_pote", "pack/pack_all").get(i % 3);
            player.m_150109_().items.clear();
            // Two packs are held so that exactly one must remain after use.
            hold(pack, 2);
            List<ItemStack> cards = openPack();
            // Five distinct items, so no card repeats within a pack.
            assertEquals(5, Set.copyOf(items(cards.stream())).size());
            assertTrue(items(List.of(CardData.VOL1_CARDS, CardData.POTE_CARDS, CardData.ALL_CARDS).get(i % 3)).containsAll(items(cards.stream())));
            assertEquals(1, count(pack));
            // Exactly one dealt stack passes m_41782_, and its CardRarity tag names the tier.
            List<ItemStack> rare = cards.stream().filter(ItemStack::m_41782_).toList();
            assertEquals(1, rare.size());
            ItemStack card = rare.get(0);
            CardRarity rarity = CardRarity.valueOf(card.m_41783_().m_128461_("CardRarity"));
            String plain = new ItemStack(card.getItem()).m_41786_().getString(), shown = card.m_41786_().toString();
            seen.add(rarity);
            // Every tier but GOLD is foil. Only RAINBOW stores the plain name as CardDisplayName.
            // Other tiers show a single tag with the tier colour as six uppercase hex digits: a
            // color of 0x00AAFF would give [#00AAFF] before the plain name. RAINBOW may instead
            // colour each character separately.
            assertEquals(rarity != CardRarity.GOLD, card.isFoil());
            assertEquals(rarity == CardRarity.RAINBOW ? plain : "", card.m_41783_().m_128461_("CardDisplayName"));
            assertTrue(shown.equals(String.format("[#%06X]", rarity.color) + plain)
                    || rarity == CardRarity.RAINBOW && shown.matches(RAINBOW + "{" + plain.length() + "}"), shown);
        }
        assertEquals(EnumSet.allOf(CardRarity.class), seen);
        // Each opened pack adds one event mentioning entity.player.levelup, so 300 packs give 300
        // events.
        assertEquals(300, level.events.stream().filter(event -> event.contains("entity.player.levelup")).count());
    }

    @Test
    void smallPoolCreativeAndFullInventory() {
        // Filling slots 1 to 35 leaves no room, so the dealt cards must drop into the level.
        for (int i = 1; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(item("minecraft:emerald"), 64));
        player.creative = true;
        // A pack built on only three vol1 cards, fewer than the five a normal pack deals.
        player.setItemInHand(HAND, new ItemStack(new PackItem(new Item.Properties(), CardData.VOL1_CARDS.subList(0, 3))));
        openPack();
        List<ItemStack> dropped = level.droppedItems.stream().map(drop -> drop.stack()).toList();
        // The pack deals all three cards and none of them is tagged, so a pool this small yields
        // no rarity card. In creative the pack stays in hand.
        assertEquals(Set.copyOf(items(CardData.VOL1_CARDS.subList(0, 3))), Set.copyOf(items(dropped.stream())));
        assertFalse(dropped.stream().anyMatch(ItemStack::m_41782_));
        assertEquals(1, player.m_21120_(HAND).getCount());
    }

    @Test
    void rarityItemFoilFalseWinsAndRainbowNeedsAName() {
        ItemStack card = new ItemStack(item("card/black_lotus"));
        String plain = card.m_41786_().toString();
        // An explicit Foil false must beat the rarity's foil. RAINBOW without a CardDisplayName
        // must leave the name plain.
        card.m_41784_().m_128379_("Foil", false);
        card.m_41784_().m_128359_("CardRarity", "RAINBOW");
        assertFalse(card.isFoil());
        assertEquals(plain, card.m_41786_().toString());
    }

    @Test
    void standFacesThePlayerWithItsShape() {
        // The shapes are indexed by facing.ordinal() - 2 (NORTH, SOUTH, WEST, EAST). Each is a
        // slab 0.125 thick against the side opposite the facing; for example, NORTH spans z 0.875
        // to 1.0.
        String[] shapes = {"0.0 0.0 0.875 to 1.0 1.0 1.0", "0.0 0.0 0.0 to 1.0 1.0 0.125", "0.875 0.0 0.0 to 1.0 1.0 1.0", "0.0 0.0 0.0 to 0.125 1.0 1.0"};
        for (Direction facing : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
            BlockPos pos = place("oak_display_stand", 10 + facing.ordinal(), facing.m_122424_());
            var state = level.getBlockState(pos);
            assertEquals(facing, state.m_61143_(DisplayStandBlock.FACING));
            assertEquals(shapes[facing.ordinal() - 2], state.m_60734_().m_5940_(state, level, pos, null).toString());
        }
    }

    @Test
    void standClickPicksTheQuadrant() {
        // facing, hit x y z, slot; facing SOUTH at x 0.2, y 0.8 is the code's own example
        double[][] cases = {{3, 0.2, 0.8, 0.1, 1}, {2, 0.2, 0.8, 0.9, 0}, {4, 0.9, 0.3, 0.2, 3}, {5, 0.1, 0.3, 0.2, 2}};
        // c[0] is the Direction ordinal of the stand's facing. At x 0.2, y 0.8 a SOUTH stand fills
        // slot 1 but a NORTH stand fills slot 0, so the columns swap with facing. Low hits at z
        // 0.2 fill slot 3 on WEST and slot 2 on EAST, so high hits give slots 0 and 1 and low hits
        // give 2 and 3.
        for (double[] c : cases) {
            BlockPos pos = place("birch_display_stand", 20 + (int) c[0], Direction.values()[(int) c[0]].m_122424_());
            hold("card/the_card", 1);
            click(pos, c[1], c[2], c[3]);
            assertEquals("1 mjsygo:card/the_card", slots(level, pos).get((int) c[4]), "facing " + Direction.values()[(int) c[0]]);
        }
    }

    @Test
    void standPutsTakesAndPasses() {
        BlockPos pos = place("oak_display_stand", 30, Direction.SOUTH);
        hold("card/the_card", 3);
        // Looking SOUTH gives a NORTH stand. The first click fills slot 0; the second finds that
        // slot full and passes, even with cards still held.
        assertEquals(List.of("CONSUME", "PASS"), List.of(click(pos, 0.2, 0.8, 0.9), click(pos, 0.2, 0.8, 0.9)));
        assertEquals(2, count("card/the_card"));
        // Read from CLIENT, so the slot change must have reached the client copy.
        assertEquals(List.of("1 mjsygo:card/the_card", "empty", "empty", "empty"), slots(CLIENT, pos));
        hold(null, 0);
        // An empty hand takes the card back. Clicking the now empty slot again with an empty hand
        // passes.
        assertEquals("CONSUME", click(pos, 0.2, 0.8, 0.9));
        assertEquals(1, count("card/the_card"));
        hold(null, 0);
        assertEquals("PASS", click(pos, 0.2, 0.8, 0.9));
        // The first two level events are the add and then the remove.
        assertTrue(level.events.get(0).contains("add_item") && level.events.get(1).contains("remove_item"));
        // In creative, clicking an empty slot leaves the held card's count at 1.
        player.creative = true;
        hold("card/black_lotus", 1);
        click(pos, 0.8, 0.2, 0.9);
        assertEquals(1, count("card/black_lotus"));
    }

    @Test
    void standRendersReloadsAndDrops() {
        // Looking NORTH gives a SOUTH-facing stand.
        BlockPos pos = place("acacia_display_stand", 50, Direction.NORTH);
        hold("card/the_card", 1);
        click(pos, 0.8, 0.8, 0.1);
        hold("pack/pack_vol1", 1);
        click(pos, 0.2, 0.2, 0.1);
        // Both stacks must still be in their slots after reloadBlockEntities.
        level.reloadBlockEntities();
        assertEquals(List.of("1 mjsygo:card/the_card", "empty", "empty", "1 mjsygo:pack/pack_vol1"), slots(level, pos));
        // Only filled slots are drawn: slot 0 centred at 0.75 0.75 and slot 3 at 0.25 0.25, both
        // at z 0.06 inside the slab and turned 180.
        assertEquals(List.of("1 mjsygo:card/the_card at 0.75 0.75 0.06 turned 180",
                "1 mjsygo:pack/pack_vol1 at 0.25 0.25 0.06 turned 180"), Minecraft.m_91087_().renderBlockEntity(pos));
        level.setBlock(pos, Level.AIR);
        // Breaking the stand drops both stacks at the block's position.
        assertEquals("[1 mjsygo:card/the_card at 50.0 64.0 0.0, 1 mjsygo:pack/pack_vol1 at 50.0 64.0 0.0]", level.droppedItems.toString());
    }

    @Test
    void vendingMachineSellsForEmeralds() {
        BlockPos pos = place("card_vending_machine", 0, Direction.NORTH);
        assertEquals("CONSUME", click(pos, 0.5, 0.5, 0.5));
        var machine = (CardVendingMachineBlockEntity) level.m_7702_(pos);
        // While this player is trading, a second player gets an empty container id, and the
        // machine keeps the first player as its trader.
        assertTrue(new ServerPlayer(level, new ServerGamePacketListenerImpl(CLIENT)).m_5893_(machine).isEmpty());
        assertSame(player, machine.m_7962_());
        MerchantMenu menu = (MerchantMenu) player.containerMenu, screen = (MerchantMenu) player.f_8906_.screen;
        String offers = "[8 minecraft:emerald -> 1 mjsygo:card/the_card, 16 minecraft:emerald -> 1 mjsygo:pack/pack_vol1, "
                + "16 minecraft:emerald -> 1 mjsygo:pack/pack_pote, 16 minecraft:emerald -> 1 mjsygo:pack/pack_all]";
        // The server menu and the client screen must show the same four offers: 8 emeralds for
        // the_card and 16 for each pack.
        assertEquals(List.of(offers, offers), List.of(menu.getOffers().toString(), screen.getOffers().toString()));
        assertEquals("Card Vending Machine", player.f_8906_.screenTitle.getString());
        hold("minecraft:emerald", 20);
        // With 20 emeralds, trade 0 costs 8 and leaves 12, which cannot pay the 16 of trade 1. The
        // result is 12 emeralds, 1 card and no pack.
        assertTrue(menu.trade(0));
        assertFalse(menu.trade(1));
        assertEquals(List.of(12, 1, 0), List.of(count("minecraft:emerald"), count("card/the_card"), count("pack/pack_vol1")));
    }

    /**
     * Parses a modifier whose loot_table_id condition is fixed to simple_dungeon, with the given
     * chance, and applies it to an empty loot list as if table were being rolled.
     */
    static ObjectArrayList<ItemStack> roll(int chance, String table) {
        return ChestLootModifier.CODEC.parse(JsonParser.parseString("{'conditions': [{'condition': 'forge:loot_table_id', "
                + "'loot_table_id': 'minecraft:chests/simple_dungeon'}], 'chance': " + chance + "}"))
                .apply(new ObjectArrayList<>(), new LootContext(table));
    }

    @Test
    void shippedChestLootChance() throws Exception {
        // Reads the private chance field of the modifier loaded from the shipped data.
        var chance = ChestLootModifier.class.getDeclaredField("chance");
        chance.setAccessible(true);
        assertEquals(0.05f, chance.get(LootModifierManager.load().get("mjsygo:chest_card")));
    }

    @Test
    void chestLootAddsARainbowBlackLotusToItsTable() {
        // At chance 1, simple_dungeon gains exactly one black lotus tagged RAINBOW, foil, with the
        // plain name stored. Another table gains nothing, and chance 0 adds nothing in 1000 rolls.
        ObjectArrayList<ItemStack> loot = roll(1, "minecraft:chests/simple_dungeon");
        String plain = new ItemStack(item("card/black_lotus")).m_41786_().getString();
        assertEquals("[1 mjsygo:card/black_lotus]", loot.toString());
        assertEquals("{CardRarity:\"RAINBOW\",Foil:1b,CardDisplayName:\"" + plain + "\"}", loot.get(0).m_41783_().toString());
        assertTrue(loot.get(0).isFoil());
        assertTrue(loot.get(0).m_41786_().toString().matches(RAINBOW + "{" + plain.length() + "}"));
        assertTrue(roll(1, "minecraft:chests/village/village_weaponsmith").isEmpty());
        for (int i = 0; i < 1000; i++) assertTrue(roll(0, "minecraft:chests/simple_dungeon").isEmpty());
    }
}
