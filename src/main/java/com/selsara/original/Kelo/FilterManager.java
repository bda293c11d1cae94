/*
 * Supplies the filter catalogue through a lazily created singleton. Callers use
 * FilterManager.getInst() and then getLocalFilters(). BlendFragment fills its spinner from the
 * returned titles, and later uses the spinner position as an index into a freshly built list to
 * pick the filter. This index scheme only works if every call builds the same entries in the same
 * order. The class keeps no state besides mInstance, so the list depends only on the code in
 * getLocalFilters, never on earlier calls.
 */
package com.selsara.original.Kelo;

import com.selsara.original.Chood.FilterType;
import com.selsara.original.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance data; the singleton exists only to give callers one shared object to call
 * getLocalFilters on.
 */
public class FilterManager {
    /**
     * Builds a fresh list on every call, so callers can modify or reorder it without affecting
     * later calls. Every entry has degree 0.
     */
    public List<FilterItem> getLocalFilters() {
        // A new ArrayList is made here, which is what makes each returned list independent of the
        // others.
        List<FilterItem> localFilters = new ArrayList<FilterItem>();
        // Adding some filters
        localFilters.add(new FilterItem("1", FilterType.NORMAL, 0, R.raw.afterglow));
        // Titles run "1" to "46" in list order, so title n sits at index n-1. Inserting an entry
        // mid-list breaks that unless every later title is renumbered. Each title is paired with
        // its raw resource of the same name, except for entry "1".
        localFilters.add(new FilterItem("2", FilterType.ACV_afterglow, 0, R.raw.afterglow));
        localFilters.add(new FilterItem("3", FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        localFilters.add(new FilterItem("4", FilterType.ACV_ambers, 0, R.raw.ambers));
        localFilters.add(new FilterItem("5", FilterType.ACV_august_march, 0, R.raw.august_march));
        localFilters.add(new FilterItem("6", FilterType.ACV_aurora, 0, R.raw.aurora));
        localFilters.add(new FilterItem("7", FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        localFilters.add(new FilterItem("8", FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));
        localFilters.add(new FilterItem("9", FilterType.ACV_carousel, 0, R.raw.carousel));
        localFilters.add(new FilterItem("10", FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        localFilters.add(new FilterItem("11", FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        localFilters.add(new FilterItem("12", FilterType.ACV_digital_film, 0, R.raw.digital_film));
        localFilters.add(new FilterItem("13", FilterType.ACV_documentary, 0, R.raw.documentary));
        localFilters.add(new FilterItem("14", FilterType.ACV_electric, 0, R.raw.electric));
        localFilters.add(new FilterItem("15", FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        localFilters.add(new FilterItem("16", FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));
        localFilters.add(new FilterItem("17", FilterType.ACV_green_envy, 0, R.raw.green_envy));
        localFilters.add(new FilterItem("18", FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        localFilters.add(new FilterItem("19", FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        localFilters.add(new FilterItem("20", FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        localFilters.add(new FilterItem("21", FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        localFilters.add(new FilterItem("22", FilterType.ACV_light_parades, 0, R.raw.light_parades));
        localFilters.add(new FilterItem("23", FilterType.ACV_lullabye, 0, R.raw.lullabye));
        localFilters.add(new FilterItem("24", FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        localFilters.add(new FilterItem("25", FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        localFilters.add(new FilterItem("26", FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        localFilters.add(new FilterItem("27", FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        localFilters.add(new FilterItem("28", FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        localFilters.add(new FilterItem("29", FilterType.ACV_pistol, 0, R.raw.pistol));
        localFilters.add(new FilterItem("30", FilterType.ACV_ragdoll, 0, R.raw.ragdoll));
        localFilters.add(new FilterItem("31", FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        localFilters.add(new FilterItem("32", FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        localFilters.add(new FilterItem("33", FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        localFilters.add(new FilterItem("34", FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        localFilters.add(new FilterItem("35", FilterType.ACV_snow_white, 0, R.raw.snow_white));
        localFilters.add(new FilterItem("36", FilterType.ACV_sparks, 0, R.raw.sparks));
        localFilters.add(new FilterItem("37", FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        localFilters.add(new FilterItem("38", FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));
        localFilters.add(new FilterItem("39", FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        localFilters.add(new FilterItem("40", FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        localFilters.add(new FilterItem("41", FilterType.ACV_window_warmth, 0, R.raw.window_warmth));
        localFilters.add(new FilterItem("42", FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        localFilters.add(new FilterItem("43", FilterType.ACV_goldvase, 0, R.raw.goldvase));
        localFilters.add(new FilterItem("44", FilterType.ACV_lemonpell, 0, R.raw.lemonpell));
        localFilters.add(new FilterItem("45", FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        // This is the last entry; its title "46" sits at index 45. Appending a new filter after it
        // keeps every earlier index stable, so an existing Value still picks the same filter.
        localFilters.add(new FilterItem("46", FilterType.ACV_ivorybow, 0, R.raw.ivorybow));
        // The list returned has 46 entries: index 0 is NORMAL and indices 1 to 45 are ACV types.
        // So BlendFragment's spinner shows 46 titles, and Value ranges from 0 to 45.
        return localFilters;
    }

    /**
     * Creates the instance lazily on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance. Later calls return the same
     * object without locking.
     */
    public static FilterManager getInst() {
        if (null == mInstance) {
            synchronized (FilterManager.class) {
                if (null == mInstance) {
                    mInstance = new FilterManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stays null until the first getInst call, not set at class load.
     */
    private static FilterManager mInstance = null;

    /**
     * Private, so getInst is the only way to obtain an instance.
     */
    private FilterManager() {
    }
}
