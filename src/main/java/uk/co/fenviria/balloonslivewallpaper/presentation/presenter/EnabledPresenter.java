package uk.co.fenviria.balloonslivewallpaper.presentation.presenter;

import android.app.DialogFragment;

/**
 * Presenter that turns animation, sound and feedback on in the view.
 */
public class EnabledPresenter extends BasePresenter {


    public EnabledPresenter(PresenterView view) {
        super(view);
    }

    @Override
    public void stopAnimation() {
        view.stopAnimation();
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {
        switch (fragment.getTag()) {
            case "dialog_feedback":
                view.setFeedbackEnabled(true);
                break;
            default:
                //Do nothing
                break;
        }
    }

    @Override
    public void startAnimation() {
        // Enables first, then stops and starts, so the call ends with the animation restarted.
        view.setAnimationEnabled(true);

        //Stop the animation and start it again
        view.stopAnimation();
        view.startAnimation();
    }

    @Override
    public void toggleSound() {
        // Always sets sound on, so repeated calls don't alternate.
        view.setSoundEnabled(true);
    }
}
