/*
 * Wires VoiceInputActivity's three view fields to the views with matching ids under source, and
 * unbind clears them again so the activity stops referencing those views.
 */
package com.velsanix.fenlavex.activity.main.seekhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class VoiceInputActivity_ViewBinding<T extends VoiceInputActivity> implements Unbinder {

    protected T target;

    public VoiceInputActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // is not of the given type.
        target.help_hint1 = Utils.findRequiredViewAsType(source, R.id.help_hint1, "field 'help_hint1'", LinearLayout.class);
        target.help_hint2 = Utils.findRequiredViewAsType(source, R.id.help_hint2, "field 'help_hint2'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled at the end of the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.help_hint1 = null;
        target.help_hint2 = null;
        target.close = null;

        this.target = null;
    }
}
