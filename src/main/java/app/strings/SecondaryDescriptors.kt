/*
 * Extends the package's table of lazily built StringResource slots with four more initializer
 * classes and the last two StringResourceEntries indexes. It also adds six PackageRibbon extension
 * functions, each returning one fixed slot's value. Slot letters map to classes: E is
 * StringResourceSupplier2, F is StringResourceProvider2, G is StringResourceFactory and H is
 * StringResourceFactory2. The digits are the index each class receives. As in
 * PrimaryDescriptors.kt, an initializer runs on the first read of its slot and the stored result
 * is returned afterward.
 */
package app.strings

import org.jetbrains.compose.resources.StringResource
import kotlin.Lazy as Lazy2

/**
 * slotD28 and slotD29 (declared further down) complete the StringResourceEntries range that starts
 * at index 0 in PrimaryDescriptors.kt. Both files share app.strings, so every D slot is reachable
 * by name from either file.
 */
val slotD28: Lazy2<StringResource> = lazy(StringResourceEntries(28))
/**
 * The first block mixes classes and indexes out of order. That order controls only when the Lazy
 * wrappers are created, since a resource is built only when a slot's value is read, so rearranging
 * these lines changes no result.
 */
val slotE0: Lazy2<StringResource> = lazy(StringResourceSupplier2(0))
val slotE12: Lazy2<StringResource> = lazy(StringResourceSupplier2(12))
val slotE24: Lazy2<StringResource> = lazy(StringResourceSupplier2(24))
/**
 * StringResourceProvider2 slots use indexes 0 through 29.
 */
val slotF6: Lazy2<StringResource> = lazy(StringResourceProvider2(6))
val slotF18: Lazy2<StringResource> = lazy(StringResourceProvider2(18))
/**
 * StringResourceFactory slots use indexes 0 through 29.
 */
val slotG0: Lazy2<StringResource> = lazy(StringResourceFactory(0))
val slotG12: Lazy2<StringResource> = lazy(StringResourceFactory(12))
val slotG24: Lazy2<StringResource> = lazy(StringResourceFactory(24))
/**
 * StringResourceFactory2 is used only with indexes 0 through 7.
 */
val slotH6: Lazy2<StringResource> = lazy(StringResourceFactory2(6))
val slotE9: Lazy2<StringResource> = lazy(StringResourceSupplier2(9))
val slotE20: Lazy2<StringResource> = lazy(StringResourceSupplier2(20))
val slotF1: Lazy2<StringResource> = lazy(StringResourceProvider2(1))
val slotF12: Lazy2<StringResource> = lazy(StringResourceProvider2(12))
val slotF23: Lazy2<StringResource> = lazy(StringResourceProvider2(23))
val slotG4: Lazy2<StringResource> = lazy(StringResourceFactory(4))
val slotG15: Lazy2<StringResource> = lazy(StringResourceFactory(15))
val slotG26: Lazy2<StringResource> = lazy(StringResourceFactory(26))
val slotH7: Lazy2<StringResource> = lazy(StringResourceFactory2(7))
val slotD29: Lazy2<StringResource> = lazy(StringResourceEntries(29))
/**
 * From here, each class's remaining slots follow in ascending index order, skipping indexes
 * already declared above.
 */
