/*
 * Checks LevelConfig's lookups. Each level maps to the text of the highest gift tier whose
 * starting level it has reached, with level 0 giving "". Notice texts map to their icons, and
 * unmatched text falls back to a default icon.
 */
package userinfo;

import static org.junit.Assert.assertEquals;

import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LevelConfigTest {

    @Test
    public void eachLevelGetsTheTextOfTheHighestGiftTierItHasReached() {
        assertEquals("", LevelConfig.getLevelDescription(0));
        ArrayList<LevelConfig.LevelItem> tiers = LevelConfig.getGiftLevels();
        for (int i = 0; i < tiers.size(); i++) {
            // A tier's starting level is the integer parsed from its key after the first two
            // characters.
            int from = Integer.parseInt(tiers.get(i).key.substring(2));
            // A level runs up to the next tier's start. The last tier has no successor, so five
            // levels past its start are checked.
            int to = i + 1 < tiers.size() ? Integer.parseInt(tiers.get(i + 1).key.substring(2)) : from + 5;
            // The first tier is checked from level 1, because level 0 is asserted to give "".
            for (int level = i == 0 ? 1 : from; level < to; level++) {
                assertEquals("lv" + level, tiers.get(i).text, LevelConfig.getLevelDescription(level));
            }
        }
    }

    @Test
    public void noticeIconsFollowTheirTextAndUnknownTextGetsTheDefault() {
        assertEquals(R.drawable.ic_ld_qd, LevelConfig.getNoticeIconRes("抢单功能"));
        assertEquals(R.drawable.ic_ld_cz, LevelConfig.getNoticeIconRes("用户充值提醒"));
        // Text matching no known notice gets the same icon as the one used for this fixed text.
        assertEquals(R.drawable.ic_ld_sx, LevelConfig.getNoticeIconRes("其它"));
    }
}
