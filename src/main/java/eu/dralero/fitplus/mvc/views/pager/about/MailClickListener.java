/*
 * On tap, builds an ACTION_SENDTO intent with a mailto URI made from the about_contact_mail string
 * and starts it from the application context.
 */
package eu.dralero.fitplus.mvc.views.pager.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

/**
 * Starts an e-mail to the contact address.
 */
final class MailClickListener implements View.OnClickListener {

    final AboutPagerAdapter adapter;

    MailClickListener(AboutPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + AppContext.getString(R.string.about_contact_mail)));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws when startActivity runs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApplicationContext().startActivity(intent);
    }
}
