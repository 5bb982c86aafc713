package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the app's pages. Subclasses inflate rootView in createView, fill it in refresh and drop
 * their view references in clearViews.
 */
public abstract class BaseFragment extends Fragment {

    //<editor-fold desc="Fields">
    /**
     * The inflated view that materialize a page.
     */
    public View rootView = null;

    /**
     * Set once the first view has been built and refreshed with a null intent. Never reset here.
     */
    public boolean created = false;
    //</editor-fold>

    //<editor-fold desc="Life cycle">

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState)
    {
        // create views
        createView(inflater, container);

        // apply configuration
        refresh(null);

        // report creation
        created = true;

        return rootView;
    }

    @Override public final void onResume()
    {
        super.onResume();

        // update content
        refresh(null);
    }

    /**
     * clearViews runs while rootView is still set and before the superclass call, so subclasses
     * can still reach their views while releasing them.
     */
    @Override public final void onDestroyView()
    {
        // fix leaked resources
        clearViews();

        // view is destroyed too
        rootView = null;

        // perform destruction of the fragment
        super.onDestroyView();
    }

    //</editor-fold>

    //<editor-fold desc="Abstract Methods">
    public abstract void refresh(Intent data);

    public abstract void createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void clearViews();

    public abstract String getTitle();
    //</editor-fold>
}
