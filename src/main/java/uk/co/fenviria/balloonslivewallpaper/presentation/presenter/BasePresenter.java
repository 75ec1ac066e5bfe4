package uk.co.fenviria.balloonslivewallpaper.presentation.presenter;

import android.app.DialogFragment;

/**
 * Presenters provide the logic for passing UI events on to the view.
 */
public abstract class BasePresenter {
    /**
     * Set once in the constructor. Every presenter call goes to this view.
     */
    protected final PresenterView view;

    public BasePresenter(PresenterView view) {
        this.view = view;
    }

    public abstract void stopAnimation();

    /**
     * Called when a dialog is dismissed, so the presenter can update state.
     *
     * @param fragment Fragment relating to the dialog which was dismissed.
     */
    public abstract void onDialogDismissed(DialogFragment fragment);

    public abstract void startAnimation();

    /**
     * Called when a dialog is closed; tells the view when the feedback dialog has closed.
     *
     * @param fragment Fragment relating to the dialog which was closed.
     */
    public void onFeedbackDialogClosed(DialogFragment fragment) {
        // Switching on a null tag throws NullPointerException, so the fragment must have a tag.
        // The match is exact and case-sensitive.
        switch (fragment.getTag()) {
            case "dialog_feedback":
                view.onFeedbackDismissed();
                break;
            default:
                //Do nothing
                break;
        }
    }

    public abstract void toggleSound();

    /**
     * Refreshes the view, leaving all state as it is.
     */
    public void refresh() {
        view.refresh();
    }
}
