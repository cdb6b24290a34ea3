/*
 * Runs a lucky-envelope screen: a grid of shuffled prizes lets the user pick one, which claims
 * that reward through the view model, flies the envelope to a Lottie view and plays it. The
 * opening is then grown and flipped into a result card. When the view model reports success, the
 * card is filled in with the amounts, which are also added to stored preferences. The flags opened
 * and prizePicked keep the pick and the opening to a single pass. The call order is onPrizeClick,
 * highlightSelected, animListener, finishEnvelope, showIntro, RevealAnimatorListener, playIntro,
 * with showResult driven separately by rewardResult.
 */
package mobi.belmevex.easygerman.fragment.new_year

import adapter.EnvelopeAdapter
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import animation.FlyToCartAnimator
import app.ui.binding.LottieBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.new_year.BrewAndAiResponse
import mobi.belmevex.easygerman.model.new_year.LuckyEnvelopePrize
import mobi.belmevex.easygerman.model.new_year.RandomReward
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.NewYearViewModel
import kotlin.random.Random

class TetTODAIIFragment : BaseFragmentNew<LottieBinding, NewYearViewModel>() {
    /**
     * Set once finishEnvelope has run, so the opening sequence and further picks are not repeated.
     */
    private var opened = false
    /**
     * Holds the fly animator from highlightSelected so finishEnvelope can release it.
     */
    private var spotlight: FlyToCartAnimator? = null
    /**
     * Set to the Lottie composition duration once it loads; finishEnvelope reads it to time
     * showIntro.
     */
    private var lottieProgress = 0f
    /**
     * Set on the first tap so later taps, even before the envelope is opened, send no second
     * claim.
     */
    private var prizePicked = false

    private val onPrizeClick: (View, LuckyEnvelopePrize) -> Unit = { view, prize ->
        if (!opened && !prizePicked) {
            prizePicked = true
            highlightSelected(view)

            // The claim is only sent when a remember token exists; without one the envelope still
            // animates but no reward request is made.
            getViewModelSafety {
                val rememberToken = preferenceHelper?.getUser()?.rememberToken
                if (rememberToken != null) {
                    // The country falls back to an empty string when preferenceHelper is null.
                    val body = RandomReward(
                        preferenceHelper?.getCountry() ?: "",
                        prize.aiTurns,
                        prize.brewBucks
                    )
                    claimReward(rememberToken, body)
                }
            }
        }
    }

