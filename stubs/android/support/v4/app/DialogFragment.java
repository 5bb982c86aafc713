// Stand-in for the support library's DialogFragment; works over android.app.DialogFragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

    /** Host activity; set in onAttach. */
    public Activity mActivity;

    public DialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    /** Hook called from onCreateDialog. */
    public Dialog onCreateDialog() {
        return new Dialog(getActivity(), getTheme());
    }

    /** Shows the dialog in the given fragment manager. */
    public void show(FragmentManager manager, String tag) {
        show(manager.getFragmentManager(), tag);
    }
}