val slotE1: Lazy2<StringResource> = lazy(StringResourceSupplier2(1))
val slotE2: Lazy2<StringResource> = lazy(StringResourceSupplier2(2))
val slotE3: Lazy2<StringResource> = lazy(StringResourceSupplier2(3))
val slotE4: Lazy2<StringResource> = lazy(StringResourceSupplier2(4))
val slotE5: Lazy2<StringResource> = lazy(StringResourceSupplier2(5))
val slotE6: Lazy2<StringResource> = lazy(StringResourceSupplier2(6))
val slotE7: Lazy2<StringResource> = lazy(StringResourceSupplier2(7))
val slotE8: Lazy2<StringResource> = lazy(StringResourceSupplier2(8))
val slotE10: Lazy2<StringResource> = lazy(StringResourceSupplier2(10))
val slotE11: Lazy2<StringResource> = lazy(StringResourceSupplier2(11))
val slotE13: Lazy2<StringResource> = lazy(StringResourceSupplier2(13))
val slotE14: Lazy2<StringResource> = lazy(StringResourceSupplier2(14))
val slotE15: Lazy2<StringResource> = lazy(StringResourceSupplier2(15))
val slotE16: Lazy2<StringResource> = lazy(StringResourceSupplier2(16))
val slotE17: Lazy2<StringResource> = lazy(StringResourceSupplier2(17))
val slotE18: Lazy2<StringResource> = lazy(StringResourceSupplier2(18))
val slotE19: Lazy2<StringResource> = lazy(StringResourceSupplier2(19))
val slotE21: Lazy2<StringResource> = lazy(StringResourceSupplier2(21))
val slotE22: Lazy2<StringResource> = lazy(StringResourceSupplier2(22))
val slotE23: Lazy2<StringResource> = lazy(StringResourceSupplier2(23))
val slotE25: Lazy2<StringResource> = lazy(StringResourceSupplier2(25))
val slotE26: Lazy2<StringResource> = lazy(StringResourceSupplier2(26))
val slotE27: Lazy2<StringResource> = lazy(StringResourceSupplier2(27))
val slotE28: Lazy2<StringResource> = lazy(StringResourceSupplier2(28))
val slotE29: Lazy2<StringResource> = lazy(StringResourceSupplier2(29))
val slotF0: Lazy2<StringResource> = lazy(StringResourceProvider2(0))
val slotF2: Lazy2<StringResource> = lazy(StringResourceProvider2(2))
val slotF3: Lazy2<StringResource> = lazy(StringResourceProvider2(3))
val slotF4: Lazy2<StringResource> = lazy(StringResourceProvider2(4))
val slotF5: Lazy2<StringResource> = lazy(StringResourceProvider2(5))
val slotF7: Lazy2<StringResource> = lazy(StringResourceProvider2(7))
val slotF8: Lazy2<StringResource> = lazy(StringResourceProvider2(8))
val slotF9: Lazy2<StringResource> = lazy(StringResourceProvider2(9))
val slotF10: Lazy2<StringResource> = lazy(StringResourceProvider2(10))
val slotF11: Lazy2<StringResource> = lazy(StringResourceProvider2(11))
val slotF13: Lazy2<StringResource> = lazy(StringResourceProvider2(13))
val slotF14: Lazy2<StringResource> = lazy(StringResourceProvider2(14))
val slotF15: Lazy2<StringResource> = lazy(StringResourceProvider2(15))
val slotF16: Lazy2<StringResource> = lazy(StringResourceProvider2(16))
val slotF17: Lazy2<StringResource> = lazy(StringResourceProvider2(17))
val slotF19: Lazy2<StringResource> = lazy(StringResourceProvider2(19))
val slotF20: Lazy2<StringResource> = lazy(StringResourceProvider2(20))
val slotF21: Lazy2<StringResource> = lazy(StringResourceProvider2(21))
val slotF22: Lazy2<StringResource> = lazy(StringResourceProvider2(22))
val slotF24: Lazy2<StringResource> = lazy(StringResourceProvider2(24))
val slotF25: Lazy2<StringResource> = lazy(StringResourceProvider2(25))
val slotF26: Lazy2<StringResource> = lazy(StringResourceProvider2(26))
val slotF27: Lazy2<StringResource> = lazy(StringResourceProvider2(27))
val slotF28: Lazy2<StringResource> = lazy(StringResourceProvider2(28))
val slotF29: Lazy2<StringResource> = lazy(StringResourceProvider2(29))
val slotG1: Lazy2<StringResource> = lazy(StringResourceFactory(1))
val slotG2: Lazy2<StringResource> = lazy(StringResourceFactory(2))
val slotG3: Lazy2<StringResource> = lazy(StringResourceFactory(3))
val slotG5: Lazy2<StringResource> = lazy(StringResourceFactory(5))
val slotG6: Lazy2<StringResource> = lazy(StringResourceFactory(6))
val slotG7: Lazy2<StringResource> = lazy(StringResourceFactory(7))
val slotG8: Lazy2<StringResource> = lazy(StringResourceFactory(8))
val slotG9: Lazy2<StringResource> = lazy(StringResourceFactory(9))
val slotG10: Lazy2<StringResource> = lazy(StringResourceFactory(10))
val slotG11: Lazy2<StringResource> = lazy(StringResourceFactory(11))
val slotG13: Lazy2<StringResource> = lazy(StringResourceFactory(13))
val slotG14: Lazy2<StringResource> = lazy(StringResourceFactory(14))
val slotG16: Lazy2<StringResource> = lazy(StringResourceFactory(16))
val slotG17: Lazy2<StringResource> = lazy(StringResourceFactory(17))
val slotG18: Lazy2<StringResource> = lazy(StringResourceFactory(18))
val slotG19: Lazy2<StringResource> = lazy(StringResourceFactory(19))
val slotG20: Lazy2<StringResource> = lazy(StringResourceFactory(20))
val slotG21: Lazy2<StringResource> = lazy(StringResourceFactory(21))
val slotG22: Lazy2<StringResource> = lazy(StringResourceFactory(22))
val slotG23: Lazy2<StringResource> = lazy(StringResourceFactory(23))
val slotG25: Lazy2<StringResource> = lazy(StringResourceFactory(25))
val slotG27: Lazy2<StringResource> = lazy(StringResourceFactory(27))
val slotG28: Lazy2<StringResource> = lazy(StringResourceFactory(28))
val slotG29: Lazy2<StringResource> = lazy(StringResourceFactory(29))
val slotH0: Lazy2<StringResource> = lazy(StringResourceFactory2(0))
val slotH1: Lazy2<StringResource> = lazy(StringResourceFactory2(1))
val slotH2: Lazy2<StringResource> = lazy(StringResourceFactory2(2))
val slotH3: Lazy2<StringResource> = lazy(StringResourceFactory2(3))
val slotH4: Lazy2<StringResource> = lazy(StringResourceFactory2(4))
val slotH5: Lazy2<StringResource> = lazy(StringResourceFactory2(5))

