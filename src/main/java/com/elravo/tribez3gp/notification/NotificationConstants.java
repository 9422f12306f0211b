/*
 * Maps notification names to the Android resource ids of their icons, as a read-only static table
 * built once when the class loads. Callers look up an icon by its exact key string, so spelling,
 * case, dots and underscores must match. A key that is not listed returns null. Two extra keys at
 * the end give the small and large icons.
 */
package com.elravo.tribez3gp.notification;

import com.elravo.tribez3gp.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NotificationConstants {
    /**
     * The double-brace block fills an anonymous HashMap subclass. The unmodifiable wrapper then
     * makes any put or remove on the public map throw UnsupportedOperationException. The initial
     * capacity 12 and load factor 1 are only sizing hints: the map grows as the many entries below
     * are added.
     */
    public static final Map<String, Integer> notificationIcons = Collections.unmodifiableMap(new HashMap<String, Integer>(12, 1) {{
        put("AirportRefresh", R.drawable.airport_refresh);
        put("AllContractsFinished", R.drawable.all_contracts_finished);
        put("AncientTemple.FinishGarbage", R.drawable.ancient_temple_finish_garbage);
        put("NewTerritory", R.drawable.new_territory);
        put("NewTradeChest", R.drawable.new_trade_chest);
        put("StoryArcFinished00", R.drawable.story_arc_finished_00);
        put("StoryArcFinished01", R.drawable.story_arc_finished_01);
        put("StoryArcFinished02", R.drawable.story_arc_finished_02);
        put("StoryArcFinished03", R.drawable.story_arc_finished_03);
        put("StoryArcFinished04", R.drawable.story_arc_finished_04);
        put("StoryArcFinished05", R.drawable.story_arc_finished_05);
        put("StoryArcFinished06", R.drawable.story_arc_finished_06);
        put("StoryArcFinished07", R.drawable.story_arc_finished_07);
        put("StoryArcFinished08", R.drawable.story_arc_finished_08);
        put("StoryArcFinished09", R.drawable.story_arc_finished_09);
        put("WeekendEvent_Flower.Start01", R.drawable.weekend_event_flower_start01);
        put("WeekendEvent_Flower.Start02", R.drawable.weekend_event_flower_start02);
        put("WeekendEvent_Flower.Start03", R.drawable.weekend_event_flower_start03);
        put("WeekendEvent_Flower.Start05", R.drawable.weekend_event_flower_start05);
        put("WeekendEvent_Flower.Start06", R.drawable.weekend_event_flower_start06);
        put("WeekendEvent_Flower.HurryUp01", R.drawable.weekend_event_flower_hurryup01);
        put("WeekendEvent_Flower.HurryUp02", R.drawable.weekend_event_flower_hurryup02);
        put("WeekendEvent_Flower.HurryUp03", R.drawable.weekend_event_flower_hurryup03);
        put("WeekendEvent_Flower.HurryUp05", R.drawable.weekend_event_flower_hurryup05);
        put("WeekendEvent_Flower.HurryUp06", R.drawable.weekend_event_flower_hurryup06);
        put("WeekendEvent_Flower.Easter_Basket", R.drawable.weekend_event_flower_easter_basket);
        put("TreasureHuntRefresh", R.drawable.treasure_hunt_refresh);
        put("TreasureHuntReward", R.drawable.treasure_hunt_reward);
        put("TruckParking", R.drawable.truck_parking);
        put("EventOven", R.drawable.event_oven);
        put("EventTrapPumpkin", R.drawable.event_trap_pumpkin);
        put("HomelessCitizen", R.drawable.homeless_citizen);
        put("GemsGeneratorIncome", R.drawable.gems_generator_income);
        put("EventChristmas_CollectIncome", R.drawable.eventchristmas_collectincome);
        put("EventChristmas_IncomeProduced", R.drawable.eventchristmas_incomeproduced);
        put("EventChristmas_Sale", R.drawable.eventchristmas_sale);
        put("CNY_Start", R.drawable.cny_start);
        put("CNY_HurryUp", R.drawable.cny_hurryup);
        put("CNY_Festival", R.drawable.cny_festival);
        put("ExcavationsEvent.FullEnergy", R.drawable.excavations_event_fullenergy);
        put("ExcavationsEvent.Start", R.drawable.excavations_event_start);
        // This key reuses the same drawable as "EventTrapPumpkin", so both notifications show one
        // icon.
        put("ExcavationsEvent.EventPumpkin", R.drawable.event_trap_pumpkin);
        put("DinoExcavationsEvent.Start", R.drawable.dino_excavations_event_start);

        put("Anniversary2019_Cake", R.drawable.anniversary2019_cake);
        // small and large icons
        put("small_icon", R.drawable.small_icon);
        put("large_icon", R.mipmap.ic_launcher_background);
    }});
}
