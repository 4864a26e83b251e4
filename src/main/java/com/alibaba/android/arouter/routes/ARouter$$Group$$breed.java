/*
 * Fills a caller-supplied route table with the "breed" group's activity screens. Each put binds a
 * path key to a RouteMeta that holds the activity class, a lower-cased copy of the path, the group
 * name, an optional map from extra name to type code, and two ints that are identical on every
 * entry. List and summary screens pass null for the extras map. Detail screens pass a map filled
 * inside an initializer block, using one of four key sets: "id"+"type", "type"+"bean", "bean"
 * alone, or "isForResult"+"type"+"bean". The only state touched is the map argument: it is
 * written, never read or cleared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.breed.activity.BreedMainActivity;
import com.obderel.breed.activity.biological_safety.antibody_detection.AntibodyDetectionDetailActivity;
import com.obderel.breed.activity.biological_safety.antibody_detection.AntibodyDetectionListActivity;
import com.obderel.breed.activity.biological_safety.autopsy.AutopsyDetailActivity;
import com.obderel.breed.activity.biological_safety.autopsy.AutopsyListActivity;
import com.obderel.breed.activity.biological_safety.chicken_disinfection.ChickenDisinfectionDetailActivity;
import com.obderel.breed.activity.biological_safety.chicken_disinfection.ChickenDisinfectionListActivity;
import com.obderel.breed.activity.biological_safety.immune.ImmuneDetailActivity;
import com.obderel.breed.activity.biological_safety.immune.ImmuneListActivity;
import com.obderel.breed.activity.biological_safety.medication.MedicationDetailActivity;
import com.obderel.breed.activity.biological_safety.medication.MedicationListActivity;
import com.obderel.breed.activity.biological_safety.public_disinfection.PublicDisinfectionDetailActivity;
import com.obderel.breed.activity.biological_safety.public_disinfection.PublicDisinfectionListActivity;
import com.obderel.breed.activity.breeding_benefit.change_costs.ChangeCostsDetailActivity;
import com.obderel.breed.activity.breeding_benefit.change_costs.ChangeCostsListActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_manure_income.ChickenManureIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_manure_income.ChickenManureIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_sales_income.ChickenSalesIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_sales_income.ChickenSalesIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.fixed_costs.FixedCostsDetailActivity;
import com.obderel.breed.activity.breeding_benefit.fixed_costs.FixedCostsListActivity;
import com.obderel.breed.activity.breeding_benefit.other_income.OtherIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.other_income.OtherIncomeListActivity;
import com.obderel.breed.activity.crowd_management.del_group.DelGroupDetailActivity;
import com.obderel.breed.activity.crowd_management.del_group.DelGroupListActivity;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenDetailActivity;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenListActivity;
import com.obderel.breed.activity.crowd_management.turn_group.TurnGroupDetailActivity;
import com.obderel.breed.activity.crowd_management.turn_group.TurnGroupListActivity;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalDetailActivity;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalListActivity;
import com.obderel.breed.activity.feed_management.by_product.ByProductDetailActivity;
import com.obderel.breed.activity.feed_management.by_product.ByProductListActivity;
import com.obderel.breed.activity.feed_management.dailyweight.DailyWeightDetailActivity;
import com.obderel.breed.activity.feed_management.dailyweight.DailyWeightListActivity;
import com.obderel.breed.activity.feed_management.light.LightDetailActivity;
import com.obderel.breed.activity.feed_management.light.LightListActivity;
import com.obderel.breed.activity.feed_management.production_daily.ProductionDailyDetailActivity;
import com.obderel.breed.activity.feed_management.production_daily.ProductionDailyListActivity;
import com.obderel.breed.activity.feed_management.temperature.TemperatureDetailActivity;
import com.obderel.breed.activity.feed_management.temperature.TemperatureListActivity;
import com.obderel.breed.activity.feed_management.week_weight.WeekWeightDetailActivity;
import com.obderel.breed.activity.feed_management.week_weight.WeekWeightListActivity;
import com.obderel.breed.activity.file_management.material.MaterialDetailActivity;
import com.obderel.breed.activity.file_management.material.MaterialListActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierDetailActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierListActivity;
import com.obderel.breed.activity.statement_analysis.BatchWholeActivity;
import com.obderel.breed.activity.statement_analysis.IndexAnalysisActivity;
import com.obderel.breed.activity.statement_analysis.production_daily_report.ProductionDailyReportDetailActivity;
import com.obderel.breed.activity.statement_analysis.production_daily_report.ProductionDailyReportListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no fields, so one instance can fill any number of maps, and calling loadInto twice on the
 * same map leaves the same entries as calling it once.
 */
