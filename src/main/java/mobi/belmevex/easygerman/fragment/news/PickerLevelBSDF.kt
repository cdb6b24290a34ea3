/*
 * Shows a bottom-sheet wheel picker whose list and starting position depend on the integer type,
 * and reports the chosen index to integerCallBack when the sheet closes. After the view is
 * created, initialize runs setupData, initData and addEvent in that order. setupData seeds
 * selectedIndex from the value stored in userSession. initData fills items, configures the wheel
 * and positions it, and addEvent wires every way of closing to done. The wheel's selection
 * listener keeps selectedIndex current as the user scrolls; for type 3 a search box rebuilds the
 * list, and done also passes the matching LanguageItem to languageItemCallback.
 */
package mobi.belmevex.easygerman.fragment.news

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.listener.ItemClickListener
import mobi.belmevex.easygerman.listener.LanguageItemCallback
import com.aigestudio.wheelpicker.WheelPicker
import app.ui.binding.WheelPickerBinding
import mobi.belmevex.easygerman.util.language.LanguageHelper
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.other.LanguageItem
import mobi.belmevex.easygerman.util.app.KeyboardUtils

class PickerLevelBSDF(
    private val context: Context,
    private val type: Int,
    private var integerCallBack: ItemClickListener,
    private val languageItemCallback: LanguageItemCallback
) : BaseBottomSheetDF(),
    WheelPicker.OnItemSelectedListener {

    /**
     * Index that done reports; it starts from the stored value, so closing without scrolling
     * reports the current setting unchanged.
     */
    private var selectedIndex = 0
    /**
     * Labels shown in the wheel; for type 3 they are kept in step with languageItems so the same
     * index names the same language.
     */
    private var items: MutableList<String> = mutableListOf()
    private var languageItems: MutableList<LanguageItem> = mutableListOf()

    private var _binding: WheelPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private fun initialize(){
        setupData()
        initData()
        addEvent()
    }

    /**
     * Maps each stored setting to a wheel index: type 1 stores 10 to 40, so 14 becomes 4; type 2
     * truncates letter spacing to a whole index; type 4 stores levels from 1, so level 1 becomes
     * 0. Unknown types leave selectedIndex unchanged.
     */
    private fun setupData() {
        when(type) {
            0 -> selectedIndex = userSession.getNewsLevel()
            // Values of type 1 start at 10
            1 -> selectedIndex = userSession.getFontSize() - 10
            2 -> selectedIndex = userSession.getLetterSpacing().toInt()
            3 -> selectedIndex = userSession.getCurrentLanguagePosition()
            4 -> selectedIndex = userSession.getLevelGoethe() - 1
            5 -> selectedIndex = userSession.getMaterialLevel()
            else -> {}
        }
    }

    /**
     * Moves the wheel to the same positions setupData derives; it is called only after initData
     * has set the data, so the position refers to the list just loaded. Types 4 and 5 also turn
     * off wrap-around scrolling.
     */
    private fun selectData() {
        when (type) {
            0 -> binding.wheelPicker.setSelectedItemPosition(userSession.getNewsLevel(), false)
            1 -> binding.wheelPicker.setSelectedItemPosition(userSession.getFontSize() - 10, false)
            2 -> binding.wheelPicker.setSelectedItemPosition(userSession.getLetterSpacing().toInt(), false)
            3 -> binding.wheelPicker.setSelectedItemPosition(userSession.getCurrentLanguagePosition(), false)
            4 -> {
                binding.wheelPicker.isCyclic = false
                binding.wheelPicker.setSelectedItemPosition(userSession.getLevelGoethe() - 1, false)
            }
            5 -> {
                binding.wheelPicker.isCyclic = false
                binding.wheelPicker.setSelectedItemPosition(userSession.getMaterialLevel(), false)
            }
            else -> {}
        }
    }

    private fun addEvent() {
        // Cancelling the sheet, tapping the surrounding frame and tapping textFirst all go through
        // done, so each way of closing reports the current selection.
        dialog?.setOnCancelListener {
            done()
        }
        binding.frameContainer.setOnClickListener {
            done()
        }

        binding.textFirst.setOnClickListener {
            done()
        }
        if (type == 3) {
            setupSearchView()
        }
    }

    private fun setupSearchView() {
        val searchBinding = binding
        binding.searchView.setOnSearchClickListener {}
        // Every keystroke resets the selection to the first entry and rebuilds both lists from the
        // search result. An empty result leaves languageItems empty, which done checks before
        // reporting a language.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                selectedIndex = 0
                items.clear()
                languageItems.clear()
                LanguageHelper.searchLanguages(newText).forEach { item ->
                    items.add(item.name)
                    languageItems.add(item)
                }
                searchBinding.wheelPicker.data = items
                searchBinding.wheelPicker.setSelectedItemPosition(0, false)
                // Returning false leaves SearchView's own handling of the text change in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        // The inner text field and close button are looked up by the appcompat SearchView ids so
        // their colours can be set to color_on_surface.
        val searchTextView =
            binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchTextView.setTextColor(ContextCompat.getColor(context, R.color.color_on_surface))
        val closeButton =
            binding.searchView.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        closeButton.setColorFilter(ContextCompat.getColor(context, R.color.color_on_surface))
        // Closing the search hides the keyboard; returning true tells SearchView the listener
        // handled the close instead of its default behaviour.
        binding.searchView.setOnCloseListener {
            KeyboardUtils.hideKeyboardAndClearFocus(context, searchTextView)
            true
        }
    }

    /**
     * Reports selectedIndex first, then for type 3 the language at that index. It then re-reads
     * the stored value into selectedIndex before the sheet goes away.
     */
    private fun done() {
        integerCallBack.onItemClick(selectedIndex)
        // The language picker also reports the chosen language item
        if (type == 3 && languageItems.size > 0) languageItemCallback.onLanguageItemClick(languageItems[selectedIndex])
        setupData()
        dismiss()
    }

    /**
     * Picks the list and title per type: types 0, 4 and 5 use string arrays; type 1 builds "10" to
     * "40" (31 items); type 2 builds "0 px" to "6 px" (7 items). Type 3 shows the search box
     * instead of the title and loads the languages returned for an empty query.
     */
    private fun initData() {
        when(type) {
            0 ->{
                binding.textSecond.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                binding.textSecond.text = getString(R.string.choose_level)
                items = context.resources.getStringArray(R.array.listLevelGerman).toMutableList()
            }
            1 -> {
                binding.textSecond.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                binding.textSecond.text = getString(R.string.choose_work_length )
                items = (10..40).map { it.toString() }.toMutableList()
            }
            2 -> {
                binding.textSecond.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                binding.textSecond.text = getString(R.string.set_text_size)
                items = (0..6).map { "$it px" }.toMutableList()
            }
            3 -> {
                binding.textSecond.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                // items is appended to here rather than replaced, so the labels are added to the
                // list created with the field.
                languageItems = LanguageHelper.searchLanguages("")
                languageItems.forEach {
                    items.add(it.name)
                }
            }
            4 -> {
                binding.textSecond.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                binding.textSecond.text = getString(R.string.choose_level)
                items = context.resources.getStringArray(R.array.my_level).toMutableList()
            }
            5 -> {
                binding.textSecond.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                binding.textSecond.text = getString(R.string.goethe_schedule)
                items = context.resources.getStringArray(R.array.listLevelMaterial).toMutableList()
            }
            else -> {}
        }
        val typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/google_sans_flex_medium.ttf")

        // The fragment itself is the selection listener, which keeps selectedIndex current;
        // selectData runs last so positioning uses the list just set.
        with(binding.wheelPicker) {
            data = items
            setTypeface(typeface)
            itemSpace = 10
            setOnItemSelectedListener(this@PickerLevelBSDF)
        }
        selectData()
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        selectedIndex = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WheelPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is gone; binding must not be
        // read after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
