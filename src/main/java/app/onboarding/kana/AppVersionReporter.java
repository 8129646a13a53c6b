/*
 * Reads the app's version name from the package manager and reports it, with the package name, in
 * one form-encoded POST made off the main thread. The outer instance supplies the context and the
 * version lookup, and AnalyticsTask uses both. The task sends the body, reads the reply as text
 * and logs it when done. Failures are logged and become an empty-string result rather than an
 * exception.
 */
package app.onboarding.kana;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;


/**
 * Sends the package name and version name through AnalyticsTask to url_select, or to the endpoint
 * that the system property analytics.url names. AnalyticsTask is an inner class and uses this
 * instance's context.
 */
public class AppVersionReporter {
    public Context context;
    public AppVersionReporter(Context context) {
        this.context = context;
    }
    /**
     * Returns an empty string when the package lookup fails; otherwise it returns whatever
     * versionName the package manager reports.
     */
    public String getAppVersion() {

        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    // Posts the package name and version name to the analytics endpoint
    public class AnalyticsTask extends AsyncTask{
        private static final String url_select = "http://stats.example/Analytics/analytics.php";
        @Override
        public Object doInBackground(Object[] param) {
            String appid = context.getApplicationContext().getPackageName();
            String app_version = getAppVersion();
            byte[] postData;
            String postDataString = "appid=" + appid + "&app_version=" + app_version;
            postData = postDataString.getBytes(StandardCharsets.UTF_8);
            // A set analytics.url system property replaces the built-in endpoint.
            String url = System.getProperty("analytics.url", url_select);
            HttpURLConnection httpURLConnection;
            try {
                URL siteUrl = new URL(url);
                httpURLConnection = (HttpURLConnection) siteUrl.openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", "Java client");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            } catch (IOException e) {
                Log.e("URL ANA", url + e.toString());
                // Returning here keeps the later blocks from using an unassigned connection.
                return "";
            }
            // Write errors are swallowed, so the reply is still read even when sending the body
            // failed.
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                DataOutputStream doStream = new DataOutputStream(outputStream);
                doStream.write( postData );
                doStream.close();
            } catch (Exception ignored) {
            }
            try {
                InputStream inputStream = httpURLConnection.getInputStream();
                StringWriter writer = new StringWriter();
                Reader reader = new InputStreamReader(inputStream, Charset.defaultCharset());
                char[] buffer = new char[4096];
                // Copies the reply in chunks of up to 4096 chars until read returns -1. For
                // example, a 5000-char reply needs at least two reads, such as 4096 then 904.
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        reader.close();
                        return writer.toString();
                    }
                    writer.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Log.e("URL ANA", url + e.toString());
                return "";
            } finally {
                // Runs after either the normal return or the logged error, so the connection is
                // released on both paths.
                httpURLConnection.disconnect();
            }
        }
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            Log.d("URL", result + getAppVersion());
        }
    }

}
