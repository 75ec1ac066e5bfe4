/*
 * Shows a feedback prompt with two buttons and passes the choice to the host activity. The host
 * becomes the DialogListener in onAttach, and onCreateDialog sends the positive button to
 * onPositiveClick and the negative button to onNegativeClick.
 */
package uk.co.fenviria.balloonslivewallpaper.presentation.view.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import uk.co.fenviria.balloonslivewallpaper.R;

public class FeedbackDialog extends DialogFragment {
	
	private DialogListener listener;
	
	/**
	 * No arguments are stored because the dialog has no options.
	 */
	public static FeedbackDialog newInstance() {
		return new FeedbackDialog();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// A host that does not implement DialogListener fails here on attach, not later on a
			// button press.
			listener = (DialogListener)activity;
		}
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement DialogListener");
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity activity = getActivity();

		View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_simple, null);
		TextView tv = contentView.findViewById(R.id.text1);
		// Unlike the about dialog, the Spanned is passed straight to setText, so the HTML
		// formatting is kept.
		tv.setText(Html.fromHtml(getString(R.string.feedback_text)));
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    builder.setTitle(R.string.dialog_feedback_title).setView(contentView)
	    	.setPositiveButton(R.string.dialog_feedback_positive, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			// The dialog passes itself so a host that shows several dialogs can tell which
	    			// one was answered.
	    			listener.onPositiveClick(FeedbackDialog.this);			    				
	    		}
	    	}).setNegativeButton(R.string.dialog_feedback_negative, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			listener.onNegativeClick(FeedbackDialog.this);			    				
	    		}		    		
	    	});
	    
	    return builder.create();	
	}
 
}
