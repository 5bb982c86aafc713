// Stand-in for the support library's Fragment (obfuscated name); works over android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    /** Fragment manager of the host activity; set in onAttach. */
    public q C;

    /** Host activity; set in onAttach. */
    public Activity D;

    public Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            D = (Activity) context;
            if (context instanceof android.support.v7.app.d
                    && ((android.support.v7.app.d) context).fragmentManager != null) {
                C = ((android.support.v7.app.d) context).fragmentManager;
            } else {
                C = new q(D);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    @Override
    public void onDestroyView() {
        e();
        super.onDestroyView();
    }

    /** Hook called from onResume. */
    public void k() {
    }

    /** Hook called from onDestroyView. */
    public void e() {
    }
}
