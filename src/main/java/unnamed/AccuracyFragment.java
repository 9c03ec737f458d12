/*
 * Accuracy onboarding stage whose layout comes from Stage.ACCURACY through StageFragment.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class AccuracyFragment extends StageFragment {

    @Override
    public final Stage getStage() {
        return Stage.ACCURACY;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LottieAnimationView animationView = requireView().requireViewById(R.id.animation_view);
        // Runs on every resume, so coming back to this page replays the animation.
        animationView.playAnimation();
    }
}
