/*
 * Feeds word-review cards to a card stack. Each getView reuses or inflates a ProfileScreenBinding
 * whose contentFlipper holds a front and a back face. It fills both faces from the WordReview,
 * falling back to WordReviewDao lookups, and records the holder in holdersByPosition. Per-face
 * visibility comes from AppPreferences.isFlashcardFieldShown, with true selecting the front view
 * and false the back. When no meaning is found online, meanGoogleCallBack receives the word and
 * position, and updateMean(position, mean) later fills that card if its holder is still bound
 * there. The three remember buttons set item.remember, report a swipe direction and retint the
 * buttons.
 */
package app.ui2

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.FlipAnimator
import app.ui.binding.ProfileScreenBinding
import app.ui.stripJsonSyntax
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.FavoriteCallback
import mobi.belmevex.easygerman.listener.SwipeCallback
import mobi.belmevex.easygerman.listener.TextSelectCallback
import com.yuyakaido.android.cardstackview.SwipeDirection
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.ImageHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.word.WordTextHelper

/**
 * The ArrayAdapter superclass gets no list of its own, so getCount, getItem, clear and addAll are
 * overridden to work on words instead.
 */
class WordsCardNewAdapter(
    private val context: Context,
    listWordReview: MutableList<WordReview?>,
    private val speakClickListener: (Int, String, String?) -> Unit,

    private val speakLongClickListener: TextSelectCallback,
    private val favoriteListener: FavoriteCallback,
    private val swipeCallback: SwipeCallback,
    private val pauseSpeakerCallBack: ActionCallback,
    private val meanGoogleCallBack: (String, Int) -> Unit
) : ArrayAdapter<WordReview?>(
    context, 0
) {
    /**
     * Holds the caller's list itself, not a copy, so clear and addAll here also change the
     * caller's list, and outside changes show up on the next notify.
     */
    private val words: MutableList<WordReview?>
    /**
     * Created on first access, which is the first getView or updateMean, and bound to the named
     * preferences file.
     */
    private val preferenceHelperLazy: Lazy<AppPreferences?> = lazy<AppPreferences?> {
        AppPreferences(
            context,
            "eup.mobi.germannews"
        )
    }

    private val preferenceHelper: AppPreferences?
        get() = preferenceHelperLazy.value

    /**
     * Set by the root touch listener in bindClickListeners, so it holds the holder of the card the
     * user last touched, not necessarily the top card.
     */
    var lastTouchedHolder: WordCardViewHolder? = null
        private set

    /**
     * Maps each position to the holder last bound there. A recycled holder can remain under its
     * old key while showing another position, which is why updateMean checks boundPosition.
     */
    private val holdersByPosition: MutableMap<Int?, WordCardViewHolder?> = HashMap<Int?, WordCardViewHolder?>()

    init {
        this.words = listWordReview
    }

    override fun getCount(): Int {
        return words.size
    }

    override fun getItem(position: Int): WordReview? {
        // An index past the end returns null rather than throwing, but a negative index still
        // throws from List.get.
        return if (position < words.size) words.get(position) else null
    }

    override fun clear() {
        words.clear()
        notifyDataSetChanged()
    }

    override fun addAll(collection: Collection<WordReview?>) {
        words.addAll(collection)
        notifyDataSetChanged()
    }

    /**
     * The returned holder may now show a different card, so compare its boundPosition with
     * position before using it.
     */
    fun getHolder(position: Int): WordCardViewHolder? {
        return holdersByPosition.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: WordCardViewHolder
        val binding: ProfileScreenBinding

        // Reuse or inflate the view
        if (convertView == null) {
            binding = ProfileScreenBinding.inflate(LayoutInflater.from(context), parent, false)

            // Initialize ViewHolder
            holder = WordCardViewHolder(binding)
            binding.getRoot().setTag(holder)
        } else {
            // Only views created here are passed back as convertView, so the tag is always a
            // WordCardViewHolder.
            holder = convertView.getTag() as WordCardViewHolder
            binding = holder.binding
        }

        val item = getItem(position)
        var word = item?.word
        // With no item or word, the view is returned unbound, so a reused view keeps the previous
        // card's content and holdersByPosition is not updated.
        if (item == null || word == null || word.length == 0
        ) {
            return binding.getRoot()
        }
        // Resets a reused view to the front face in case it was left flipped.
        binding.contentFlipper.setDisplayedChild(0)

        val displayWord = formatWord(item, word)
        tintIcons(binding)
        bindWordName(binding, displayWord, word)
        loadImage(binding, item, word)
        setLevelBackground(binding, item)
        bindMeaning(binding, position, item, word)
        setFavoriteIcons(binding, word)
        bindPhonetic(binding, item, word)
        bindRememberState(holder, item, word)
        bindNote(binding, item, word)
        bindPlural(binding, item)
        bindClickListeners(binding, holder, position, item, word)
        // Lets updateMean and getHolder callers detect a holder that has since been reused for
        // another position.
        holder.boundPosition = position
        holdersByPosition.put(position, holder)

        return binding.getRoot()
    }

    private fun formatWord(item: WordReview?, word: String): String {
        // A null item gives an empty string, which bindWordName treats as having no prefix.
        return item?.let { WordTextHelper.pickDisplayWord(it, word) } ?: ""
    }

    /**
     * Resets the speaker icons to the base tint, undoing highlightSelected on a reused view, and
     * sets the name and phonetic text colors.
     */
    private fun tintIcons(binding: ProfileScreenBinding?) {
        binding!!.iconLeft.setColorFilter(
            ContextCompat.getColor(
                context, 2131100097
            ), PorterDuff.Mode.SRC_IN
        )
        binding.iconRight.setColorFilter(
            ContextCompat.getColor(
                context, 2131100097
            ), PorterDuff.Mode.SRC_IN
        )
        binding.itemWordsCardNameBack.setTextColor(ContextCompat.getColor(context, 2131100125))
        binding.itemWordsCardPhoneticBack.setTextColor(ContextCompat.getColor(context, 2131100125))
        binding.itemWordsCardName.setTextColor(ContextCompat.getColor(context, 2131100125))
        binding.tvPhoneticFront.setTextColor(ContextCompat.getColor(context, 2131100125))
    }

    private fun bindWordName(binding: ProfileScreenBinding?, displayWord: String, rawWord: String) {
        var displayWord = displayWord
        // With displayWord "a" and rawWord "b" the card shows "a b". With an empty displayWord it
        // shows just "b".
        displayWord = if (!displayWord.isEmpty()) displayWord + " " + rawWord else rawWord
        if (this.preferenceHelper!!.isFlashcardFieldShown("w", true)) {
            binding!!.itemWordsCardName.setVisibility(View.VISIBLE)
            setMaxLinesForText(binding.itemWordsCardName, displayWord)
            binding.itemWordsCardName.setText(displayWord)
        } else {
            binding!!.itemWordsCardName.setVisibility(View.GONE)
        }

        // The back face is independent of the front, so a word may appear on one face, on both, or
        // on neither.
        if (this.preferenceHelper!!.isFlashcardFieldShown("w", false)) {
            binding.itemWordsCardNameBack.setVisibility(View.VISIBLE)
            setMaxLinesForText(binding.itemWordsCardNameBack, displayWord)
            binding.itemWordsCardNameBack.setText(displayWord)
        } else {
            binding.itemWordsCardNameBack.setVisibility(View.GONE)
        }
    }

    private fun setMaxLinesForText(textView: TextView?, text: String) {
        // Text containing any whitespace after trimming gets two lines, otherwise one. "foo" gets
        // 1 and "foo bar" gets 2.
        textView!!.setMaxLines(if (Regex("\\s").containsMatchIn(text.trim().toString())) 2 else 1)
    }

    private fun loadImage(binding: ProfileScreenBinding?, item: WordReview?, rawWord: String?) {
        val imagePath = item!!.image
        // A null, empty or "0" path shows ImageHelper's placeholder for the word. Any other path
        // is loaded with Glide, using the same drawable while loading and on error.
        if (imagePath == null || imagePath.isEmpty() || imagePath == "0") {
            ImageHelper.showWordPlaceholder(binding!!.photo, item.word)
        } else {
            Glide.with(context)
                .load(imagePath)
                .placeholder(2131232104)
                .error(2131232104)
                .into(binding!!.photo)
        }
    }

    private fun setLevelBackground(binding: ProfileScreenBinding?, item: WordReview?) {
        // Levels 1 to 6 each select their own drawable, and any other level, including 0 or a
        // negative value, uses the default one.
        val backgroundDrawableRes = when (item!!.level) {
            1 -> 2131231484
            2 -> 2131231474
            3 -> 2131231476
            4 -> 2131231488
            5 -> 2131231483
            6 -> 2131231487
            else -> 2131231475
        }


        // The top and bottom sections each get their own Drawable instance, so they do not share
        // drawable state.
        binding!!.bottomSection.setBackground(
            ResourcesCompat.getDrawable(
                context.getResources(),
                backgroundDrawableRes,
                null
            )
        )
        binding.topSection.setBackground(
            ResourcesCompat.getDrawable(
                context.getResources(),
                backgroundDrawableRes,
                null
            )
        )
    }

    private fun bindMeaning(
        binding: ProfileScreenBinding?,
        position: Int,
        item: WordReview?,
        rawWord: String?
    ) {
        var meaning = item!!.mean
        // A blank meaning or the literal "。。。" string counts as missing, so the DAO lookup below
        // is tried.
        if (meaning != null && (meaning.isBlank() || meaning == "。。。")) meaning = null

        if (meaning == null) {
            // The DAO result passes the same filter, and null afterwards means no meaning is known
            // offline.
            meaning = WordReviewDao.getMeanOfWord(rawWord!!)
            if (meaning == null || meaning.isBlank() || meaning == "。。。") {
                meaning = null
            }
        }

        val shouldShowLeft = preferenceHelper!!.isFlashcardFieldShown("m", true)
        val shouldShowRight = preferenceHelper!!.isFlashcardFieldShown("m", false)

        if (meaning != null) {
            setOptionalText(binding!!.tvMeaningFront, shouldShowLeft, meaning)
            setOptionalText(binding.itemWordsCardMeanBack, shouldShowRight, meaning)
        } else {
            // When online, the front shows an empty meaning if enabled. The fetch is requested
            // only when the back meaning is enabled, so with the back hidden nothing is ever
            // fetched for this card. When offline, both meaning views are hidden.
            if (NetworkHelper.isNetWork(context)) {
                setOptionalText(binding!!.tvMeaningFront, shouldShowLeft, "")
                if (shouldShowRight) {
                    binding.itemWordsCardMeanBack.setVisibility(View.VISIBLE)
                    binding.itemWordsCardMeanBack.setText("")
                    // The fetched result is expected back through updateMean with this same
                    // position.
                    meanGoogleCallBack.invoke(rawWord!!, position)
                } else {
                    binding!!.itemWordsCardMeanBack.setVisibility(View.GONE)
                }
            } else {
                binding!!.tvMeaningFront.setVisibility(View.GONE)
                binding.itemWordsCardMeanBack.setVisibility(View.GONE)
            }
        }
    }

    private fun bindNote(binding: ProfileScreenBinding?, item: WordReview?, rawWord: String?) {
        var note = item!!.note
        // A blank item note falls back to the DAO note, and if that is also missing or blank the
        // note view is hidden.
        if (note != null && note.isBlank()) note = null
        if (note == null) {
            note = WordReviewDao.getNoteOfWord(rawWord!!)
            if (note == null || note.isBlank()) note = null
            if (note == null) note = ""
        }

        if (note != "") {
            binding!!.addressText.setVisibility(View.VISIBLE)
            binding.addressText.setText(note)
        } else {
            binding!!.addressText.setVisibility(View.GONE)
        }
    }

    private fun bindPhonetic(binding: ProfileScreenBinding?, item: WordReview?, rawWord: String?) {
        // The DAO phonetic wins over the item's phonetic. Its "de" key text is removed and JSON
        // syntax stripped, and an empty result counts as missing.
        val deJson = WordReviewDao.getPhonetic(rawWord!!)
        var daoPhonetic: String? = deJson.replace("\"de\"".toRegex(), "").stripJsonSyntax()
        if (daoPhonetic != null && daoPhonetic.length <= 0) daoPhonetic = null

        var itemPhonetic = item!!.phonetic
        // Used only when the DAO value is missing. An empty string here is still shown, because
        // only null hides both phonetic views.
        itemPhonetic = itemPhonetic?.stripJsonSyntax()

        val text = if (daoPhonetic != null) daoPhonetic else itemPhonetic

        val shouldShowLeft = preferenceHelper!!.isFlashcardFieldShown("p", true)
        val shouldShowRight = preferenceHelper!!.isFlashcardFieldShown("p", false)

        if (text != null) {
            setOptionalText(binding!!.tvPhoneticFront, shouldShowLeft, text)
            setOptionalText(binding.itemWordsCardPhoneticBack, shouldShowRight, text)
        } else {
            binding!!.tvPhoneticFront.setVisibility(View.GONE)
            binding.itemWordsCardPhoneticBack.setVisibility(View.GONE)
        }
    }


    private fun bindPlural(binding: ProfileScreenBinding?, item: WordReview?) {
        val plural = item!!.plural
        // Only null hides the plural. An empty string leaves valueLabel visible and blank.
        if (plural != null) {
            binding!!.valueLabel.setVisibility(View.VISIBLE)
            binding.valueLabel.setText(plural)
        } else {
            binding!!.valueLabel.setVisibility(View.GONE)
        }
    }

    private fun bindRememberState(holder: WordCardViewHolder?, item: WordReview?, rawWord: String) {
        // wordText is read from the same itemWordsCardName that updateRememberState compares
        // against, so the name check always passes and the stored value is always applied.
        holder!!.updateRememberState(holder.wordText, item!!.remember, true)
    }

    private fun bindClickListeners(
        binding: ProfileScreenBinding?,
        holder: WordCardViewHolder,
        position: Int,
        item: WordReview?,
        rawWord: String
    ) {
        // Each bind replaces these listeners, so the captured position, item and rawWord always
        // belong to the latest binding. Speaking runs after the press animation, while the pause
        // runs at once.
        binding!!.iconLeft.setOnClickListener { view: View? ->
            ViewAnimator.animatePress(
                view,
                ActionCallback {
                    speakClickListener.invoke(position, rawWord, item?.getLinkAudio())
                }, 0.96f
            )
            pauseSpeakerCallBack.execute()
        }

        // Returning true consumes the long press, so no click follows it.
        binding.iconLeft.setOnLongClickListener { v: View? ->
            speakLongClickListener.onTextSelected(rawWord)
            pauseSpeakerCallBack.execute()
            true
        }
        binding.iconRight.setOnClickListener { view: View? ->
            ViewAnimator.animatePress(
                view,
                ActionCallback {
                    speakClickListener.invoke(position, rawWord, item?.getLinkAudio())
                }, 0.96f
            )
            pauseSpeakerCallBack.execute()
        }
        binding.iconRight.setOnLongClickListener { v: View? ->
            speakLongClickListener.onTextSelected(rawWord)
            pauseSpeakerCallBack.execute()
            true
        }
        // Both favorite icons report the same item and position. The icon images change only
        // through setFavoriteFor or a later bind.
        binding.avatarImage.setOnClickListener { v: View? ->
            favoriteListener.onFavorite(item, position)
            pauseSpeakerCallBack.execute()
        }
        binding.badgeImage.setOnClickListener { v: View? ->
            favoriteListener.onFavorite(item, position)
            pauseSpeakerCallBack.execute()
        }
        binding.btnDontKnow.setOnClickListener { v: View? ->
            if (item!!.remember <= -2) {
                item.remember = -3
            } else {
                item.remember = -2
            }
            swipeCallback.onSwipe(SwipeDirection.Left)
            holder.updateRememberState(holder.wordText, item.remember, true)
            pauseSpeakerCallBack.execute()
        }
        binding.btnNotSure.setOnClickListener { v: View? ->
            item!!.remember = 0
            swipeCallback.onSwipe(SwipeDirection.Bottom)
            holder.updateRememberState(holder.wordText, item.remember, true)
            pauseSpeakerCallBack.execute()
        }
        binding.btnRemember.setOnClickListener { v: View? ->
            item!!.remember = 3
            swipeCallback.onSwipe(SwipeDirection.Right)
            holder.updateRememberState(holder.wordText, item.remember, true)
            pauseSpeakerCallBack.execute()
        }
        // Every touch pauses speech and records this holder, then delegates to the view's own
        // onTouchEvent so clicks and presses on the root still work and decide whether the event
        // is consumed.
        binding.getRoot().setOnTouchListener { v: View?, event: MotionEvent? ->
            pauseSpeakerCallBack.execute()
            lastTouchedHolder = holder
            v!!.onTouchEvent(event)
        }
    }

    /**
     * The item's mean is set even when no matching holder is found, so the next getView shows it
     * through bindMeaning without another fetch.
     */
    fun updateMean(position: Int, mean: String) {
        val item = getItem(position)
        if (item == null) return

        item.mean = mean

        val holder = this.holdersByPosition.get(position)
        // Skips when the card was never bound or its holder now shows another position, so the
        // meaning is never written onto the wrong card.
        if (holder == null || holder.boundPosition != position) return

        val binding = holder.binding

        val showFirst = this.preferenceHelper!!.isFlashcardFieldShown("m", true)
        val showSecond = this.preferenceHelper!!.isFlashcardFieldShown("m", false)

        setOptionalText(binding.tvMeaningFront, showFirst, mean)
        setOptionalText(binding.itemWordsCardMeanBack, showSecond, mean)
    }

    private fun setOptionalText(textView: TextView?, shouldShow: Boolean, text: String?) {
        // A hidden view keeps its old text, and a null text leaves the current text unchanged.
        textView!!.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
        if (shouldShow && text != null) {
            textView.setText(text)
        }
    }

    private fun setFavoriteIcons(binding: ProfileScreenBinding?, word: String) {
        // The icon state comes from WordReviewDao, not from item.favorite, so setFavoriteByWord
        // alone does not change what a rebind shows.
        if (WordReviewDao.isWordFavorite(word)) {
            binding!!.avatarImage.setImageResource(2131231988)
            binding.badgeImage.setImageResource(2131231988)
        } else {
            binding!!.avatarImage.setImageResource(2131231984)
            binding.badgeImage.setImageResource(2131231984)
        }
    }

    /**
     * Linear scan that updates only the first item whose word matches and returns its index, or -1
     * if none matches. It changes only the model field and does not notify or redraw.
     */
    fun setFavoriteByWord(word: String, isFavorite: Boolean): Int {
        var i = 0
        while (i < this.getCount()) {
            if (getItem(i)?.word != null && getItem(i)?.word == word) {
                getItem(i)?.favorite = isFavorite
                return i
            }
            i++
        }
        return -1
    }

    class WordCardViewHolder(val binding: ProfileScreenBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Stays -1 until getView binds the holder, so updateMean ignores a holder that was never
         * bound.
         */
        var boundPosition: Int = -1

        fun playFlipAnimation() {
            // Flips contentFlipper between faces over 300 ms. getView resets it to the front on
            // each bind.
            FlipAnimator.flip(binding.contentFlipper, FlipAnimator.FlipDirection.LEFT_RIGHT, 300L)
        }

        /**
         * Holds the full front text, including any display prefix, and keeps its previous value
         * while the front name is hidden.
         */
        val wordText: String
            get() = binding.itemWordsCardName.getText().toString()

        /**
         * Gives both speaker icons the highlight tint until the next bind, when tintIcons restores
         * the base tint. The binding is returned so callers can keep working with it.
         */
        fun highlightSelected(): ProfileScreenBinding {
            binding.iconRight.setColorFilter(
                ContextCompat.getColor(
                    binding
                        .getRoot().getContext(), 2131100148
                ), PorterDuff.Mode.SRC_IN
            )
            binding.iconLeft.setColorFilter(
                ContextCompat.getColor(
                    binding
                        .getRoot().getContext(), 2131100148
                ), PorterDuff.Mode.SRC_IN
            )
            return binding
        }

        fun setFavoriteFor(word: String, favorite: Boolean) {
            // Applies only when the front name text is the given word, after any display prefix.
            if (binding.itemWordsCardName.getText().toString().let { it == word || it.endsWith(" $word") }) {
                if (favorite) {
                    binding.avatarImage.setImageResource(2131231988)
                    binding.badgeImage.setImageResource(2131231988)
                } else {
                    binding.avatarImage.setImageResource(2131231984)
                    binding.badgeImage.setImageResource(2131231984)
                }
            }
        }

        // With isForce the stored remember value is first mapped to 1 (don't know), 2 (not sure) or 3 (remember)
        fun updateRememberState(word: String, remember: Int, isForce: Boolean = false) {
            var remember = remember
            if (isForce) {
                // Mapping: -3 and -2 become 1, while -1, 0 and 1 become 2. Every other value,
                // including 2, 3 and anything below -3 such as -4, becomes 3. Without isForce the
                // value is used as given, and only 1, 2 or 3 highlights a button.
                remember =
                    if (remember == -3 || remember == -2)
                        1 else if (remember == -1 || remember == 0 || remember == 1)
                        2 else 3
            }
            // Skips retinting when the card now shows a different word, which can happen when a
            // stale holder is updated.
            if (binding.itemWordsCardName.getText().toString() == word) {
                // Exactly one of the three states is highlighted, and the other two are reset to
                // the base color, so previous highlights never linger.
                tintIcon(binding.ivRemember, remember == 3)
                tintIcon(binding.ivNotSure, remember == 2)
                tintIcon(binding.ivDontKnow, remember == 1)
                tintText(binding.tvRemember, remember == 3)
                tintText(binding.tvNotSure, remember == 2)
                tintText(binding.tvDontKnow, remember == 1)
                tintButton(binding.btnRemember, remember == 3)
                tintButton(binding.btnNotSure, remember == 2)
                tintButton(binding.btnDontKnow, remember == 1)
            }
        }

        private fun tintIcon(v: AppCompatImageView, isRed: Boolean): ProfileScreenBinding {
            // Picks between the two color resources based on isRed and applies it as a color
            // filter on the icon.
            v.setColorFilter(
                ContextCompat.getColor(
                    binding.getRoot().getContext(), if (isRed) 2131100148 else 2131100097
                )
            )
            return binding
        }

        private fun tintText(tv: AppCompatTextView, isRed: Boolean): ProfileScreenBinding {
            tv.setTextColor(
                ContextCompat.getColor(
                    binding.getRoot().getContext(), if (isRed) 2131100148 else 2131100097
                )
            )
            return binding
        }

        private fun tintButton(
            button: LinearLayoutCompat,
            isActive: Boolean
        ): ProfileScreenBinding {
            // Swaps the button's background tint list between the active and inactive color state
            // lists, leaving its background drawable unchanged.
            ViewCompat.setBackgroundTintList(
                button,
                ContextCompat.getColorStateList(
                    binding.getRoot().getContext(),
                    if (isActive) 2131099952 else 2131099840
                )
            )
            return binding
        }
    }
}
