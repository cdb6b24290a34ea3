/*
 * Groups redeemed items into store-style sections. Each item takes its type from its own field, or
 * else from the first recognised store section that lists an item of the same name, or else falls
 * back to the generic item type. Sections follow the store's section order and then a default
 * order. Only types that have purchases produce a section.
 */
package rewards

import mobi.belmevex.easygerman.model.reward.RedemptionHistoryResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse

object PurchasedSectionGrouper {

    private const val TYPE_PREMIUM = "premium"
    private const val TYPE_AI = "ai"
    private const val TYPE_PDF = "pdf"
    private const val TYPE_ITEM = "item"
    private const val TYPE_ITEMS = "items"

    private val SECTION_ORDER = listOf(
        TYPE_PREMIUM,
        TYPE_AI,
        TYPE_PDF,
        TYPE_ITEM
    )

    data class PurchasedSection(
        val packType: String,
        val storeType: Int,
        val items: List<RedemptionHistoryResponse.Item>
    )

    fun groupPurchasedItems(
        purchasedItems: List<RedemptionHistoryResponse.Item>,
        storeSections: List<RewardItemResponse>
    ): List<PurchasedSection> {
        val grouped = purchasedItems.groupBy { resolveType(it, storeSections) }

        // Types in store order first, then the default order fills in the rest
        val orderedTypes = (storeSections
            .mapNotNull { normalizeType(it.type) } + SECTION_ORDER)
            .distinct()

        // Example: store types "PDF" and "Premium" give the order pdf, premium, ai, item. Each
        // resolved type has a store code, so only types with no purchases are skipped.
        return orderedTypes.mapNotNull { type ->
            grouped[type]?.let { items ->
                storeTypeCode(type)?.let { code ->
                    PurchasedSection(
                        packType = type,
                        storeType = code,
                        items = items
                    )
                }
            }
        }
    }

    fun normalizeType(type: String?): String? {
        return when (type?.trim()?.lowercase()) {
            TYPE_PREMIUM -> TYPE_PREMIUM
            TYPE_AI -> TYPE_AI
            TYPE_PDF -> TYPE_PDF
            "item", TYPE_ITEMS -> TYPE_ITEM
            else -> null
        }
    }

    fun storeTypeCode(packType: String?): Int? {
        return when (packType) {
            // Premium and AI packs share code 4.
            TYPE_PREMIUM, TYPE_AI -> 4
            TYPE_PDF -> 5
            TYPE_ITEM -> 2
            else -> null
        }
    }

    fun resolveType(
        item: RedemptionHistoryResponse.Item,
        storeSections: List<RewardItemResponse>
    ): String {
        // An item without a recognised type but whose name appears in a recognised store section
        // takes that section's type. An item with a null name never matches a section.
        return normalizeType(item.type)
            ?: normalizeType(
                storeSections.firstOrNull { section ->
                    normalizeType(section.type) != null &&
                        item.name != null &&
                        section.items?.any { it.name == item.name } == true
                }?.type
            )
            ?: TYPE_ITEM
    }

    fun absoluteValue(value: Int?): Int = kotlin.math.abs(value ?: 0)

    /**
     * For example, (null, 7) gives "7" and (null, null) gives an empty string.
     */
    fun toStringOrEmpty(primary: String?, fallback: Int?): String {
        return primary?.toString() ?: fallback?.toString().orEmpty()
    }
}
