/*
 * Registers every card as an item and keeps a list of the registry handles for each card set.
 * Three private name arrays hold registry paths grouped by prefix ("card/all/", "card/vol1/",
 * "card/pote/"), and each is paired with a public list. register() walks each array, registers one
 * RarityItem per path through ModItems.ITEMS, and appends the returned handle to the paired list.
 * The lists start empty and only register() fills them, so code that reads them before it has run
 * sees empty lists.
 */
package com.ralnorex.mjsygo.card;

import com.ralnorex.mjsygo.item.ModItems;
import com.ralnorex.mjsygo.item.RarityItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class CardData {
    /**
     * Handles for the ALL_NAMES paths, appended by register() in array order, so ALL_CARDS.get(i)
     * belongs to ALL_NAMES[i].
     */
    public static final List<RegistryObject<Item>> ALL_CARDS = new ArrayList<>();
    /**
     * The full path, prefix included, is the registry name. A card title can appear in more than
     * one set without clashing because the prefix differs: "card/all/gaia_the_fierce_knight" and
     * "card/vol1/gaia_the_fierce_knight" are two separate items.
     */
    private static final String[] ALL_NAMES = {
            "card/all/albion_the_sanctifire_dragon","card/all/apollousa_bow_of_the_goddess","card/all/ash_blossom_joyous_spring",
    "card/all/baronne_de_fleur","card/all/blue_eyes_ultimate_dragon","card/all/blue_eyes_white_dragon","card/all/change_of_heart",
    "card/all/cyber_dragon","card/all/dark_magician_girl","card/all/divine_arsenal_aa_zeus_sky_thunder","card/all/dogmatika_ecclesia_the_virtuous",
    "card/all/enemy_controller","card/all/exodia_the_forbidden_one","card/all/foolish_burial","card/all/gaia_the_dragon_champion",
    "card/all/gaia_the_fierce_knight","card/all/gunkan_suship_shari","card/all/harpies_feather_duster","card/all/holactie_the_creator_of_light",
    "card/all/incredible_ecclesia_the_virtuous","card/all/infinite_impermanence","card/all/king_of_the_skull_servants","card/all/left_arm_of_the_forbidden_one",
    "card/all/left_leg_of_the_forbidden_one","card/all/magical_hats","card/all/magic_cylinder","card/all/man_eating_black_shark","card/all/maxx_c",
    "card/all/millennium_shield","card/all/mirrorjade_the_iceblade_dragon","card/all/mirror_force","card/all/monster_reborn","card/all/mystical_elf",
    "card/all/mystical_sand","card/all/obelisk_the_tormentor","card/all/polymerization","card/all/pot_of_avarice","card/all/pot_of_greed",
    "card/all/promethean_princess_bestower_of_flames","card/all/raigeki","card/all/red_eyes_black_dragon","card/all/red_dragon_archfiend",
    "card/all/red_eyes_dark_dragoon","card/all/right_arm_of_the_forbidden_one","card/all/right_leg_of_the_forbidden_one","card/all/skull_invitation",
    "card/all/skull_servant","card/all/sky_striker_ace_raye","card/all/sky_striker_ace_roze","card/all/slifer_the_sky_dragon","card/all/solemn_judgment",
    "card/all/sp_little_knight","card/all/stardust_dragon","card/all/super_starslayer_ty_phon_sky_crisis","card/all/swords_of_revealing_light",
    "card/all/the_winged_dragon_of_ra","card/all/time_wizard","card/all/underworld_goddess_of_the_closed_world","card/all/white_hole",
    "card/all/aileron","card/all/arias_the_labrynth_butler","card/all/combined_maneuver_engage_zero","card/all/kashtira_arise_heart","card/all/kashtira_fenrir",
    "card/all/lady_labrynth_of_the_silver_castle","card/all/lovely_labrynth_of_the_silver_castle","card/all/pillar_of_the_future_cyanos",
    "card/all/prototype_sky_striker_ace_amatsu","card/all/red_arrows","card/all/sage_of_benevolence_ciela","card/all/sage_of_strength_akash",
    "card/all/sage_of_wisdom_himmel","card/all/sky_striker_ace_azalea","card/all/sky_striker_ace_azalea_temperance","card/all/sky_striker_ace_camellia",
    "card/all/sky_striker_ace_hayate","card/all/sky_striker_ace_kagari","card/all/sky_striker_ace_kaina","card/all/sky_striker_ace_shizuku",
    "card/all/sky_striker_ace_zeke","card/all/sky_striker_ace_zero","card/all/sky_striker_airspace_area_zero","card/all/sky_striker_maneuver_afterburners",
    "card/all/sky_striker_maneuver_jamming_waves","card/all/sky_striker_maneuver_scissors_cross","card/all/sky_striker_maneuver_vector_blast",
    "card/all/sky_striker_mecharmory_hercules_base","card/all/sky_striker_mecha_adil_saber","card/all/sky_striker_mecha_eagle_booster",
    "card/all/sky_striker_mecha_hornet_drones","card/all/sky_striker_mecha_modules_multirole","card/all/sky_striker_mecha_shark_cannon",
    "card/all/sky_striker_mecha_widow_anchor","card/all/sky_striker_mobilize_engage","card/all/sky_striker_mobilize_linkage","card/all/sky_striker_special_maneuver_lemnisgate",
    "card/all/surgical_striker_hamp","card/all/surgical_striker_spectra"
    };
    /**
     * Handles for the VOL1_NAMES paths, filled by register() in the same order as the array.
     */
    public static final List<RegistryObject<Item>> VOL1_CARDS = new ArrayList<>();
    /**
     * Registry paths for the vol1 set. Every path carries the "card/vol1/" prefix, which keeps
     * these names apart from same-titled cards in the other arrays.
     */
    private static final String[] VOL1_NAMES = {
        "card/vol1/archfiend_marmot_of_nefariousness","card/vol1/archfiend_mirror","card/vol1/beast_fangs","card/vol1/book_of_secret_arts","card/vol1/candle_of_fate",
        "card/vol1/curtain_of_the_dark_ones","card/vol1/dark_gray","card/vol1/dark_hole","card/vol1/dark_magician","card/vol1/eyearmor",
        "card/vol1/fiends_hand","card/vol1/fire_reaper","card/vol1/firegrass","card/vol1/fissure","card/vol1/gaia_the_fierce_knight",
        "card/vol1/haniwa","card/vol1/hitodenchak","card/vol1/hitotsu_me_giant","card/vol1/hourglass_of_life","card/vol1/kagemusha_of_the_blue_flame",
        "card/vol1/kurama","card/vol1/lala_li_oon","card/vol1/legendary_sword","card/vol1/mammoth_graveyard","card/vol1/meotoko","card/vol1/nemuriko",
        "card/vol1/petit_angel","card/vol1/petit_dragon","card/vol1/power_of_kaishin","card/vol1/red_medicine","card/vol1/sectarian_of_secrets",
        "card/vol1/silver_fang","card/vol1/sparks","card/vol1/the_furious_sea_king","card/vol1/the_trdek","card/vol1/thunder_kid",
        "card/vol1/tomozaurus","card/vol1/trap_hole","card/vol1/violet_crystal","card/vol1/winged_cleaver"
    };

    /**
     * Handles for the POTE_NAMES paths, filled by register() in the same order as the array.
     */
    public static final List<RegistryObject<Item>> POTE_CARDS = new ArrayList<>();
    /**
     * Registry paths for the pote set. Close titles still count as distinct entries, so
     * "card/pote/gunkan_suship_shari_red" is a different item from "card/all/gunkan_suship_shari".
     */
    private static final String[] POTE_NAMES = {
        "card/pote/elemental_hero_spirit_of_neos","card/pote/cross_keeper","card/pote/spright_blue","card/pote/spright_jet","card/pote/spright_pixies",
        "card/pote/spright_red","card/pote/spright_carrot","card/pote/therion_empress_alasia","card/pote/therion_irregular","card/pote/icejade_creation_aegirocassis",
        "card/pote/albaz_the_ashen","card/pote/tearlaments_merrli","card/pote/tearlaments_havnis","card/pote/tearlaments_scheiren","card/pote/tearlaments_reinoheart",
        "card/pote/vernusylph_of_the_flourishing_hills","card/pote/vernusylph_of_the_awakening_forests","card/pote/vernusylph_of_the_flowering_fields",
        "card/pote/vernusylph_of_the_thawing_mountains","card/pote/gem_knight_quartz","card/pote/brilliant_rose","card/pote/melffy_wally","card/pote/melffy_pinny",
        "card/pote/scar_of_the_vendread","card/pote/exosister_martha","card/pote/gunkan_suship_shari_red","card/pote/rikka_princess",
        "card/pote/mathmech_circular","card/pote/krawler_soma","card/pote/mokey_mokey_adrift","card/pote/kurikara_divincarnate",
        "card/pote/aussa_the_earth_channeler","card/pote/grandtusk_dragon","card/pote/eka_the_flame_buddy","card/pote/propa_gandake",
        "card/pote/cartorhyn_the_hidden_gem_of_the_seafront","card/pote/emperor_tanukis_critter_count","card/pote/nightmell_the_dark_bonder",
        "card/pote/hydralander_orbit","card/pote/vendread_scavenger","card/pote/elemental_hero_shining_neos_wingman",
        "card/pote/tearlaments_kitkallos","card/pote/tearlaments_kaleido_heart","card/pote/gem_knight_lady_rose_diamond","card/pote/merry_melffys",
        "card/pote/punk_jam_dragon_drive","card/pote/gigantic_spright","card/pote/ashura_king","card/pote/spright_elf","card/pote/scareclaw_light_heart",
        "card/pote/en_engage_neo_space","card/pote/instant_contact","card/pote/en_wave","card/pote/over_fusion","card/pote/spright_starter",
        "card/pote/spright_gamma_burst","card/pote/spright_smashers","card/pote/branded_in_central_dogmatika","card/pote/scareclaw_straddle",
        "card/pote/primeval_planet_perlereino","card/pote/vernusylph_corolla","card/pote/scatter_fusion","card/pote/melffy_staring_contest",
        "card/pote/ravenous_vendread","card/pote/punk_jam_extreme_session","card/pote/rikka_konkon","card/pote/ultimate_slayer",
        "card/pote/digit_jamming","card/pote/favorite_contact","card/pote/branded_expulsion","card/pote/tearlaments_metanoise",
        "card/pote/tearlaments_sulliek","card/pote/tearlaments_cryme","card/pote/vernusylph_and_the_changing_season",
        "card/pote/vernusylph_and_the_flower_buds","card/pote/exosister_returnia","card/pote/amaze_attraction_thrill_train",
        "card/pote/terrors_of_the_overroot","card/pote/draco_utopian_aura","card/pote/double_dust_tornado_twins"
    };

    /**
     * Registers the three sets in the order vol1, pote, then all. The lists are independent, so
     * this order changes only the sequence of registration, not which list a handle lands in.
     */
    public static void register() {
        // Each name is paired with its list at the moment it is registered, and nothing else
        // writes to these lists.
        for (String name : VOL1_NAMES) {
            // register is given a supplier instead of a finished item, so each name gets its own
            // lambda that builds a fresh RarityItem whenever it is called. All three loops pass
            // the same properties, m_41487_(64).
            RegistryObject<Item> card = ModItems.ITEMS.register(name, () -> new RarityItem(new Item.Properties().m_41487_(64)));
            VOL1_CARDS.add(card);
        }
        // Same pattern as the vol1 loop, but the handles go to POTE_CARDS.
        for (String name : POTE_NAMES) {
            RegistryObject<Item> card = ModItems.ITEMS.register(name, () -> new RarityItem(new Item.Properties().m_41487_(64)));
            POTE_CARDS.add(card);
        }
        // Same pattern again, with the handles going to ALL_CARDS.
        for (String name : ALL_NAMES) {
            RegistryObject<Item> card = ModItems.ITEMS.register(name, () -> new RarityItem(new Item.Properties().m_41487_(64)));
            ALL_CARDS.add(card);
        }
    }
}
