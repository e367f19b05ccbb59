/*
 * Dialog that shows a text ad from a JSON answer as one padded, clickable TextView; a click opens
 * the ad's url with ACTION_VIEW and closes the dialog.
 */
package com.rentenor.skinsforminecraft.view.util.textAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TextDialog extends Dialog {

    TextView tvText;

    public TextDialog(final Activity activity, String jsonFromNet) throws JSONException {
        super(activity);

        // {"text": "...", "url": "..."}; anything else throws
        JSONObject json = new JSONObject(jsonFromNet);
        // The url is read first, so an answer without it throws before any view is built, and the
        // caller has to handle the JSONException.
        final String url = json.getString("url");

        tvText = new TextView(activity);
        tvText.setPadding(32, 32, 32, 32);
        tvText.setText(json.getString("text"));
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
            }
        });
        setContentView(tvText);
    }
}
