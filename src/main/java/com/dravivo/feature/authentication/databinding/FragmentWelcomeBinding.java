/*
 * bind() looks up six views under the given root by id, in a fixed order, and stops at the first
 * one that is missing, throwing with that view's resource name. When all six are found, it casts
 * the root to LinearLayout and keeps it with the six views. getRoot() then returns that root, and
 * the public fields give direct access to each view.
 */
package com.dravivo.feature.authentication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.TextButton;
import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.dravivo.feature.authentication.R;

/**
 * Binds the welcome screen.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot() as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtHeading;

    @NonNull
    public final UnelevatedButton btnPrimary;

    @NonNull
    public final UnelevatedButton btnSecondary;

    @NonNull
    public final UnelevatedButton btnBiometric;

    @NonNull
    public final TextButton btnText;

    private FragmentWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView txtHeading, @NonNull UnelevatedButton btnPrimary,
            @NonNull UnelevatedButton btnSecondary, @NonNull UnelevatedButton btnBiometric,
            @NonNull TextButton btnText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.txtHeading = txtHeading;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnBiometric = btnBiometric;
        this.btnText = btnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks to the end of this labelled block; only a full set of views
        // returns from inside it.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtHeading;
            TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
            if (txtHeading == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            UnelevatedButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            UnelevatedButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            // btnBiometric is required like the rest, so a layout without it fails at bind().
            id = R.id.btnBiometric;
            UnelevatedButton btnBiometric = ViewBindings.findChildViewById(rootView, id);
            if (btnBiometric == null) {
                break missingId;
            }

            id = R.id.btnText;
            TextButton btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentWelcomeBinding((LinearLayout) rootView, toolbar, txtHeading,
                    btnPrimary, btnSecondary, btnBiometric, btnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first gap, so only one id is named: if toolbar and btnText are both
        // absent, only toolbar is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
