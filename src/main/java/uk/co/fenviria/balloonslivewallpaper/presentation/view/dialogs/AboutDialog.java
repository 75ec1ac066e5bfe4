/*
 * Shows an about box with text chosen by a flag and the installed version name substituted in.
 * newInstance stores the flag in the fragment arguments, onAttach takes the host activity as the
 * DialogListener, and onCreateDialog reads the flag back, builds the text and sends the OK press
 * to that listener.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import uk.co.fenviria.balloonslivewallpaper.R;

public class AboutDialog extends DialogFragment {

	private DialogListener listener;
	private boolean fullVersion;

	/**
	 * The flag goes into the arguments Bundle rather than a field so the framework restores it
	 * when it recreates the fragment.
	 */
	public static AboutDialog newInstance(boolean fullVersion) {
		AboutDialog fragment = new AboutDialog();
		
		Bundle bundle = new Bundle();
		bundle.putBoolean("dialog_version", fullVersion);
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host must implement DialogListener; onAttach runs before onCreateDialog, so the
			// OK handler can rely on listener being set.
			listener = (DialogListener)activity;
		}
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement DialogListener");
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = this.getArguments();
		if (bundle!=null) {
			// With no arguments fullVersion keeps its default of false, so the free text is shown.
			fullVersion =  bundle.getBoolean("dialog_version");
		}		
		
		Activity activity = getActivity();
		
        // If the package lookup fails, this empty default makes the placeholder vanish from the
        // text.
        String versionName = "";
		try {
			PackageManager manager = activity.getPackageManager();
			String packageName = activity.getPackageName();
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
		}

		View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_simple, null);
		TextView tv = contentView.findViewById(R.id.text1);
		Spanned span = (fullVersion) ? 
						Html.fromHtml(getString(R.string.about_text_full)) :
						Html.fromHtml(getString(R.string.about_text_free));
		// toString drops the spans that fromHtml built, so the dialog shows plain text with no
		// HTML styling.
		String html = span.toString();
		// The braces are escaped because replaceAll takes a regex; for example "Version
		// {VersionName}" with versionName "1.2" becomes "Version 1.2".
		html = html.replaceAll("\\{VersionName\\}", versionName);
		tv.setText(html);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_about_title).setView(contentView)
        	.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	// Send the positive button event back to the host activity
                    listener.onPositiveClick(AboutDialog.this);
                }
            });
 
        return builder.create();
	}
	
}
