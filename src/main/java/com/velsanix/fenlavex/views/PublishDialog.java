/*
 * Builds a full-screen dialog whose window background is the given bitmap, wires its four buttons
 * to itself and shows itself from the constructor. onClick starts the matching screen from the
 * owning activity and then dismisses, so the close button and each choice all end the dialog.
 */
package com.velsanix.fenlavex.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.VoiceDemandActivity;
import com.velsanix.fenlavex.activity.main.publish.PublishDemandActivity;

/**
 * Full-screen publish menu over a blurred picture of the screen: a voice demand, a demand
 * (type 1) or a skill (type 2). The constructor shows it; any choice closes it.
 */
public class PublishDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    public PublishDialog(Activity activity, Bitmap background) {
        // The no-title full-screen theme lets the background bitmap cover the whole screen.
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.activity = activity;
        setContentView(R.layout.dialog_publish);
        getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
        findViewById(R.id.publish_voice).setOnClickListener(this);
        findViewById(R.id.publish_demand).setOnClickListener(this);
        findViewById(R.id.publish_skill).setOnClickListener(this);
        findViewById(R.id.publish_close).setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.publish_voice) {
            VoiceDemandActivity.launch(activity);
        } else if (id == R.id.publish_demand) {
            PublishDemandActivity.start(activity, 1);
        } else if (id == R.id.publish_skill) {
            PublishDemandActivity.start(activity, 2);
        }
        // Runs for every click, including the close button, which starts nothing.
        dismiss();
    }
}