/**
 * Returns slotE0.value: the first call runs StringResourceSupplier2(0), and later calls reuse its
 * result. The PackageRibbon receiver plays no part, so every receiver gets the same resource.
 */
fun PackageRibbon.getDescriptorOne(): StringResource {
        return slotE0.value
}

/**
 * Reads slotE2, its own Lazy instance, so the first call here does not initialize slotE0 or the
 * slots read by the other getters.
 */
fun PackageRibbon.getDescriptorTwo(): StringResource {
        return slotE2.value
}

/**
 * Reads slotE6, whose initializer is StringResourceSupplier2(6). Like the other getters, it is
 * thread-safe on first use because the lazy is synchronized.
 */
fun PackageRibbon.getDescriptorThree(): StringResource {
        return slotE6.value
}

/**
 * Reads slotE7, the last of the four getters backed by StringResourceSupplier2.
 */
fun PackageRibbon.getDescriptorFour(): StringResource {
        return slotE7.value
}

/**
 * Switches to StringResourceProvider2: reading slotF25 runs StringResourceProvider2(25) on the
 * first call only.
 */
fun PackageRibbon.getDescriptorFive(): StringResource {
        return slotF25.value
}

/**
 * Reads slotF26. Adjacent indexes with getDescriptorFive still mean two distinct initializer calls
 * and two separately cached results.
 */
fun PackageRibbon.getDescriptorSix(): StringResource {
        return slotF26.value
}
