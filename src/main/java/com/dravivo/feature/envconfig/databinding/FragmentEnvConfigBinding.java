/*
 * Holds typed references to the views of an already inflated environment config screen. bind looks
 * up toolbar, presets and fields by id, in that order. It either returns a binding holding all
 * three or throws, naming the first view it could not find. The root passed in must be a
 * LinearLayout, because it is cast without a check.
 */
package com.dravivo.feature.envconfig.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.feature.envconfig.R;

/**
 * Binds the environment configuration screen; its rows are added to fields.
 */
public final class FragmentEnvConfigBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot from the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * An AutoCompleteTextView, so it offers a drop-down of suggestions as text is typed.
     */
    @NonNull
    public final AutoCompleteTextView presets;

    @NonNull
    public final LinearLayout fields;

    private FragmentEnvConfigBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull AutoCompleteTextView presets, @NonNull LinearLayout fields) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.presets = presets;
        this.fields = fields;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnvConfigBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // A break leaves this labelled block at the first missing view. The later lookups are
        // skipped, and id still holds the missing view's id.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.presets;
            AutoCompleteTextView presets = ViewBindings.findChildViewById(rootView, id);
            if (presets == null) {
                break missingId;
            }

            id = R.id.fields;
            LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
            if (fields == null) {
                break missingId;
            }

            // Reached only when all three views were found. A root of any other type throws
            // ClassCastException here.
            return new FragmentEnvConfigBinding((LinearLayout) rootView, toolbar, presets, fields);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name, so a layout without presets fails with a message
        // ending in ":id/presets".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
