/*
 * Binds a list screen made of a recycler view and a toolbar under a linear layout root. bind finds
 * the recycler view first and the toolbar second, and fails on the first absent one with its
 * resource name. The binding only holds the references; it does not configure the list.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.Ids;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // When both children are missing, only the recycler view ID is reported, because the
        // checks stop at the first null.
        missingId: {
        id = Ids.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
        break missingId;
    }

        id = Ids.list_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
        break missingId;
    }

        // The LinearLayout cast comes after both lookups, so a different root class fails here,
        // not earlier.
        return new RecyclerListBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
