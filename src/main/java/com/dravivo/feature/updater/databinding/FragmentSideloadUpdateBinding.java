/*
 * Holds typed references to the sideload update screen's views, found by bind in an already
 * inflated root. bind checks toolbar, scrollView, messageText, updateButton and btnSkip in that
 * order. At the first one it cannot find, it throws with that view's resource name. If all five
 * are found, it returns them with the root, which must be a LinearLayout because it is cast
 * without a check.
 */
package com.dravivo.feature.updater.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.TextButton;
import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.dravivo.feature.updater.R;

/**
 * Binds the sideload update screen.
 */
public final class FragmentSideloadUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The text shown on the screen, inside scrollView.
     */
    @NonNull
    public final TextView messageText;

    /**
     * The main action button. btnSkip below is the lighter TextButton beside it.
     */
    @NonNull
    public final UnelevatedButton updateButton;

    /**
     * A TextButton from the common UI components, unlike the UnelevatedButton above.
     */
    @NonNull
    public final TextButton btnSkip;

    private FragmentSideloadUpdateBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ScrollView scrollView, @NonNull TextView messageText,
            @NonNull UnelevatedButton updateButton, @NonNull TextButton btnSkip) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.updateButton = updateButton;
        this.btnSkip = btnSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSideloadUpdateBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // A null lookup breaks out of this block, so id holds the missing view's id and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.updateButton;
            UnelevatedButton updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            TextButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed. A root of another type throws
            // ClassCastException here.
            return new FragmentSideloadUpdateBinding((LinearLayout) rootView, toolbar, scrollView,
                    messageText, updateButton, btnSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named. If both updateButton and btnSkip are missing, the
        // message ends in ":id/updateButton".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
