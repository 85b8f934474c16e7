/*
 * Callbacks telling when a rewarded video is shown and when its reward is earned.
 */
package app.util;

/**
 * 激励视频回调
 */
public interface RewardListener {
    void onAdShown();

    void onRewardEarned();
}
