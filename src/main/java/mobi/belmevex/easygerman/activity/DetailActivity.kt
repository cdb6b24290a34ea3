/*
 * Shows a dictionary screen by hosting one ParentDictionaryFragment in the fragment container,
 * built from the QUERY, PAGE and LANG intent extras. A recreated activity reuses the fragment the
 * manager restored. Bar insets become root padding, and an EVENT_REQUEST_HAND_WRITE_PRACTICE event
 * closes the activity.
 */
package mobi.belmevex.easygerman.activity

import android.os.Bundle
import app.ui.binding.DetailBinding
import app.ui.insets.WindowInsetsHelper
import mobi.belmevex.easygerman.listener.OnBackListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.dictionary.ParentDictionaryFragment
import mobi.belmevex.easygerman.util.app.EventState

class DetailActivity : BaseActivityKT<DetailBinding>(), OnBackListener  {
    private var dictionaryFragment: ParentDictionaryFragment? = null

    override fun DetailBinding.initView(instanceState: Bundle?) {
        // A missing QUERY becomes an empty string and a missing PAGE becomes 0, while LANG is
        // passed on as null when absent.
        showDictionary(intent.getStringExtra("QUERY") ?: "", intent.getIntExtra("PAGE", 0), intent.getStringExtra("LANG"))
    }

    override fun createBinding() = DetailBinding.inflate(layoutInflater)

    override fun onBack() {
        super.onBackPressed()
    }

    private fun showDictionary(query: String, page: Int, lang: String?) {
        // Because of as?, a fragment of another type in the container counts as none, and a new
        // one is added beside it.
        val restored = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ParentDictionaryFragment
        if (restored != null) {
            dictionaryFragment = restored
            return
        }
        supportFragmentManager.beginTransaction().also {
            // The new fragment is kept in the field. A fragment already restored by the manager is
            // reused instead.
            dictionaryFragment = ParentDictionaryFragment.newInstance(query, page, lang, null, false)
            it.add(R.id.fragmentContainer, dictionaryFragment!!)
            it.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(WindowInsetsHelper) { applyBarsInsetPaddingLight(binding.root) }
    }

    override fun onEventBus(event: EventState) {
        super.onEventBus(event)

        if (event == EventState.EVENT_REQUEST_HAND_WRITE_PRACTICE) {
            finish()
        }
    }
}
