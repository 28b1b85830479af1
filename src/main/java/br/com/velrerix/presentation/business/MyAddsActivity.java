/*
 * Lists the signed-in user's own ads, each as a row with logo, title and an Editar button, or
 * shows a no-ads message with a link. onCreate resets the shared ads array and, when a user is
 * stored, fetches it on a background thread, then hands control back to the UI thread to build the
 * rows in showAds; with no user showAds runs at once. Editing is not offered in the app: the
 * button shows a toast, and the link opens a confirmation dialog whose Sim button opens a web
 * page.
 */
package br.com.velrerix.presentation.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.task.ImageLoadTask;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.utils.DimensionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddsActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it; onCreate clears it before each load and showAds reads
     * it.
     */
    public static JSONArray ads;
    private LinearLayout adsContainer;

    private void showEditUnavailable(View view) {
        ToastUtils.show(MyAddsActivity.this, "O seu anúncio não pode ser editado pelo app. Entre na versão web para poder editar.");
    }

    /**
     * Shows the redirect layout in a cancelable dialog; Sim opens the web page, Não only closes
     * the dialog.
     */
    private void showConfirmDialog(View view) {
        LayoutInflater inflater = LayoutInflater.from(MyAddsActivity.this);
        View redirectDialog = inflater.inflate(R.layout.redirect, null);
        AlertDialog.Builder messageDialog = new AlertDialog.Builder(MyAddsActivity.this);
        messageDialog.setView(redirectDialog);
        messageDialog.setCancelable(true)
                .setPositiveButton("Sim",
                        (dialog, id) -> openLink(dialog, id))
                .setNegativeButton("Não",
                        (dialog, id) -> {
                            //Nothing to do
                        });
        AlertDialog alertDialogMsn = messageDialog.create();
        alertDialogMsn.show();
    }

    private void openLink(DialogInterface dialog, int id) {
        // The target is the base URL joined with the redirect path; the ACTION_VIEW intent lets
        // the system choose an app to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.baseUrl + AppConstants.REDIRECT_URL));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_adds);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adsContainer = (LinearLayout) findViewById(R.id.llMeusAnuncios);

        // The signed-in user's own ads, fetched from the ads portal off the main thread; none (null)
        // when logged out or on failure
        ads = null;
        if (PreferencesWrapper.getInstance().getUser() == null) {
            showAds();
        } else {
            // The network call runs on AsyncTask's shared pool, off the main thread; showAds is
            // posted back to the UI thread after the try block, even when an exception was caught,
            // so the screen gets the empty message instead of staying blank.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    JSONArray ownAds = LegacyApi.getJson(AppConstants.baseUrl + "/api/v1/ad/?format=json").getJSONArray("objects");
                    // An empty objects array is stored as null so it takes the no-ads path.
                    ads = ownAds.length() > 0 ? ownAds : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(this::showAds);
            });
        }

        // Hides the soft keyboard if a view already has focus when the screen opens.
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showAds() {
        Anuncio anuncio;
        TextView textView;

        // No ads: a centered message plus a link-styled clique aqui line that opens the confirm
        // dialog.
        if (ads == null) {
            textView = new TextView(MyAddsActivity.this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(R.string.business_text_without_ads);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            adsContainer.addView(textView);
            textView = new TextView(new ContextThemeWrapper(this, R.style.linkStyle));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText("clique aqui");
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            adsContainer.addView(textView);
            textView.setOnClickListener(this::showConfirmDialog);
        } else {
            JSONObject ad;
            RelativeLayout.LayoutParams layoutParam;
            RelativeLayout relativeLayout;
            ImageView logo;
            Button edit;
            for (int i = 0; i < ads.length(); i++) {
                try {
                    ad = ads.getJSONObject(i);
                    // Each ad object is parsed into an Anuncio for its logo and title; a
                    // JSONException skips only that ad.
                    anuncio = new Anuncio(null);
                    anuncio.setJSONParameters(ad);
                    relativeLayout = new RelativeLayout(MyAddsActivity.this);
                    // Each row is 70dp tall: a 60dp square logo on the left with a 20dp right
                    // margin, the button on the right, and the title between them.
                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(MyAddsActivity.this, 70)));

                    layoutParam = new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(MyAddsActivity.this, 60), DimensionUtils.dpToPx(MyAddsActivity.this, 60));
                    layoutParam.setMargins(0, 0, DimensionUtils.dpToPx(MyAddsActivity.this, 20), 0);
                    layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);

                    logo = new ImageView(MyAddsActivity.this);
                    // Views take ids from the pre-incremented LegacyApi.requestCount, giving the
                    // logo and the button distinct ids that the title's RIGHT_OF and LEFT_OF rules
                    // can refer to.
                    logo.setId(++LegacyApi.requestCount);
                    logo.setLayoutParams(layoutParam);
                    logo.setAdjustViewBounds(true);
                    new ImageLoadTask(logo, MyAddsActivity.this).execute(anuncio.getLogo());

                    relativeLayout.addView(logo);

                    edit = new Button(MyAddsActivity.this);
                    edit.setId(++LegacyApi.requestCount);
                    layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    edit.setLayoutParams(layoutParam);
                    edit.setText("Editar");

                    edit.setOnClickListener(this::showEditUnavailable);

                    relativeLayout.addView(edit);

                    textView = new TextView(MyAddsActivity.this);
                    layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParam.setMargins(0, 0, DimensionUtils.dpToPx(MyAddsActivity.this, 20), 0);
                    layoutParam.addRule(RelativeLayout.RIGHT_OF, logo.getId());
                    layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParam.addRule(RelativeLayout.LEFT_OF, edit.getId());
                    textView.setLayoutParams(layoutParam);
                    textView.setText(anuncio.getTitle());

                    relativeLayout.addView(textView);
                    adsContainer.addView(relativeLayout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
