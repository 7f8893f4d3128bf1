/*
 * Binds a loader made of a bar loader and a title text under a constraint layout root. The game
 * screen binding builds one of these from its loader child, so a missing child here surfaces as an
 * exception from that outer bind call. bind searches the bar loader first, then the title.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.view.progress.BarLoaderView;

import navigation.Ids;

public final class LoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BarLoaderView loader;

    @NonNull
    public final TextView title;

    private LoaderBinding(@NonNull ConstraintLayout rootView, @NonNull BarLoaderView loader,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.loader = loader;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // After a break, id still holds the ID of the failed lookup, which the code below turns
        // into a resource name for the message.
        missingId: {
        id = Ids.bar_loader;
        BarLoaderView loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
        break missingId;
    }

        id = Ids.loader_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
        break missingId;
    }

        // The root cast runs last, so a wrong root type is only detected when both children exist.
        return new LoaderBinding((ConstraintLayout) rootView, loader, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
