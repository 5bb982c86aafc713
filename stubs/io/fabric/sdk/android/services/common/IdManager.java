// Stand-in for the crash-reporting kit's IdManager; does nothing.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.util.Collection;

public class IdManager {

    public IdManager(Context context, String appIdentifier, String appInstallIdentifier,
            Collection<?> kits) {
    }
}
