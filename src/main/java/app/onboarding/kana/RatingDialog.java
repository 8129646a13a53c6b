/*
 * Shows a rate-and-review dialog with a custom layout and three buttons, and records the answer as
 * an int under the key rev in the default shared preferences. Yes and No both store 1, and Yes
 * also opens the app's store listing. Later cancels the dialog and stores 0.
 */
package app.onboarding.kana;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import balimedia.com.belajarbahasajepang.R;

public class RatingDialog {
    public Activity activity;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    public void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Menggunakan layout kustom untuk dialog
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alert_cus, null);

        // Mengatur judul, pesan, dan layout dialog
        builder.setView(dialogView);
        builder.setTitle("Rate & Review");
        builder.setMessage(R.string.rate_msg);
        // Back presses and outside taps cannot dismiss the dialog, so choosing a button is the
        // only way out.
        builder.setCancelable(false);

        // Menambahkan tombol "Ya"
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Menyimpan status pemberian rating sebagai true
                saveRating(1);

                // Membuka halaman aplikasi di Google Play Store
                String packageName = activity.getPackageName();
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // same listing opens through a web intent.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        // Menambahkan tombol "Tidak"
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Menyimpan status pemberian rating sebagai true
                saveRating(1);
            }
        });

        // Menambahkan tombol "Lain Kali"
        builder.setNeutralButton("Lain Kali", new DialogInterface.OnClickListener() {
            // Cancelling first still lets saveRating run, since the listener continues after
            // cancel returns.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tindakan ketika tombol "Lain Kali" diklik
                dialog.cancel(); // Tutup dialog

                // Menyimpan status pemberian rating sebagai false
                saveRating(0);
            }
        });

        // Menampilkan dialog
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Overwrites any earlier value. apply writes to disk asynchronously, so the call returns
     * before the save completes.
     */
    public void saveRating(int rev) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("rev", rev);
        editor.apply();
    }
}
