package uk.co.fenviria.balloonslivewallpaper.presentation.presenter;

/**
 * Lets a presenter communicate with and manipulate the view.
 * It allows animation, sound and feedback dialog state to be specified and communicated.
 */
public interface PresenterView {
    public abstract void stopAnimation();
    /**
     * EnabledPresenter sets this true before restarting the animation, and DisabledPresenter sets
     * it false.
     */
    public abstract void setAnimationEnabled(boolean enabled);
    public abstract void startAnimation();
    public abstract void setSoundEnabled(boolean enabled);
    public abstract void showFeedback();
    public abstract void setFeedbackEnabled(boolean enabled);
    public abstract void refresh();

    /**
     * Called by BasePresenter.onFeedbackDialogClosed only for a fragment tagged "dialog_feedback".
     */
    void onFeedbackDismissed();
}
