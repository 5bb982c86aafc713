// Stand-in for the support library's Fragment; works over android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    /** Fragment manager of the host activity; set in onAttach. */
    public FragmentManager mFragmentManager;

    /** Host activity; set in onAttach. */
    public Activity mActivity;

    public Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
            if (context instanceof android.support.v7.app.AppCompatActivity
                    && ((android.support.v7.app.AppCompatActivity) context).fragmentManager != null) {
                mFragmentManager = ((android.support.v7.app.AppCompatActivity) context).fragmentManager;
            } else {
                mFragmentManager = new FragmentManager(mActivity);
            }
        }
    }
}
