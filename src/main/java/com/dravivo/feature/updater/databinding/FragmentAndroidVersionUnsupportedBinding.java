/*
 * Holds the single button of the unsupported Android version screen, found by bind in an inflated
 * root. bind either returns a binding with that button or throws, naming the missing id. The root
 * must be a LinearLayout, because it is cast without a check.
 */
package com.dravivo.feature.updater.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.dravivo.feature.updater.R;

/**
 * Binds the unsupported Android version screen.
 */
public final class FragmentAndroidVersionUnsupportedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An UnelevatedButton from the common UI components.
     */
    @NonNull
    public final UnelevatedButton appRedirectButton;

    private FragmentAndroidVersionUnsupportedBinding(@NonNull LinearLayout rootView,
            @NonNull UnelevatedButton appRedirectButton) {
        this.rootView = rootView;
        this.appRedirectButton = appRedirectButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAndroidVersionUnsupportedBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // The labelled block ends early through break when the button is absent, and id keeps its
        // id for the message.
        missingId: {
            id = R.id.appRedirectButton;
            UnelevatedButton appRedirectButton = ViewBindings.findChildViewById(rootView, id);
            if (appRedirectButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new FragmentAndroidVersionUnsupportedBinding((LinearLayout) rootView,
                    appRedirectButton);
        }
        // Resolves the id to its full resource name, for example ending in
        // ":id/appRedirectButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
