/*
 * Opens the settings screen the way the wallpaper names it and drives it by clicks and dialog
 * buttons. It checks the status line against the same settings_state format the activity uses. The
 * helpers idle the main looper after each click and before each fragment lookup, because a dialog
 * fragment's show is committed on a later pass of the looper.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.fenviria.balloonslivewallpaper.R;
import uk.co.fenviria.balloonslivewallpaper.StartWallpaper;
import uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs.AboutDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void open() throws Exception {
        // Each test gets a fresh activity on the presenter an unclicked Animation box gives, whose
        // Start opens the feedback dialog.
        activity = (SettingsActivity) StartWallpaper.openSettings();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private void press(String tag, int button) {
        ((AlertDialog) dialog(tag).getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.text1)).getText().toString();
    }

    private void assertState(boolean enabled, boolean running, boolean sound, boolean feedback) {
        assertEquals(activity.getString(R.string.settings_state, enabled, running, sound, feedback),
                ((TextView) activity.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void opensFromTheWallpaperAndShowsItsState() {
        assertState(false, false, false, true);
    }

    @Test
    public void theAnimationBoxPicksThePresenter() {
        // The first click brings the enabled presenter, whose Start and Sound set all four flags
        // true. Unchecking returns the disabled presenter, which clears enabled and running but
        // keeps sound until Sound is clicked, and whose Start opens the feedback dialog.
        click(R.id.animation);
        assertState(false, false, false, true);
        click(R.id.start);
        click(R.id.sound);
        assertState(true, true, true, true);

        click(R.id.animation);
        assertState(false, false, true, true);
        click(R.id.sound);
        assertState(false, false, false, true);
        click(R.id.start);
        assertTrue(dialog("dialog_feedback").isAdded());
    }

    @Test
    public void aboutShowsTheFreeTextWithTheVersionAndOkChangesNothing() {
        click(R.id.about);
        String free = Html.fromHtml(activity.getString(R.string.about_text_free)).toString();
        // The build under test shows the free text, with {VersionName} read as 1.0.
        assertEquals(free.replace("{VersionName}", "1.0"), text(dialog("dialog_about")));

        press("dialog_about", DialogInterface.BUTTON_POSITIVE);
        assertState(false, false, false, true);

        // The full text is checked by showing the dialog directly with true, under its own tag.
        AboutDialog.newInstance(true).show(activity.getFragmentManager(), "full");
        String full = Html.fromHtml(activity.getString(R.string.about_text_full)).toString();
        assertEquals(full.replace("{VersionName}", "1.0"), text(dialog("full")));
    }

    @Test
    public void feedbackAnswersReachThePresenter() throws Exception {
        click(R.id.start);
        CharSequence html = ((TextView) dialog("dialog_feedback").getDialog().findViewById(R.id.text1)).getText();
        // The feedback text comes from HTML, so it carries spans.
        assertTrue(((Spanned) html).getSpans(0, html.length(), Object.class).length > 0);
        // Positive on the disabled presenter's feedback dialog turns feedback off, and a second
        // Start then shows no dialog.
        press("dialog_feedback", DialogInterface.BUTTON_POSITIVE);
        assertState(false, false, false, false);
        click(R.id.start);
        assertNull(dialog("dialog_feedback"));

        // A fresh activity switched to the enabled presenter. The state text is blanked before
        // each press, so matching it afterwards proves the button redrew, and feedback stays on
        // for both buttons.
        open();
        click(R.id.animation);
        activity.showFeedback();
        ((TextView) activity.findViewById(R.id.state)).setText("");
        press("dialog_feedback", DialogInterface.BUTTON_POSITIVE);
        assertState(false, false, false, true);

        activity.showFeedback();
        ((TextView) activity.findViewById(R.id.state)).setText("");
        press("dialog_feedback", DialogInterface.BUTTON_NEGATIVE);
        assertState(false, false, false, true);
    }
}
