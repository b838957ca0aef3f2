package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.TextView;

import app.util.DismissClickListener;

import com.cytetor.at.home.volunteer.R;

/**
 * Network check, the one progress dialog that requests show, and the alert dialog.
 */
public class AppUtils
{
    /**
     * Shown while a request runs; only the latest one is kept.
     */
    public static Dialog progressDialog;

    /**
     * Counts only a connected active network. A network still connecting, or no network at all,
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Replaces the progress dialog with a new one for this activity; the old one is dismissed first
     * so that none is left showing.
     */
    public static void createProgressDialog(Activity activity)
    {
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so the back button cannot close it; hideProgress is the way to close it.
        progressDialog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog has been created yet or when it is not showing.
     */
    public static void hideProgress()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog, so two calls in a row show two alerts. OK closes only its
     * own.
     */
    public static void showAlert(String title, String message, Activity activity)
    {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window, so only the layout's own background shows and not the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);

        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        dialog.findViewById(R.id.tvOk).setOnClickListener(new DismissClickListener(dialog));

        dialog.show();
    }
}
