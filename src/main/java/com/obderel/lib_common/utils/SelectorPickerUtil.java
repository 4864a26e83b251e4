/*
 * Builds one-, two- and three-level option pickers with the com.bigkoo pickerview library and
 * reports the chosen indices to a listener the caller passes in. All four pickers share the same
 * title, colours and text style. Items are DataBean objects whose name is the shown text, except
 * in SelectorPickerStringOne, which takes plain strings. Before the two- and three-level pickers
 * are built, initItemList2 and initItemList3 pad empty sub-lists in place with blank DataBean
 * entries, so no level is left without a row. Callers get back only positions and map them onto
 * their own lists.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.obderel.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class SelectorPickerUtil {

    /**
     * 地区选择(只能有一级)
     *
     * @param context
     * @param provinceItem
     */
    public static void SelectorPickerOne(Context context, String title, List<DataBean> provinceItem, final OnSelectorPickerOneListener oneListener) {

        // The builder settings below are the same in all four pickers: initial selection 0, green
        // divider and submit colour, white background and outside area, restored item position,
        // and a label on every item.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes provinceItem directly; option2 and options3 are ignored because
                // this picker has one column.
                oneListener.onOptionsSelectOne(options1, v);
            }
        })
                .setTitleText(title)
                .setContentTextSize(18)
                .setDividerColor(context.getResources().getColor(R.color.green))
                .setSelectOptions(0, 0)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleColor(context.getResources().getColor(R.color.black_34))
                .setCancelColor(context.getResources().getColor(R.color.gray_91))
                .setSubmitColor(context.getResources().getColor(R.color.green))
                .setTextColorCenter(context.getResources().getColor(R.color.black_34))
                .isRestoreItem(true)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(context.getResources().getColor(R.color.white))
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // The change listener is empty, so selection changes in progress are not passed to the
            // caller.
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        })
                .build();

        // Each DataBean's getPickerViewText supplies its row text, so only the name field is
        // visible.
        pvOptions.setPicker(provinceItem);//一级选择器
        pvOptions.show();
    }


    /**
     * 地区选择(只能有一级)
     *
     * @param context
     * @param provinceItem
     */
    public static void SelectorPickerStringOne(Context context, String title, List<String> provinceItem, final OnSelectorPickerOneListener oneListener) {

        // Same picker as SelectorPickerOne but fed plain strings, so the index the listener gets
        // points into that string list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                oneListener.onOptionsSelectOne(options1, v);
            }
        })
                .setTitleText(title)
                .setContentTextSize(18)
                .setDividerColor(context.getResources().getColor(R.color.green))
                .setSelectOptions(0, 0)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleColor(context.getResources().getColor(R.color.black_34))
                .setCancelColor(context.getResources().getColor(R.color.gray_91))
                .setSubmitColor(context.getResources().getColor(R.color.green))
                .setTextColorCenter(context.getResources().getColor(R.color.black_34))
                .isRestoreItem(true)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(context.getResources().getColor(R.color.white))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();

        pvOptions.setPicker(provinceItem);//一级选择器
        pvOptions.show();
    }

    /**
     * Shared by both one-level pickers; it gets the selected index and the view passed on by the
     * picker library.
     */
    public interface  OnSelectorPickerOneListener{
        void onOptionsSelectOne(int options1, View v);
    }


    /**
     * 地区选择(可以有二级)
     *
     * @param context
     * @param provinceItem
     * @param cityItem
     */
    public static void SelectorPickerTwo(Context context, String title, List<DataBean> provinceItem, List<List<DataBean>> cityItem, final OnSelectorPickerTwoListener twoListener) {

        // Pads empty second-level lists before setPicker. The return value is unused because the
        // lists are changed in place, so the caller's lists keep the blank entries afterwards.
        initItemList2(cityItem);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A first-level entry that had no children reports option2 as 0, which points at
                // the blank placeholder whose id and name are empty strings.
                twoListener.onOptionsSelectTwo(options1, option2, v);
            }
        })
                .setTitleText(title)
                .setContentTextSize(18)
                .setDividerColor(context.getResources().getColor(R.color.green))
                .setSelectOptions(0, 0)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleColor(context.getResources().getColor(R.color.black_34))
                .setCancelColor(context.getResources().getColor(R.color.gray_91))
                .setSubmitColor(context.getResources().getColor(R.color.green))
                .setTextColorCenter(context.getResources().getColor(R.color.black_34))
                .isRestoreItem(true)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(context.getResources().getColor(R.color.white))
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        })
                .build();

        // The library pairs the lists by position: cityItem.get(i) holds the second-level rows for
        // provinceItem entry i, so both need matching order and size.
        pvOptions.setPicker(provinceItem, cityItem);//二级选择器
        pvOptions.show();
    }

    public interface  OnSelectorPickerTwoListener{
        void onOptionsSelectTwo(int options1, int option2,  View v);
    }




    /**
     * 地区选择(可以有三级)
     *
     * @param context
     * @param provinceItem
     * @param cityItem
     * @param districtItem
     */
    public static void SelectorPickerThree(Context context, String title, List<DataBean> provinceItem, List<List<DataBean>> cityItem, List<List<List<DataBean>>> districtItem, final OnSelectorPickerThreeListener threeListener) {

        // Both padding passes run before building and keep the levels in step: a first-level entry
        // with no children gets one blank second-level entry here and one blank third-level list
        // next.
        initItemList2(cityItem);
        initItemList3(districtItem);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // All three indices are forwarded, and either of the lower two may point at a
                // placeholder.
                threeListener.onOptionsSelectThree(options1, option2, options3, v);
            }
        })
                .setTitleText(title)
                .setContentTextSize(18)
                .setDividerColor(context.getResources().getColor(R.color.green))
                .setSelectOptions(0, 0)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleColor(context.getResources().getColor(R.color.black_34))
                .setCancelColor(context.getResources().getColor(R.color.gray_91))
                .setSubmitColor(context.getResources().getColor(R.color.green))
                .setTextColorCenter(context.getResources().getColor(R.color.black_34))
                .isRestoreItem(true)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(context.getResources().getColor(R.color.white))
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        })
                .build();

        // districtItem.get(i).get(j) holds the third-level rows for second-level entry j of
        // first-level entry i.
        pvOptions.setPicker(provinceItem, cityItem, districtItem);//三级选择器
        pvOptions.show();
    }

    public interface  OnSelectorPickerThreeListener{
        void onOptionsSelectThree(int options1, int option2, int options3, View v);
    }


    /**
     * Changes each inner list in place and returns the same outer list; the outer list and every
     * inner list must be non-null.
     */
    private static List<List<DataBean>> initItemList2(List<List<DataBean>> cityItem) {
        //避免二级为空出现问题
        for (List<DataBean> item : cityItem) {
            // Only empty lists are touched, so a second call on the same data adds no second
            // placeholder.
            if (item.size() == 0) {
                // The placeholder has empty id, name and tag and a null bean, so it shows as an
                // empty row.
                DataBean item1 = new DataBean();
                item1.setId("");
                item1.setName("");
                item1.setTag("");
                item.add(item1);
            }
        }
        return cityItem;
    }

    /**
     * Walks the third level per first-level entry. Non-empty groups get a blank in each empty
     * list, and an empty group gets one new list holding a single blank.
     */
    private static List<List<List<DataBean>>> initItemList3(List<List<List<DataBean>>> districtItem) {
        //避免三级为空出现问题
        for (List<List<DataBean>> infdoLists : districtItem) {
            if (infdoLists.size() > 0) {
                for (List<DataBean> option3Item : infdoLists) {
                    if (option3Item.size() == 0) {
                        DataBean item = new DataBean();
                        item.setId("");
                        item.setName("");
                        item.setTag("");
                        option3Item.add(item);
                    }
                }
            } else {
                // One list with one blank matches the single blank second-level entry that
                // initItemList2 gives an entry with no children.
                List<DataBean> test = new ArrayList<>();
                DataBean item = new DataBean();
                item.setId("");
                item.setName("");
                item.setTag("");
                test.add(item);
                infdoLists.add(test);
            }
        }
        // As with initItemList2, the returned list is the argument itself, and callers ignore it.
        return districtItem;
    }


    /**
     * Item type for the DataBean pickers: id and tag travel with the row for the caller, bean can
     * hold any source object to read back after selection, and name is what the picker displays.
     */
    public static class DataBean implements IPickerViewData {
        private String id;
        private String name;
        private String tag;//tag
        private Object bean;//bean对象

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Object getBean() {
            return bean;
        }

        public void setBean(Object bean) {
            this.bean = bean;
        }

        /**
         * The picker library calls this for each row's text, so name alone decides what a row
         * shows, and a placeholder shows an empty string.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
