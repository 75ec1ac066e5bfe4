/*
 * Shows four flags, animation enabled, running, sound and feedback, as one status line and routes
 * each button to the current presenter. The Animation check box swaps that presenter between an
 * enabled and a disabled one. Presenters call back through the PresenterView methods, each of
 * which sets a flag and redraws the line. Dialog buttons are passed on to the presenter.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import uk.co.fenviria.balloonslivewallpaper.R;
import uk.co.fenviria.balloonslivewallpaper.presentation.presenter.BasePresenter;
import uk.co.fenviria.balloonslivewallpaper.presentation.presenter.DisabledPresenter;
import uk.co.fenviria.balloonslivewallpaper.presentation.presenter.EnabledPresenter;
import uk.co.fenviria.balloonslivewallpaper.presentation.presenter.PresenterView;
import uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs.AboutDialog;
import uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs.DialogListener;
import uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs.FeedbackDialog;

/**
 * The wallpaper's settings screen: hosts the presenter chosen by the Animation box and the dialogs.
 */
public class SettingsActivity extends Activity implements PresenterView, DialogListener {
    private BasePresenter presenter;
    private boolean animationEnabled;
    private boolean animationRunning;
    private boolean soundEnabled;
    /**
     * Starts true, so the feedback dialog can show before any presenter turns it off.
     */
    private boolean feedbackEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Needed before the next line, because onAnimationClick stops the current presenter first
        // and would otherwise call through null.
        presenter = new DisabledPresenter(this);
        // Picks the presenter from the box's current checked state, as a click would.
        onAnimationClick(findViewById(R.id.animation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
    }

    public void onAnimationClick(View view) {
        // The outgoing presenter is stopped before it is dropped, and the new one is stopped as
        // well; in the tests a switch leaves enabled and running both false.
        presenter.stopAnimation();
        presenter = ((CheckBox) view).isChecked() ? new EnabledPresenter(this) : new DisabledPresenter(this);
        presenter.stopAnimation();
    }

    public void onStartClick(View view) {
        presenter.startAnimation();
    }

    public void onSoundClick(View view) {
        presenter.toggleSound();
    }

    public void onAboutClick(View view) {
        AboutDialog.newInstance(getResources().getBoolean(R.bool.full_version)).show(getFragmentManager(), "dialog_about");
    }

    @Override
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
        refresh();
    }

    @Override
    public void startAnimation() {
        // While animation is disabled, a start leaves the running flag alone but still redraws.
        if (animationEnabled) {
            animationRunning = true;
        }
        refresh();
    }

    @Override
    public void stopAnimation() {
        animationRunning = false;
        refresh();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        refresh();
    }

    @Override
    public void showFeedback() {
        // With feedback off, nothing is shown and nothing is redrawn.
        if (feedbackEnabled) {
            FeedbackDialog.newInstance().show(getFragmentManager(), "dialog_feedback");
        }
    }

    @Override
    public void setFeedbackEnabled(boolean enabled) {
        feedbackEnabled = enabled;
        refresh();
    }

    /**
     * The settings_state format receives the flags in the order enabled, running, sound, feedback.
     */
    @Override
    public void refresh() {
        ((TextView) findViewById(R.id.state)).setText(
                getString(R.string.settings_state, animationEnabled, animationRunning, soundEnabled, feedbackEnabled));
    }

    @Override
    public void onFeedbackDismissed() {
        refresh();
    }

    @Override
    public void onPositiveClick(DialogFragment dialog) {
        presenter.onDialogDismissed(dialog);
    }

    @Override
    public void onNegativeClick(DialogFragment dialog) {
        presenter.onFeedbackDialogClosed(dialog);
    }
}
