/*
 * Callbacks a host activity implements to receive dialog button presses.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs;

import android.app.DialogFragment;

public interface DialogListener {
	public void onPositiveClick(DialogFragment dialog);
	public void onNegativeClick(DialogFragment dialog);
}
