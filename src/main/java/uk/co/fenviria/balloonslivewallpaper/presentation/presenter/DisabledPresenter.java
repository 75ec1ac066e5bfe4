/*
 * Each override turns the matching view feature off, except startAnimation, which only asks the
 * view to show feedback. Dialog-close handling and refresh are inherited.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.presenter;

import android.app.DialogFragment;

/**
 * Presenter that turns animation, sound and feedback off in the view.
 */
public class DisabledPresenter extends BasePresenter {
    public DisabledPresenter(PresenterView view) {
        super(view);
    }

    @Override
    public void stopAnimation() {
        view.setAnimationEnabled(false);
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {
        // A null tag makes the string switch throw a NullPointerException.
        switch (fragment.getTag()) {
            case "dialog_feedback":
                view.setFeedbackEnabled(false);
                break;
            default:
                //Do nothing
                break;
        }
    }

    @Override
    public void startAnimation() {
        view.showFeedback();
    }

    @Override
    public void toggleSound() {
        // This always disables sound rather than flipping it.
        view.setSoundEnabled(false);
    }
}