    private fun finishEnvelope() {
        // The fly listener can call this more than once, so the guard makes the opening run only
        // once.
        if (opened) return
        spotlight?.release()
        opened = true
        getBindingSafety {
            animationView.visibility = View.VISIBLE
            // The duration is only known after the composition loads, so playback and
            // lottieProgress are set in this callback.
            animationView.addLottieOnCompositionLoadedListener { composition ->
                lottieProgress = composition.duration
                animationView.playAnimation()
            }

            // The delay is lottieProgress as it stands when this line runs, less 420 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                showIntro()
            }, lottieProgress.toLong() - 420)
        }
    }

    /**
     * Listens to the grow animation from showIntro: it hides the Lottie view as growth starts and,
     * at the end, shows the card front and starts the flip.
     */
    private class RevealAnimatorListener
    (
        private val binding: LottieBinding,
        private val fragment: TetTODAIIFragment
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.animationView.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.contentBinding.cardFront.visibility = View.VISIBLE
            fragment.playIntro()
        }
    }


    /**
     * Thirteen candidate prizes, each with the same code; shuffledPrizes picks six of them per
     * visit.
     */
    private fun buildPrizes() = listOf(
        LuckyEnvelopePrize(5, 12, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(6, 8, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(10, 15, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(16, 8, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(10, 10, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(20, 16, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(30, 0, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(20, 0, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(30, 10, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(30, 15, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(20, 10, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(0, 33, code = "TETHANHPHUC"),
        LuckyEnvelopePrize(20, 0, code = "TETHANHPHUC"),
    )

    /**
     * Listener for the envelope fly animation: its start reveals the separator and its end opens
     * the envelope.
     */
    private val animListener = object : Animator.AnimatorListener {

        private fun makeVisible(binding: LottieBinding) {
            binding.separatorOne.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            getBindingSafety {
                makeVisible(this)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            finishEnvelope()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun copyToClipboard(text: String, textNotify: String) {
        // The clipboard is only written, and the toast only shown, when an activity is attached
        // and the stored user has a uid.
        if (activity == null) return

        if (preferenceHelper?.getUser() != null && preferenceHelper?.getUser()?.uid != null) {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied text", text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), textNotify, Toast.LENGTH_SHORT).show()
        }
    }

    private fun highlightSelected(view: View) {
        getBindingSafety {
            // The animator moves from the tapped grid cell to animationView over 400 ms, and
            // animListener then drives the next steps.
            val fromBitmap = FlyToCartAnimator()

            // fly the selected envelope towards the target animation
            fromBitmap
                .setActivity(requireActivity())
                .setStartView(view)
                .setTargetView(animationView)
                .setDuration(400)
                .setListener(animListener)
                .start()

            spotlight = fromBitmap
        }
    }

    private fun showIntro() {
        getBindingSafety {
            val binding = this
            binding.shapeImage.visibility = View.VISIBLE

            // Posting waits for layout, so the content root width and height are measured and not
            // zero.
            binding.contentBinding.root.post {
                val endW = binding.contentBinding.root.width
                val endH = binding.contentBinding.root.height

                if (preferenceHelper.isNightMode()) {
                    binding.shapeImage.setImageResource(R.drawable.bg_tet_envelope_face_up_dark)
                }

                // grow the envelope image up to the size of the result card
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 800

                // The image grows linearly from 645 by 1070 to the content size; for example, at
                // fraction 0.5 with endW 1080 the width becomes 645 + 435 × 0.5 = 862.
                animator.addUpdateListener { anim ->
                    applyAnimatedSize(645, endW, 1070, endH, binding, anim)
                }

                animator.addListener(RevealAnimatorListener(binding, this@TetTODAIIFragment))
                animator.start()
            }
        }
    }

    private fun playIntro() {
        getBindingSafety {
            // The camera distance scales with density, so density 3 gives 24000. A large value
            // stops the 3D flip from looking distorted.
            val scale = resources.displayMetrics.density
            val camera = 8000 * scale

            shapeImage.cameraDistance = camera
            contentBinding.cardFront.cameraDistance = camera

            val animatorFragmentOut: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.card_flip_left_out
                ) as AnimatorSet
            val animatorFragmentIn: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.card_flip_left_in
                ) as AnimatorSet

            // The envelope image flips out while the card front flips in at the same time, which
            // reads as one card turning over.
            animatorFragmentOut.setTarget(shapeImage)
            animatorFragmentIn.setTarget(contentBinding.cardFront)

            animatorFragmentOut.start()
            animatorFragmentIn.start()
        }
    }

    override fun getViewModelClass(): Class<NewYearViewModel> {
        return NewYearViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LottieBinding {
        return LottieBinding.inflate(inflater, container, false)
    }

    /**
     * Picks the dark or light drawables from the night-mode preference and applies them to the
     * inner layout and the stroked text.
     */
    private fun bindBackgrounds() {
        val isDark = preferenceHelper.isNightMode()

        val constantDrawable =
            if (isDark)
                R.drawable.bg_tet_envelope_constant_dark
            else
                R.drawable.bg_tet_envelope_constant

        val strokeDrawable =
            if (isDark)
                R.drawable.bg_tet_envelope_stroke_dark
            else
                R.drawable.bg_tet_envelope_stroke

        getBindingSafety {
            innerLayout.setBackgroundResource(constantDrawable)
            strokedText.setBackgroundResource(strokeDrawable)
        }
    }

    private fun bindHeaderActions() {
        getBindingSafety {
            // Enlarges the back icon's touch area. The back icon and the receive button both leave
            // the screen through the back dispatcher.
            imageOne.expandTouchArea(100)

            imageOne.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            contentBinding.btnReceive.setThrottledClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // The copied text is the same code shown as the title in showResult.
            contentBinding.btnCopy.setOnClickListener {
                copyToClipboard("TETHANHPHUC", getString(R.string.copied))
            }
        }
    }

    private fun bindViewModel() {
        getViewModelSafety {
            // Only Success results are handled, and their value is cast to BrewAndAiResponse.
            // Other results leave the card unchanged.
            rewardResult.observe(viewLifecycleOwner) { result ->
                if (result is ResultWrapper.Success) {
                    showResult(result.value as BrewAndAiResponse)
                }
            }
        }
    }

    private fun bindRandomMessage() {
        // Sixteen localized messages, resolved only when first read in this call.
        // Random.nextInt(16) picks an index from 0 to 15.
        val messages by lazy {
            listOf(
                getString(R.string.tet_one),
                getString(R.string.tet_twelve),
                getString(R.string.tet_two),
                getString(R.string.tet_three),
                getString(R.string.tet_four),
                getString(R.string.tet_five),
                getString(R.string.tet_six),
                getString(R.string.tet_thirteen),
                getString(R.string.tet_seven),

                getString(R.string.tet_eight),
                getString(R.string.tet_nine),
                getString(R.string.tet_ten),
                getString(R.string.tet_eleven),
                getString(R.string.tet_fourteen),
                getString(R.string.tet_fifteen),
                getString(R.string.tet_sixteen),
            )
        }

        getBindingSafety {
            contentBinding.messageText.text = messages[Random.nextInt(messages.size)]
        }
    }

    private fun showResult(result: BrewAndAiResponse) {
        // Missing amounts count as zero, which decides the branch below.
        val ai = result.ai ?: 0
        val beer = result.beer ?: 0

        getBindingSafety {
            val binding = contentBinding

            // Branch order matters: with ai 3 and beer 0 only AI turns are added and shown, with
            // ai 0 and beer 5 only diamonds, and with both non-zero both are added and shown. If
            // both are zero the first branch wins.
            when {
                beer == 0 -> {
                    preferenceHelper?.let { pre -> pre.setAiTurns(pre.getAiTurns() + ai) }

                    binding.brewBucksLayout.visibility = View.GONE
                    binding.aiTurnsLayout.visibility = View.VISIBLE
                    binding.resultIcon.setImageResource(R.drawable.tet_ai)
                }

                ai == 0 -> {
                    preferenceHelper?.let { pre -> pre.setNumberDiamonds(pre.getNumberDiamonds() + beer) }
                    binding.aiTurnsLayout.visibility = View.GONE
                    binding.brewBucksLayout.visibility = View.VISIBLE
                    binding.resultIcon.setImageResource(R.drawable.tet_beer)
                }
                else -> {
                    preferenceHelper?.let { pre -> pre.setAiTurns(pre.getAiTurns() + ai) }
                    preferenceHelper?.let { pre -> pre.setNumberDiamonds(pre.getNumberDiamonds() + beer) }

                    binding.brewBucksLayout.visibility = View.VISIBLE
                    binding.aiTurnsLayout.visibility = View.VISIBLE
                    binding.resultIcon.setImageResource(R.drawable.tet_magnet)
                }
            }

            // The copy hint and button appear unless both premium checks are true.
            if (!preferenceHelper.getUser().isUserPremium() || !preferenceHelper.getUser().isPremium()) {
                binding.copyHint.visibility = View.VISIBLE
                binding.btnCopy.visibility = View.VISIBLE
            }

            binding.titleText.text = "TETHANHPHUC"
            binding.brewBucksText.text = highlightValue(
                String.format(
                    "%s",
                    "Brew Bucks x$beer",
                ), "x$beer"
            )

            // The R.string.tet_desc format receives "Todaii German", which is then highlighted
            // inside the formatted text.
            binding.descriptionText.text = highlightValue(
                String.format(
                    getString(R.string.tet_desc),
                    "Todaii German"
                ), "Todaii German"

            )

            binding.aiTurnsText.text = highlightValue(
                String.format(
                    getString(R.string.x_word),
                    "x$ai"
                ), "x$ai"

            )
        }


        // A new random greeting is chosen each time a result arrives.
        bindRandomMessage()


    }

    override fun initView() {
        super.initView()

        // Stops setup when the fragment is no longer attached, before any requireContext call.
        if (!isAdded) return

        bindBackgrounds()

        val isDark = preferenceHelper.isNightMode()

        val adapter = EnvelopeAdapter(onPrizeClick, isDark)
        // Three columns, so the six shuffled prizes fill two rows. Fixed size is set because the
        // item count does not change after loading.
        val manager = GridLayoutManager(requireContext(), 3)

        getBindingSafety {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = manager
            recyclerView.setHasFixedSize(true)
        }

        adapter.setItems(shuffledPrizes())

        bindViewModel()

        bindHeaderActions()
    }

    /**
     * Colors and bolds the first occurrence of value in fullDesc. It returns an empty string when
     * the fragment is detached or value is null.
     */
    private fun highlightValue(fullDesc: String, value: String?): CharSequence {
        if (!isAdded || value == null) return ""

        val spannable = SpannableString(fullDesc)

        // find the position of the value in the full string
        val start = fullDesc.indexOf(value, ignoreCase = false)
        // The span runs from the match start for the length of value; for "Brew Bucks x5" and "x5"
        // that is indices 11 to 13.
        val end = start + value.length

        // set highlight color
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.tet_red_tint)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // set bold
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Each call reshuffles, so the prizes offered and their order change between visits.
     */
    private fun shuffledPrizes() =
        buildPrizes().shuffled().take(
            6  // số item bạn muốn hiển thị
        )

    companion object {
        // Stores the given number in the arguments under "ARG_TET".
        fun newInstance(tet: Int): TetTODAIIFragment = TetTODAIIFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_TET", tet)
            }
        }

        // Linear interpolation of the envelope image size from the start size to the end size by
        // the animator's 0–1 fraction. Reassigning layoutParams triggers a new layout.
        private fun applyAnimatedSize(
            startW: Int,
            endW: Int,
            startH: Int,
            endH: Int,
            binding: LottieBinding,
            animation: ValueAnimator
        ) {
            val fraction = animation.animatedValue as Float

            val layoutParams = binding.shapeImage.layoutParams

            layoutParams.width = (startW + (endW - startW) * fraction).toInt()
            layoutParams.height = (startH + (endH - startH) * fraction).toInt()

            binding.shapeImage.layoutParams = layoutParams
        }
    }
}
