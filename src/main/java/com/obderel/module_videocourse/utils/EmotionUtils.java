/*
 * Maps bracketed emoji tags to drawable resource ids. The map is filled once, in the static block,
 * when the class loads. getImgByName returns 0 both for any category other than
 * EMOTION_CLASSIC_TYPE and for any tag not in the map, so callers can treat 0 as meaning no
 * picture. Keys are compared exactly, square brackets included.
 */
package com.obderel.module_videocourse.utils;

import com.obderel.module_videocourse.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The emoji pictures by their tag ("[名]"), as the pages FaceView1-4 offer them.
 */
public class EmotionUtils {
    /**
     * The only category getImgByName accepts.
     */
    public static final int EMOTION_CLASSIC_TYPE = 0x0001;

    /**
     * Written only in the static block below; after class loading it is only read.
     */
    private static final Map<String, Integer> EMOTION_MAP = new HashMap<>();

    static {
        EMOTION_MAP.put("[不好]", R.drawable.d_buhao);
        EMOTION_MAP.put("[欢迎]", R.drawable.d_huanyin);
        EMOTION_MAP.put("[好好]", R.drawable.d_hao);
        EMOTION_MAP.put("[肌肉]", R.drawable.d_jirou);
        EMOTION_MAP.put("[就你]", R.drawable.d_jiuni);
        EMOTION_MAP.put("[拳头]", R.drawable.d_quan);
        EMOTION_MAP.put("[楼上]", R.drawable.d_shang);
        EMOTION_MAP.put("[握拳]", R.drawable.d_woquan);
        EMOTION_MAP.put("[楼下]", R.drawable.d_xia);
        EMOTION_MAP.put("[yesyes]", R.drawable.d_yes);
        EMOTION_MAP.put("[呵呵]", R.drawable.d_hehe);
        EMOTION_MAP.put("[嘻嘻]", R.drawable.d_xixi);
        EMOTION_MAP.put("[哈哈]", R.drawable.d_haha);
        EMOTION_MAP.put("[爱你]", R.drawable.d_aini);
        EMOTION_MAP.put("[挖鼻屎]", R.drawable.d_wabishi);
        EMOTION_MAP.put("[吃惊]", R.drawable.d_chijing);
        EMOTION_MAP.put("[晕]", R.drawable.d_yun);
        EMOTION_MAP.put("[泪]", R.drawable.d_lei);
        EMOTION_MAP.put("[馋嘴]", R.drawable.d_chanzui);
        EMOTION_MAP.put("[哼]", R.drawable.d_heng);
        EMOTION_MAP.put("[可爱]", R.drawable.d_keai);
        EMOTION_MAP.put("[怒]", R.drawable.d_nu);
        EMOTION_MAP.put("[汗]", R.drawable.d_han);
        EMOTION_MAP.put("[害羞]", R.drawable.d_haixiu);
        EMOTION_MAP.put("[睡觉]", R.drawable.d_shuijiao);
        EMOTION_MAP.put("[钱]", R.drawable.d_qian);
        EMOTION_MAP.put("[偷笑]", R.drawable.d_touxiao);
        // Tags may mix Chinese and Latin letters. They match only when the exact text, letter case
        // included, is given.
        EMOTION_MAP.put("[笑cry]", R.drawable.d_xiaoku);
        EMOTION_MAP.put("[doge]", R.drawable.d_doge);
        EMOTION_MAP.put("[抓狂]", R.drawable.d_zhuakuang);
        EMOTION_MAP.put("[喵喵]", R.drawable.d_miao);
        EMOTION_MAP.put("[酷]", R.drawable.d_ku);
        EMOTION_MAP.put("[衰]", R.drawable.d_shuai);
        EMOTION_MAP.put("[闭嘴]", R.drawable.d_bizui);
        EMOTION_MAP.put("[鄙视]", R.drawable.d_bishi);
        EMOTION_MAP.put("[花心]", R.drawable.d_huaxin);
        EMOTION_MAP.put("[鼓掌]", R.drawable.d_guzhang);
        EMOTION_MAP.put("[悲伤]", R.drawable.d_beishang);
        EMOTION_MAP.put("[思考]", R.drawable.d_sikao);
        EMOTION_MAP.put("[生病]", R.drawable.d_shengbing);
        EMOTION_MAP.put("[亲亲]", R.drawable.d_qinqin);
        EMOTION_MAP.put("[怒骂]", R.drawable.d_numa);
        EMOTION_MAP.put("[太开心]", R.drawable.d_taikaixin);
        EMOTION_MAP.put("[懒得理你]", R.drawable.d_landelini);
        EMOTION_MAP.put("[右哼哼]", R.drawable.d_youhengheng);
        EMOTION_MAP.put("[左哼哼]", R.drawable.d_zuohengheng);
        EMOTION_MAP.put("[嘘]", R.drawable.d_xu);
        EMOTION_MAP.put("[委屈]", R.drawable.d_weiqu);
        EMOTION_MAP.put("[吐]", R.drawable.d_tu);
        EMOTION_MAP.put("[可怜]", R.drawable.d_kelian);
        EMOTION_MAP.put("[打哈气]", R.drawable.d_dahaqi);
        EMOTION_MAP.put("[挤眼]", R.drawable.d_jiyan);
        EMOTION_MAP.put("[失望]", R.drawable.d_shiwang);
        EMOTION_MAP.put("[顶]", R.drawable.d_ding);
        EMOTION_MAP.put("[疑问]", R.drawable.d_yiwen);
        EMOTION_MAP.put("[困]", R.drawable.d_kun);
        EMOTION_MAP.put("[感冒]", R.drawable.d_ganmao);
        EMOTION_MAP.put("[拜拜]", R.drawable.d_baibai);
        EMOTION_MAP.put("[黑线]", R.drawable.d_heixian);
        EMOTION_MAP.put("[阴险]", R.drawable.d_yinxian);
        EMOTION_MAP.put("[打脸]", R.drawable.d_dalian);
        EMOTION_MAP.put("[傻眼]", R.drawable.d_shayan);
        EMOTION_MAP.put("[猪头]", R.drawable.d_zhutou);
        EMOTION_MAP.put("[熊猫]", R.drawable.d_xiongmao);
        EMOTION_MAP.put("[兔子]", R.drawable.d_tuzi);
        EMOTION_MAP.put("[惊喜]", R.drawable.d_jingxi);
        EMOTION_MAP.put("[泪奔]", R.drawable.d_leiben);
        EMOTION_MAP.put("[卖萌]", R.drawable.d_maimeng);
        EMOTION_MAP.put("[喷血]", R.drawable.d_penxue);
        EMOTION_MAP.put("[无奈]", R.drawable.d_wunai);
    }

    /**
     * The drawable of the tag, or 0 when the category or the tag is unknown.
     */
    public static int getImgByName(int emotionType, String imgName) {
        // The category is checked before the map, so even a known tag returns 0 under another
        // type.
        if (emotionType != EMOTION_CLASSIC_TYPE) {
            return 0;
        }
        Integer id = EMOTION_MAP.get(imgName);
        // An unknown tag gives null from the map; returning it unboxed would throw, so it becomes
        // 0. For example, "[不好]" gives R.drawable.d_buhao, while "不好" without brackets gives 0.
        return id == null ? 0 : id;
    }
}
