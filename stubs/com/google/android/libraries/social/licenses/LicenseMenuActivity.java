// Stand-in for the licences screen of com.google.android.libraries.social.licenses, which no registry serves.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Lists the open-source libraries the app ships, each with its licence. */
public class LicenseMenuActivity extends Activity {
    static final String[] LICENSES = {
        "AndroidX (activity, appcompat, core, fragment, lifecycle, preference, recyclerview,"
            + " viewpager2, constraintlayout): Apache License 2.0",
        "Material Components for Android: Apache License 2.0",
        "Lottie for Android: Apache License 2.0",
        "Guava: Apache License 2.0",
        "Flogger: Apache License 2.0",
        "Dagger and Hilt: Apache License 2.0",
        "Protocol Buffers (javalite): BSD 3-Clause License",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LICENSES));
        setContentView(list);
    }
}
