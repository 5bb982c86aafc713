// Stand-in for the support library's DialogFragment (obfuscated name); works over
// android.app.DialogFragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class h extends android.app.DialogFragment {

    /** Host activity; set in onAttach. */
    public Activity D;

    public h() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            D = (Activity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c_();
    }

    /** Hook called from onCreateDialog. */
    public Dialog c_() {
        return new Dialog(getActivity(), getTheme());
    }

    /** Shows the dialog in the given fragment manager. */
    public void a(q manager, String tag) {
        show(manager.getFragmentManager(), tag);
    }
}
