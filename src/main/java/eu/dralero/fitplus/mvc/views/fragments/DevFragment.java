/*
 * Builds a developer page with text areas and two labelled buttons. The top button's listener
 * copies the buffered log into the debug text. The middle button's listener steps through popups
 * using popupStep, which lives on the fragment so the listener and fragment share one counter, and
 * neither clearViews nor createView resets it. clearViews drops the widget references and label
 * strings, and refresh does nothing.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class DevFragment extends BaseFragment {

    //<editor-fold desc="Properties">
    TextView mainText = null;
    TextView debugText = null;
    TextView appResumeText = null;

    Button topButton = null;
    TextView topButtonTitle = null;
    Button middleButton = null;
    TextView middleButtonTitle = null;

    String topButtonTitleTemplate = null;
    String middleButtonTitleTemplate = null;
    /**
     * Next popup step for DevPopupClickListener, cycling from 1 to 7, so the cycle resumes where
     * it stopped when the view is rebuilt.
     */
    int popupStep = 1;
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override public void createView(LayoutInflater inflater, ViewGroup parent)
    {
        // set static properties
        topButtonTitleTemplate = "get log";
        // The labels are set before inflation and applied to the title views once those are found.
        middleButtonTitleTemplate = "coreLaunch popup";

        // create view
        rootView = inflater.inflate(R.layout.fragment_dev, parent, false);

        // get views
        //noinspection ConstantConditions
        mainText = (TextView) rootView.findViewById(R.id.fragment_dev_main);
        debugText = (TextView) rootView.findViewById(R.id.fragment_dev_debug);
        appResumeText = (TextView) rootView.findViewById(R.id.fragment_dev_app_resume);

        //noinspection ConstantConditions
        topButton = (Button) rootView.findViewById(R.id.fragment_dev_button1_button);
        //noinspection ConstantConditions
        topButtonTitle = (TextView) rootView.findViewById(R.id.fragment_dev_button1_title);
        topButtonTitle.setText(topButtonTitleTemplate);
        // Both listeners keep a reference to this fragment and read its fields at click time
        // rather than holding the views found here.
        topButton.setOnClickListener(new DevLogClickListener(this));

        //noinspection ConstantConditions
        middleButton = (Button) rootView.findViewById(R.id.fragment_dev_button2_button);
        //noinspection ConstantConditions
        middleButtonTitle = (TextView) rootView.findViewById(R.id.fragment_dev_button2_title);
        middleButtonTitle.setText(middleButtonTitleTemplate);
        middleButton.setOnClickListener(new DevPopupClickListener(this));
    }

    @Override public void clearViews()
    {
        mainText = null;
        debugText = null;
        topButton = null;
        topButtonTitle = null;
        middleButton = null;
        middleButtonTitle = null;
        topButtonTitleTemplate = null;
        middleButtonTitleTemplate = null;
    }

    @Override public String getTitle()
    {
        return AppContext.application.getResources().getString(R.string.dev_name);
    }

    @Override public void refresh(Intent data)
    {

    }
    //</editor-fold>


}