public class ARouter$$Group$$breed implements IRouteGroup {

    /**
     * Each route is written with Map.put, so an entry already under the same key is replaced, not
     * merged. All keys here are distinct, so the sequence of puts does not change the resulting
     * map. Entries for other groups already in the map are left untouched. A null atlas fails with
     * NullPointerException at the first put.
     */
    public void loadInto(Map<String, RouteMeta> atlas) {

        // First of the "type"+"bean" detail routes, where "type" gets code 8 and "bean" gets code
        // 9. The same pair appears on the DailyWeight, InChicken, ProductionDaily, TurnGroup and
        // WeekWeight detail routes.
        atlas.put("/breed/AbnormalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AbnormalDetailActivity.class, "/breed/abnormaldetailactivity", "breed", new HashMap<String, Integer>() {

            {

                // The extras map is an anonymous HashMap subclass whose initializer block runs
                // these puts during construction, so the map is already filled when
                // RouteMeta.build receives it. Because it is created inside an instance method,
                // each such map also holds a reference to this group object.
                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        // List routes pass null in the extras slot rather than an empty map, so this table
        // declares no extra names or codes for them. The same holds for BatchWhole, BreedMain,
        // IndexAnalysis and every ...ListActivity entry below.
        atlas.put("/breed/AbnormalListActivity", RouteMeta.build(RouteType.ACTIVITY, AbnormalListActivity.class, "/breed/abnormallistactivity", "breed", null, -1, -2147483648));

        // Start of the "id"+"type" key set, where both extras share code 8. It is the most common
        // detail pattern here: sixteen detail routes use it, against six for "type"+"bean", two
        // for the three-key set and one for "bean" alone.
        atlas.put("/breed/AntibodyDetectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AntibodyDetectionDetailActivity.class, "/breed/antibodydetectiondetailactivity", "breed", new HashMap<String, Integer>() {

            {

                // HashMap keeps no insertion order, so putting "id" before "type" has no effect. A
                // second put with an existing key would silently overwrite the first code.
                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/AntibodyDetectionListActivity", RouteMeta.build(RouteType.ACTIVITY, AntibodyDetectionListActivity.class, "/breed/antibodydetectionlistactivity", "breed", null, -1, -2147483648));

        // Autopsy detail repeats the Antibody detail map exactly. Keeping these maps identical is
        // what lets callers open any "id"+"type" detail route with the same two extras.
        atlas.put("/breed/AutopsyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AutopsyDetailActivity.class, "/breed/autopsydetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/AutopsyListActivity", RouteMeta.build(RouteType.ACTIVITY, AutopsyListActivity.class, "/breed/autopsylistactivity", "breed", null, -1, -2147483648));

        // Entries run in alphabetical order of key, with each Detail route just before its List
        // route. This is why BatchWhole sits between Autopsy and BreedMain. The order is only for
        // reading; the map comes out the same in any sequence.
        atlas.put("/breed/BatchWholeActivity", RouteMeta.build(RouteType.ACTIVITY, BatchWholeActivity.class, "/breed/batchwholeactivity", "breed", null, -1, -2147483648));

        // Key and stored path differ only in case: "/breed/BreedMainActivity" against
        // "/breed/breedmainactivity". A get on this map with the lower-case form misses, because
        // String keys compare by exact characters.
        atlas.put("/breed/BreedMainActivity", RouteMeta.build(RouteType.ACTIVITY, BreedMainActivity.class, "/breed/breedmainactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/ByProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ByProductDetailActivity.class, "/breed/byproductdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ByProductListActivity", RouteMeta.build(RouteType.ACTIVITY, ByProductListActivity.class, "/breed/byproductlistactivity", "breed", null, -1, -2147483648));

        // Worked example of one entry: build receives RouteType.ACTIVITY,
        // ChangeCostsDetailActivity.class, "/breed/changecostsdetailactivity", "breed", the map
        // {id=8, type=8}, -1 and -2147483648. The result is then stored under
        // "/breed/ChangeCostsDetailActivity".
        atlas.put("/breed/ChangeCostsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCostsDetailActivity.class, "/breed/changecostsdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ChangeCostsListActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCostsListActivity.class, "/breed/changecostslistactivity", "breed", null, -1, -2147483648));

        // Every entry's group argument is the literal "breed", matching the first segment of its
        // key and path. A route added here under a different first segment would still be filed in
        // this group's table.
        atlas.put("/breed/ChickenDisinfectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenDisinfectionDetailActivity.class, "/breed/chickendisinfectiondetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        // The last two arguments, -1 and -2147483648 (Integer.MIN_VALUE), are the same on every
        // route in this method. A route meant to differ in either value needs its own numbers
        // here.
        atlas.put("/breed/ChickenDisinfectionListActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenDisinfectionListActivity.class, "/breed/chickendisinfectionlistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/ChickenManureIncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenManureIncomeDetailActivity.class, "/breed/chickenmanureincomedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ChickenManureIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenManureIncomeListActivity.class, "/breed/chickenmanureincomelistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/ChickenSalesIncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenSalesIncomeDetailActivity.class, "/breed/chickensalesincomedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ChickenSalesIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenSalesIncomeListActivity.class, "/breed/chickensalesincomelistactivity", "breed", null, -1, -2147483648));

        // DailyWeight detail uses the "type"+"bean" pair, not "id"+"type". A caller that passes
        // only an "id" extra therefore has no declared type code for it on this route.
        atlas.put("/breed/DailyWeightDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DailyWeightDetailActivity.class, "/breed/dailyweightdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/DailyWeightListActivity", RouteMeta.build(RouteType.ACTIVITY, DailyWeightListActivity.class, "/breed/dailyweightlistactivity", "breed", null, -1, -2147483648));

        // DelGroup detail takes "id"+"type", while its neighbour TurnGroup detail takes
        // "type"+"bean". Routes from the same folder of screens can therefore differ in key set,
        // and each map must be checked on its own.
        atlas.put("/breed/DelGroupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DelGroupDetailActivity.class, "/breed/delgroupdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/DelGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, DelGroupListActivity.class, "/breed/delgrouplistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/EggsIncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EggsIncomeDetailActivity.class, "/breed/eggsincomedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/EggsIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, EggsIncomeListActivity.class, "/breed/eggsincomelistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/FixedCostsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FixedCostsDetailActivity.class, "/breed/fixedcostsdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/FixedCostsListActivity", RouteMeta.build(RouteType.ACTIVITY, FixedCostsListActivity.class, "/breed/fixedcostslistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/ImmuneDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ImmuneDetailActivity.class, "/breed/immunedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ImmuneListActivity", RouteMeta.build(RouteType.ACTIVITY, ImmuneListActivity.class, "/breed/immunelistactivity", "breed", null, -1, -2147483648));

        // InChicken detail is another "type"+"bean" route. Its key sorts just before IndexAnalysis
        // because capital 'C' comes before lower-case 'd' in character order.
        atlas.put("/breed/InChickenDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InChickenDetailActivity.class, "/breed/inchickendetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/InChickenListActivity", RouteMeta.build(RouteType.ACTIVITY, InChickenListActivity.class, "/breed/inchickenlistactivity", "breed", null, -1, -2147483648));

        // IndexAnalysis, like BatchWhole and BreedMain, is not a List route yet still passes null,
        // so it declares no extras.
        atlas.put("/breed/IndexAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, IndexAnalysisActivity.class, "/breed/indexanalysisactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/LightDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LightDetailActivity.class, "/breed/lightdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/LightListActivity", RouteMeta.build(RouteType.ACTIVITY, LightListActivity.class, "/breed/lightlistactivity", "breed", null, -1, -2147483648));

        // Material detail adds "isForResult" with code 0 to the "type"+"bean" pair. This gives the
        // only routes with three declared extras, each with a different code. Supplier detail
        // repeats this map.
        atlas.put("/breed/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity.class, "/breed/materialdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                // Code 0 differs from the 8 used for "type" and the 9 used for "bean", so
                // "isForResult" is declared with a type code of its own.
                this.put("isForResult", 0);

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/MaterialListActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialListActivity.class, "/breed/materiallistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/MedicationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MedicationDetailActivity.class, "/breed/medicationdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/MedicationListActivity", RouteMeta.build(RouteType.ACTIVITY, MedicationListActivity.class, "/breed/medicationlistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/OtherIncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OtherIncomeDetailActivity.class, "/breed/otherincomedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/OtherIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, OtherIncomeListActivity.class, "/breed/otherincomelistactivity", "breed", null, -1, -2147483648));

        // ProductionDaily detail declares "type"+"bean". The report detail route two entries down
        // shares the name prefix but not this key set.
        atlas.put("/breed/ProductionDailyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductionDailyDetailActivity.class, "/breed/productiondailydetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ProductionDailyListActivity", RouteMeta.build(RouteType.ACTIVITY, ProductionDailyListActivity.class, "/breed/productiondailylistactivity", "breed", null, -1, -2147483648));

        // ProductionDailyReport detail declares only "bean" with code 9, so it is the one detail
        // route with no "type" extra.
        atlas.put("/breed/ProductionDailyReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductionDailyReportDetailActivity.class, "/breed/productiondailyreportdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                // Even a one-entry map is built with the anonymous-subclass form, so every
                // non-null extras map here is a new HashMap subclass instance.
                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/ProductionDailyReportListActivity", RouteMeta.build(RouteType.ACTIVITY, ProductionDailyReportListActivity.class, "/breed/productiondailyreportlistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/PublicDisinfectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PublicDisinfectionDetailActivity.class, "/breed/publicdisinfectiondetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/PublicDisinfectionListActivity", RouteMeta.build(RouteType.ACTIVITY, PublicDisinfectionListActivity.class, "/breed/publicdisinfectionlistactivity", "breed", null, -1, -2147483648));

        // Supplier detail mirrors Material detail exactly: "isForResult" 0, "type" 8, "bean" 9. A
        // change to one of these two maps probably needs the same change in the other.
        atlas.put("/breed/SupplierDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SupplierDetailActivity.class, "/breed/supplierdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("isForResult", 0);

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/SupplierListActivity", RouteMeta.build(RouteType.ACTIVITY, SupplierListActivity.class, "/breed/supplierlistactivity", "breed", null, -1, -2147483648));

        atlas.put("/breed/TemperatureDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TemperatureDetailActivity.class, "/breed/temperaturedetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("id", 8);

                this.put("type", 8);

            }

        }, -1, -2147483648));

        atlas.put("/breed/TemperatureListActivity", RouteMeta.build(RouteType.ACTIVITY, TemperatureListActivity.class, "/breed/temperaturelistactivity", "breed", null, -1, -2147483648));

        // TurnGroup detail uses "type"+"bean", unlike DelGroup detail's "id"+"type". The extras a
        // caller passes must therefore follow each route's own map.
        atlas.put("/breed/TurnGroupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TurnGroupDetailActivity.class, "/breed/turngroupdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        atlas.put("/breed/TurnGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, TurnGroupListActivity.class, "/breed/turngrouplistactivity", "breed", null, -1, -2147483648));

        // WeekWeight detail is the last "type"+"bean" route. It declares the same two codes, 8 and
        // 9, as DailyWeight detail.
        atlas.put("/breed/WeekWeightDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WeekWeightDetailActivity.class, "/breed/weekweightdetailactivity", "breed", new HashMap<String, Integer>() {

            {

                this.put("type", 8);

                this.put("bean", 9);

            }

        }, -1, -2147483648));

        // Last put: once it returns, the map holds every "/breed/..." route from this method
        // alongside whatever entries the caller had already placed there.
        atlas.put("/breed/WeekWeightListActivity", RouteMeta.build(RouteType.ACTIVITY, WeekWeightListActivity.class, "/breed/weekweightlistactivity", "breed", null, -1, -2147483648));

    }

}
