/*
 * Holds a fixed set of image assets as file-level lazy values, each fetched through getResources()
 * with loadIcon, loadDrawable or loadImage and a numeric identifier, and hands seven of them out
 * as extension properties on PackageRibbon. Nothing is loaded when the file is initialized: a
 * value is fetched the first time its delegate is read, and the result is kept from then on. The
 * delegates are private, so outside code reaches them only through the seven getters. The getters
 * share this cached state, so repeated reads of one getter return the same object. No call order
 * is required.
 */
package app.strings

// Lazily created asset references
private val assetA by lazy { getResources().loadIcon(1573848902116737) }
/**
 * A by lazy delegate runs its loader on the first read only and caches the result. With Kotlin's
 * default synchronized mode, concurrent first reads still run the loader once. If the loader
 * throws, the exception reaches whoever made that read, no value is stored, and the next read
 * tries the load again.
 */
private val assetB by lazy { getResources().loadIcon(1573848886314305) }
private val assetC by lazy { getResources().loadIcon(1576315397812609) }
/**
 * The type of each value is inferred from the loader it calls, and the getters below inherit that
 * inferred type. Changing loadDrawable here to loadIcon or loadImage can therefore change the type
 * that callers of a getter see.
 */
private val assetD by lazy { getResources().loadDrawable(1583349930589057) }
private val assetE by lazy { getResources().loadDrawable(1572115547664513) }
private val assetF by lazy { getResources().loadImage(1580541867278209) }
private val assetG by lazy { getResources().loadImage(1578211910916001) }
private val assetH by lazy { getResources().loadImage(1578303687511969) }
private val assetI by lazy { getResources().loadImage(1578303754616545) }
private val assetJ by lazy { getResources().loadImage(1578303671389089) }
private val assetK by lazy { getResources().loadIcon(1579014876504001) }
private val assetL by lazy { getResources().loadDrawable(1579013745259937) }
private val assetM by lazy { getResources().loadDrawable(1582722487544729) }
private val assetN by lazy { getResources().loadDrawable(1590889471630225) }
private val assetO by lazy { getResources().loadImage(1582156435810721) }
private val assetP by lazy { getResources().loadImage(1585646780153249) }
private val assetQ by lazy { getResources().loadImage(1585646794832929) }
private val assetR by lazy { getResources().loadImage(1585646813970849) }
private val assetS by lazy { getResources().loadImage(1585646802389409) }
private val assetT by lazy { getResources().loadIcon(1574478254926785) }
private val assetU by lazy { getResources().loadIcon(1578729786282401) }
private val assetV by lazy { getResources().loadIcon(1578783419943841) }
private val assetW by lazy { getResources().loadIcon(1578916269809025) }
private val assetX by lazy { getResources().loadIcon(1590258640676257) }
private val assetY by lazy { getResources().loadIcon(1573843420816801) }
private val assetZ by lazy { getResources().loadIcon(1573840137005761) }
private val assetAUpper by lazy { getResources().loadIcon(1573840954545249) }
private val assetBUpper by lazy { getResources().loadIcon(1578916388168097) }
private val assetCUpper by lazy { getResources().loadIcon(1582138602264417) }
private val assetDUpper by lazy { getResources().loadIcon(1582139617226433) }
private val assetEUpper by lazy { getResources().loadIcon(1582137614212097) }
private val assetFUpper by lazy { getResources().loadIcon(1582137666160289) }
private val assetGUpper by lazy { getResources().loadDrawable(1572111956230209) }
private val assetHUpper by lazy { getResources().loadDrawable(1595920913104513) }
private val assetIUpper by lazy { getResources().loadDrawable(1580291513098369) }
private val assetJUpper by lazy { getResources().loadDrawable(1582911879675105) }
private val assetKUpper by lazy { getResources().loadDrawable(1582911893298849) }
private val assetLUpper by lazy { getResources().loadDrawable(1573841252903041) }
private val assetMUpper by lazy { getResources().loadDrawable(1576158300558913) }
private val assetNUpper by lazy { getResources().loadDrawable(1595919626143777) }
private val assetOUpper by lazy { getResources().loadDrawable(1589787423719425) }
private val assetPUpper by lazy { getResources().loadDrawable(1573840313634369) }
private val assetQUpper by lazy { getResources().loadDrawable(1573840336703009) }
private val assetRUpper by lazy { getResources().loadDrawable(1573841170840097) }
private val assetSUpper by lazy { getResources().loadDrawable(1595920169041985) }
private val assetTUpper by lazy { getResources().loadDrawable(1573840204525153) }
private val assetUUpper by lazy { getResources().loadDrawable(1573845254279233) }
private val assetVUpper by lazy { getResources().loadDrawable(1574480764683937) }
private val assetWUpper by lazy { getResources().loadDrawable(1574480739259969) }
private val assetXUpper by lazy { getResources().loadDrawable(1578348889374337) }
private val assetYUpper by lazy { getResources().loadDrawable(1580195632555105) }
private val assetZUpper by lazy { getResources().loadDrawable(1573844885998689) }
private val assetA0 by lazy { getResources().loadDrawable(1580796932150337) }
private val assetB0 by lazy { getResources().loadDrawable(1580808122671217) }
private val assetC0 by lazy { getResources().loadDrawable(1580808275857057) }
private val assetD0 by lazy { getResources().loadDrawable(1580789376677025) }
private val assetE0 by lazy { getResources().loadDrawable(1580284640961665) }
private val assetF0 by lazy { getResources().loadImage(1587384957082209) }
private val assetG0 by lazy { getResources().loadImage(1582871915513249) }
private val assetH0 by lazy { getResources().loadImage(1593399053277281) }
private val assetI0 by lazy { getResources().loadImage(1595920114652513) }
private val assetJ0 by lazy { getResources().loadImage(1590792421895777) }
private val assetK0 by lazy { getResources().loadImage(1593399090398817) }
private val assetL0 by lazy { getResources().loadImage(1590262721159777) }
private val assetM0 by lazy { getResources().loadImage(1581580959861345) }

// --- PUBLIC EXTENSION PROPERTIES ---
val PackageRibbon.getPrimaryAsset get() = assetB
/**
 * Each getter ignores its PackageRibbon receiver and returns one shared lazy value, so every
 * receiver sees the same object. The first read from anywhere triggers the load, and later reads
 * return the cached result. No property type is declared here, so it follows the loader behind the
 * delegate.
 */
val PackageRibbon.getSecondaryAsset get() = assetI
val PackageRibbon.getTertiaryAsset get() = assetL
val PackageRibbon.getQuaternaryAsset get() = assetP
val PackageRibbon.getQuinaryAsset get() = assetQ
/**
 * These two read Upper-suffixed delegates built with loadDrawable. Of the five above,
 * getPrimaryAsset is backed by loadIcon, getTertiaryAsset by loadDrawable, and the other three by
 * loadImage.
 */
val PackageRibbon.getSenaryAsset get() = assetMUpper
val PackageRibbon.getSeptenaryAsset get() = assetNUpper
