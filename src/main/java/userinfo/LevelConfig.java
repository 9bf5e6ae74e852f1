/*
 * Holds fixed lookup tables for the level screens: service-score bands with badge icons,
 * gift-level rewards, experience totals per level, and the icon for each privilege notice. Each
 * list method builds a new ArrayList on every call, so callers may change the result freely.
 * getLevelDescription maps a numeric level to the reward text of the highest gift level at or
 * below it, using the same texts as getGiftLevels. setLevelDescriptionText writes a coarser
 * two-step version of that text into the shared static field LevelDescriptionHolder.description.
 */
package userinfo;

import com.chengz.czapp.R;

import java.util.ArrayList;

import level.LevelDescriptionHolder;

public class LevelConfig {

    /**
     * Four bands in ascending score order, built with the two-argument constructor, so each item's
     * key stays null and only text and icon are set.
     */
    public static ArrayList<LevelItem> getServiceScoreLevels() {
        ArrayList<LevelItem> levelItems = new ArrayList<>();
        levelItems.add(new LevelItem("<50服务分", R.drawable.ic_grl_level_2));
        levelItems.add(new LevelItem("50-69服务分", R.drawable.ic_grl_level_3));
        levelItems.add(new LevelItem("70-84服务分", R.drawable.ic_grl_level_4));
        levelItems.add(new LevelItem(">85服务分", R.drawable.ic_grl_level_5));
        return levelItems;
    }

    /**
     * Matches the exact label text; any label not listed, including one with slightly different
     * wording, falls back to the ic_ld_sx icon. A null text throws NullPointerException, because a
     * switch on a String calls hashCode.
     */
    public static int getNoticeIconRes(String text) {
        switch (text) {
            case "正常开放":
                return R.drawable.ic_ld_zckf;
            case "打招呼无限次":
                return R.drawable.ic_ld_dzh;
            case "抢单功能":
                return R.drawable.ic_ld_qd;
            case "招呼优先推送":
                return R.drawable.ic_ld_zhts;
            case "视频优先推送":
                return R.drawable.ic_ld_sp;
            case "谁看过你":
                return R.drawable.ic_ld_kgn;
            case "用户充值提醒":
                return R.drawable.ic_ld_cz;
            default:
                return R.drawable.ic_ld_sx;
        }
    }

    /**
     * Keys are "lvN" strings, one for each gift level that unlocks something. Entries built
     * without an icon use the two-string constructor and keep iconRes at 0. The reward texts are
     * repeated word for word in getLevelDescription, which maps numbers onto the same steps.
     */
    public static ArrayList<LevelItem> getGiftLevels() {
        ArrayList<LevelItem> levelItems = new ArrayList<>();
        levelItems.add(new LevelItem("lv1", "成为密友"));
        levelItems.add(new LevelItem("lv5", "成为故友"));
        levelItems.add(new LevelItem("lv7", "获得【时刻想你】称谓", R.drawable.ic_glr_7));
        levelItems.add(new LevelItem("lv9", "获得【两情相悦】称谓", R.drawable.ic_glr_9));
        levelItems.add(new LevelItem("lv10", "双方每天可免费发10条消息"));
        levelItems.add(new LevelItem("lv11", "双方每天可免费拨打1分钟视频通话"));
        levelItems.add(new LevelItem("lv13", "交换联系方式", R.drawable.ic_glr_13));
        levelItems.add(new LevelItem("lv14", "获得【携手前行】称谓", R.drawable.ic_glr_14));
        levelItems.add(new LevelItem("lv16", "获得【比翼双飞】称谓", R.drawable.ic_glr_16));
        levelItems.add(new LevelItem("lv19", "获得【往后余生】称谓", R.drawable.ic_glr_19));
        levelItems.add(new LevelItem("lv21", "获得【海誓山盟】称谓", R.drawable.ic_glr_21));

        levelItems.add(new LevelItem("lv22", "文字消息永久5折", R.drawable.ic_glr_22));

        levelItems.add(new LevelItem("lv23", "语音通话永久5折", R.drawable.ic_glr_23));

        levelItems.add(new LevelItem("lv24", "视频通话永久5折", R.drawable.ic_glr_24));

        return levelItems;
    }

