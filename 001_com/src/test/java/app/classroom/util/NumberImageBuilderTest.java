package app.classroom.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean;
import com.sydetra.aiclassroom.live.ui.view.RewardInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classroom's reward pop-up (RewardInfoView) draws its coin amount and multiple as digit images. */
@RunWith(RobolectricTestRunner.class)
public class NumberImageBuilderTest {

    // COMMON-056: NumberImageBuilder - one image a digit, '1' and '.' narrower, the multiple shown only above 1 and in combo size
    @Test
    public void theRewardShowsOneImageADigitAndTheMultipleOnlyAboveOne() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        Resources res = room.getResources();
        RewardInfoView reward = new RewardInfoView(room);
        reward.bindReward(new Gson().fromJson(
                "{\"amount\":\"12.5\",\"multiple\":\"2\",\"reward_desc\":\"签到奖励\"}", CommCoinRewardParseBean.class));

        // the digits follow the layout's coin and plus sign
        LinearLayout gold = reward.getBinding().llGoldContainer;
        assertEquals(2 + 4, gold.getChildCount());
        assertEquals(res.getDimensionPixelSize(R.dimen.normal_1_width_dp), gold.getChildAt(2).getLayoutParams().width);
        assertEquals(res.getDimensionPixelSize(R.dimen.normal_num_width_dp), gold.getChildAt(3).getLayoutParams().width);
        assertEquals(res.getDimensionPixelSize(R.dimen.normal_dian_width_dp), gold.getChildAt(4).getLayoutParams().width);
        assertEquals(View.VISIBLE, reward.getBinding().llMultipleLayout.getVisibility());
        LinearLayout multiple = reward.getBinding().llMultipleContainer;
        assertEquals(1, multiple.getChildCount());
        assertEquals(res.getDimensionPixelSize(R.dimen.combo_0_width_dp), multiple.getChildAt(0).getLayoutParams().width);

        RewardInfoView single = new RewardInfoView(room);
        single.bindReward(new Gson().fromJson(
                "{\"amount\":\"5\",\"multiple\":\"1\",\"reward_desc\":\"点评奖励\"}", CommCoinRewardParseBean.class));
        assertEquals(View.GONE, single.getBinding().llMultipleLayout.getVisibility());
    }
}
