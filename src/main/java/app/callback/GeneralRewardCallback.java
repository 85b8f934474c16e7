/*
 * Reward-ad listener for one GeneralFragment that shows a short toast for each of its two events;
 * requireContext throws if a callback arrives after the fragment is detached.
 */
package app.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import app.util.AppUtil;
import app.util.RewardListener;

public class GeneralRewardCallback implements RewardListener {
    public final GeneralFragment fragment;

    public GeneralRewardCallback(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShown() {
        AppUtil.showToast(fragment.requireContext(), "激励视频展示");
    }

    @Override
    public void onRewardEarned() {
        AppUtil.showToast(fragment.requireContext(), "获得奖励");
    }
}