    /**
     * Experience totals per level, with the label in key, the total as a string in text, and
     * iconRes left at 0. The totals rise strictly, e.g. Lv.1 at 10 and Lv.2 at 110 is a step of
     * 100, and the step grows to 189000 between Lv.59 and Lv.60.
     */
    public static ArrayList<LevelItem> getExpLevels() {
        ArrayList<LevelItem> levelItems = new ArrayList<>();
        levelItems.add(new LevelItem("Lv.1", "10"));
        levelItems.add(new LevelItem("Lv.2", "110"));
        levelItems.add(new LevelItem("Lv.3", "260"));
        levelItems.add(new LevelItem("Lv.4", "460"));
        levelItems.add(new LevelItem("Lv.5", "710"));
        levelItems.add(new LevelItem("Lv.6", "1010"));
        levelItems.add(new LevelItem("Lv.7", "1410"));
        levelItems.add(new LevelItem("Lv.8", "1910"));
        levelItems.add(new LevelItem("Lv.9", "2510"));
        levelItems.add(new LevelItem("Lv.10", "3310"));
        levelItems.add(new LevelItem("Lv.11", "4310"));
        levelItems.add(new LevelItem("Lv.12", "5510"));
        levelItems.add(new LevelItem("Lv.13", "7010"));
        levelItems.add(new LevelItem("Lv.14", "8810"));
        levelItems.add(new LevelItem("Lv.15", "10910"));
        levelItems.add(new LevelItem("Lv.16", "13310"));
        levelItems.add(new LevelItem("Lv.17", "16010"));
        levelItems.add(new LevelItem("Lv.18", "19010"));
        levelItems.add(new LevelItem("Lv.19", "22510"));
        levelItems.add(new LevelItem("Lv.20", "26510"));
        levelItems.add(new LevelItem("Lv.21", "31010"));
        levelItems.add(new LevelItem("Lv.22", "36010"));
        levelItems.add(new LevelItem("Lv.23", "41810"));
        levelItems.add(new LevelItem("Lv.24", "48410"));
        levelItems.add(new LevelItem("Lv.25", "55810"));
        levelItems.add(new LevelItem("Lv.26", "64010"));
        levelItems.add(new LevelItem("Lv.27", "73010"));
        levelItems.add(new LevelItem("Lv.28", "84010"));
        levelItems.add(new LevelItem("Lv.29", "97010"));
        levelItems.add(new LevelItem("Lv.30", "112010"));
        levelItems.add(new LevelItem("Lv.31", "129010"));
        levelItems.add(new LevelItem("Lv.32", "148010"));
        levelItems.add(new LevelItem("Lv.33", "170010"));
        levelItems.add(new LevelItem("Lv.34", "195010"));
        levelItems.add(new LevelItem("Lv.35", "223010"));
        levelItems.add(new LevelItem("Lv.36", "254010"));
        levelItems.add(new LevelItem("Lv.37", "288010"));
        levelItems.add(new LevelItem("Lv.38", "327010"));
        levelItems.add(new LevelItem("Lv.39", "371010"));
        levelItems.add(new LevelItem("Lv.40", "420010"));
        levelItems.add(new LevelItem("Lv.41", "474010"));
        levelItems.add(new LevelItem("Lv.42", "533010"));
        levelItems.add(new LevelItem("Lv.43", "597010"));
        levelItems.add(new LevelItem("Lv.44", "666010"));
        levelItems.add(new LevelItem("Lv.45", "740010"));
        levelItems.add(new LevelItem("Lv.46", "819010"));
        levelItems.add(new LevelItem("Lv.47", "903010"));
        levelItems.add(new LevelItem("Lv.48", "992010"));
        levelItems.add(new LevelItem("Lv.49", "1086010"));
        levelItems.add(new LevelItem("Lv.50", "1185010"));
        levelItems.add(new LevelItem("Lv.51", "1289010"));
        levelItems.add(new LevelItem("Lv.52", "1398010"));
        levelItems.add(new LevelItem("Lv.53", "1517010"));
        levelItems.add(new LevelItem("Lv.54", "1646010"));
        levelItems.add(new LevelItem("Lv.55", "1785010"));
        levelItems.add(new LevelItem("Lv.56", "1934010"));
        levelItems.add(new LevelItem("Lv.57", "2093010"));
        levelItems.add(new LevelItem("Lv.58", "2262010"));
        levelItems.add(new LevelItem("Lv.59", "2441010"));
        levelItems.add(new LevelItem("Lv.60", "2630010"));
        return levelItems;
    }

    /**
     * Plain holder shared by all the lists. Which fields carry meaning depends on the constructor
     * used, and an unset iconRes is 0, not -1.
     */
    public static class LevelItem {
        public String key;
        public String text;
        public int iconRes;

        /**
         * Full form, used for gift levels that have a badge icon.
         */
        public LevelItem(String key, String text, int iconRes) {
            this.key = key;
            this.text = text;
            this.iconRes = iconRes;
        }

        /**
         * Key and text only; iconRes stays 0, as used by the experience list and icon-less gift
         * levels.
         */
        public LevelItem(String key, String text) {
            this.key = key;
            this.text = text;
        }

        /**
         * Text and icon only; key stays null, as used by the service-score bands.
         */
        public LevelItem(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }
    }

    /**
     * Ranges include their lower bound and end just below the next gift level, so 7 and 8 both
     * give the lv7 title and 11 and 12 the lv11 call benefit. Level 0 gives an empty string. A
     * negative level falls into the first band, and 24 or above gives the lv24 text.
     */
    public static String getLevelDescription(int level) {
        String des = "";
        if (level == 0) {
            des = "";
        } else if (level < 5) {
            des = "成为密友";
        } else if (level < 7) {
            des = "成为故友";
        } else if (level < 9) {
            des = "获得【时刻想你】称谓";
        } else if (level < 10) {
            des = "获得【两情相悦】称谓";
        } else if (level < 11) {
            des = "双方每天可免费发10条消息";
        } else if (level < 13) {
            des = "双方每天可免费拨打1分钟视频通话";
        } else if (level < 14) {
            des = "交换联系方式";
        } else if (level < 16) {
            des = "获得【携手前行】称谓";
        } else if (level < 19) {
            des = "获得【比翼双飞】称谓";
        } else if (level < 21) {
            des = "获得【往后余生】称谓";
        } else if (level < 22) {
            des = "获得【海誓山盟】称谓";
        } else if (level < 23) {
            des = "文字消息永久5折";
        } else if (level < 24) {
            des = "语音通话永久5折";
        } else {
            des = "视频通话永久5折";
        }
        return des;
    }

    /**
     * Unlike getLevelDescription, only three results exist: empty for 0, the lv1 text for anything
     * below 5 (negatives included), and the lv5 text for every level of 5 or more, so level 20
     * still writes 成为故友.
     */
    public static void setLevelDescriptionText(int level) {
        if (level == 0) {
            LevelDescriptionHolder.description = "";
        } else if (level < 5) {
            LevelDescriptionHolder.description = "成为密友";
        } else {
            LevelDescriptionHolder.description = "成为故友";
        }
    }
}
