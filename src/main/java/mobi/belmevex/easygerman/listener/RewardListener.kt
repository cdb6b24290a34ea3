package mobi.belmevex.easygerman.listener

/** The reward missions dialog: a mission asks for a screen, or Brew Bucks are shown in a view. */
interface RewardListener {
    fun onTypeScreen(typeScreen: String)
    fun onBrewBucksShown(view: android.view.View, amount: Int)
}
