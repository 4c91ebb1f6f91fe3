/*
 * Hosts the live scores screen: it sets the shared container layout and adds a LivescoresFragment
 * only on first creation.
 */
package com.quadara.android.livescores.presentation

import android.os.Bundle
import com.quadara.android.R
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity

class LivescoresActivity: BaseMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOwnContentView(R.layout.activity_fragment_container)

        // On recreation the fragment manager restores the earlier fragment, so adding another
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, LivescoresFragment(), LivescoresFragment::class.java.name)
            }.commit()
        }
    }
}
