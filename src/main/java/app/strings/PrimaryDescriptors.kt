/*
 * Declares lazily built StringResource values at package level, plus two PackageRibbon extension
 * functions that each return one of them. Each value comes from one of four initializer classes
 * given an integer index. In every slot name, the letter matches the initializer class: A is
 * ResourceEntryFactory, B is TypeFactoryB, C is StringResourceSupplier and D is
 * StringResourceEntries. The digits match the index passed in. The Lazy wrappers are created when
 * the file's top-level properties are initialized. A slot's initializer runs only on the first
 * read of its value, and that result is returned on every later read.
 */
package app.strings

import org.jetbrains.compose.resources.StringResource
import kotlin.Lazy as Lazy2

/**
 * With no mode argument, lazy uses the standard library's synchronized mode, so concurrent first
 * reads still run ResourceEntryFactory(29) once. If the initializer throws, nothing is stored and
 * the next read calls it again. The factory object can be passed straight to lazy only because it
 * is callable as () -> StringResource.
 */
val slotA29: Lazy2<StringResource> = lazy(ResourceEntryFactory(29))
val slotA21: Lazy2<StringResource> = lazy(ResourceEntryFactory(21))
/**
 * TypeFactoryB slots are not declared in index order. Declaration order decides only when each
 * Lazy wrapper is created, not when any resource is built, so a new slot can go anywhere in this
 * list.
 */
val slotB3: Lazy2<StringResource> = lazy(TypeFactoryB(3))
val slotB15: Lazy2<StringResource> = lazy(TypeFactoryB(15))
val slotB27: Lazy2<StringResource> = lazy(TypeFactoryB(27))
/**
 * The same index can appear under several classes. For example, 21 goes to ResourceEntryFactory
 * (slotA21), TypeFactoryB (slotB21), StringResourceSupplier (slotC21) and StringResourceEntries
 * (slotD21). These are four separate Lazy instances, so the letter as well as the number selects
 * the resource.
 */
val slotC9: Lazy2<StringResource> = lazy(StringResourceSupplier(9))
val slotC21: Lazy2<StringResource> = lazy(StringResourceSupplier(21))
/**
 * StringResourceEntries slots here cover indexes 0 through 27. Indexes 28 and 29 are declared in
 * SecondaryDescriptors.kt, which is in the same package.
 */
val slotD3: Lazy2<StringResource> = lazy(StringResourceEntries(3))
val slotD15: Lazy2<StringResource> = lazy(StringResourceEntries(15))
/**
 * ResourceEntryFactory is used here only with indexes 18 through 29.
 */
val slotA18: Lazy2<StringResource> = lazy(ResourceEntryFactory(18))
val slotB10: Lazy2<StringResource> = lazy(TypeFactoryB(10))
val slotB21: Lazy2<StringResource> = lazy(TypeFactoryB(21))
val slotC2: Lazy2<StringResource> = lazy(StringResourceSupplier(2))
val slotC13: Lazy2<StringResource> = lazy(StringResourceSupplier(13))
val slotC24: Lazy2<StringResource> = lazy(StringResourceSupplier(24))
val slotD5: Lazy2<StringResource> = lazy(StringResourceEntries(5))
val slotD16: Lazy2<StringResource> = lazy(StringResourceEntries(16))
val slotD27: Lazy2<StringResource> = lazy(StringResourceEntries(27))
/**
 * From here, each class's remaining slots follow in ascending index order, skipping indexes
 * already declared above.
 */
val slotA19: Lazy2<StringResource> = lazy(ResourceEntryFactory(19))
val slotA20: Lazy2<StringResource> = lazy(ResourceEntryFactory(20))
val slotA22: Lazy2<StringResource> = lazy(ResourceEntryFactory(22))
val slotA23: Lazy2<StringResource> = lazy(ResourceEntryFactory(23))
val slotA24: Lazy2<StringResource> = lazy(ResourceEntryFactory(24))
val slotA25: Lazy2<StringResource> = lazy(ResourceEntryFactory(25))
val slotA26: Lazy2<StringResource> = lazy(ResourceEntryFactory(26))
val slotA27: Lazy2<StringResource> = lazy(ResourceEntryFactory(27))
val slotA28: Lazy2<StringResource> = lazy(ResourceEntryFactory(28))
val slotB0: Lazy2<StringResource> = lazy(TypeFactoryB(0))
val slotB1: Lazy2<StringResource> = lazy(TypeFactoryB(1))
val slotB2: Lazy2<StringResource> = lazy(TypeFactoryB(2))
val slotB4: Lazy2<StringResource> = lazy(TypeFactoryB(4))
val slotB5: Lazy2<StringResource> = lazy(TypeFactoryB(5))
val slotB6: Lazy2<StringResource> = lazy(TypeFactoryB(6))
val slotB7: Lazy2<StringResource> = lazy(TypeFactoryB(7))
val slotB8: Lazy2<StringResource> = lazy(TypeFactoryB(8))
val slotB9: Lazy2<StringResource> = lazy(TypeFactoryB(9))
val slotB11: Lazy2<StringResource> = lazy(TypeFactoryB(11))
val slotB12: Lazy2<StringResource> = lazy(TypeFactoryB(12))
val slotB13: Lazy2<StringResource> = lazy(TypeFactoryB(13))
val slotB14: Lazy2<StringResource> = lazy(TypeFactoryB(14))
val slotB16: Lazy2<StringResource> = lazy(TypeFactoryB(16))
val slotB17: Lazy2<StringResource> = lazy(TypeFactoryB(17))
val slotB18: Lazy2<StringResource> = lazy(TypeFactoryB(18))
val slotB19: Lazy2<StringResource> = lazy(TypeFactoryB(19))
val slotB20: Lazy2<StringResource> = lazy(TypeFactoryB(20))
val slotB22: Lazy2<StringResource> = lazy(TypeFactoryB(22))
val slotB23: Lazy2<StringResource> = lazy(TypeFactoryB(23))
val slotB24: Lazy2<StringResource> = lazy(TypeFactoryB(24))
val slotB25: Lazy2<StringResource> = lazy(TypeFactoryB(25))
val slotB26: Lazy2<StringResource> = lazy(TypeFactoryB(26))
val slotB28: Lazy2<StringResource> = lazy(TypeFactoryB(28))
val slotB29: Lazy2<StringResource> = lazy(TypeFactoryB(29))
/**
 * StringResourceSupplier slots span indexes 0 through 29. The two extension functions below read
 * slotC18 and slotC20.
 */
val slotC0: Lazy2<StringResource> = lazy(StringResourceSupplier(0))
val slotC1: Lazy2<StringResource> = lazy(StringResourceSupplier(1))
val slotC3: Lazy2<StringResource> = lazy(StringResourceSupplier(3))
val slotC4: Lazy2<StringResource> = lazy(StringResourceSupplier(4))
val slotC5: Lazy2<StringResource> = lazy(StringResourceSupplier(5))
val slotC6: Lazy2<StringResource> = lazy(StringResourceSupplier(6))
val slotC7: Lazy2<StringResource> = lazy(StringResourceSupplier(7))
val slotC8: Lazy2<StringResource> = lazy(StringResourceSupplier(8))
val slotC10: Lazy2<StringResource> = lazy(StringResourceSupplier(10))
val slotC11: Lazy2<StringResource> = lazy(StringResourceSupplier(11))
val slotC12: Lazy2<StringResource> = lazy(StringResourceSupplier(12))
val slotC14: Lazy2<StringResource> = lazy(StringResourceSupplier(14))
val slotC15: Lazy2<StringResource> = lazy(StringResourceSupplier(15))
val slotC16: Lazy2<StringResource> = lazy(StringResourceSupplier(16))
val slotC17: Lazy2<StringResource> = lazy(StringResourceSupplier(17))
val slotC18: Lazy2<StringResource> = lazy(StringResourceSupplier(18))
val slotC19: Lazy2<StringResource> = lazy(StringResourceSupplier(19))
val slotC20: Lazy2<StringResource> = lazy(StringResourceSupplier(20))
val slotC22: Lazy2<StringResource> = lazy(StringResourceSupplier(22))
val slotC23: Lazy2<StringResource> = lazy(StringResourceSupplier(23))
val slotC25: Lazy2<StringResource> = lazy(StringResourceSupplier(25))
val slotC26: Lazy2<StringResource> = lazy(StringResourceSupplier(26))
val slotC27: Lazy2<StringResource> = lazy(StringResourceSupplier(27))
val slotC28: Lazy2<StringResource> = lazy(StringResourceSupplier(28))
val slotC29: Lazy2<StringResource> = lazy(StringResourceSupplier(29))
val slotD0: Lazy2<StringResource> = lazy(StringResourceEntries(0))
val slotD1: Lazy2<StringResource> = lazy(StringResourceEntries(1))
val slotD2: Lazy2<StringResource> = lazy(StringResourceEntries(2))
val slotD4: Lazy2<StringResource> = lazy(StringResourceEntries(4))
val slotD6: Lazy2<StringResource> = lazy(StringResourceEntries(6))
val slotD7: Lazy2<StringResource> = lazy(StringResourceEntries(7))
val slotD8: Lazy2<StringResource> = lazy(StringResourceEntries(8))
val slotD9: Lazy2<StringResource> = lazy(StringResourceEntries(9))
val slotD10: Lazy2<StringResource> = lazy(StringResourceEntries(10))
val slotD11: Lazy2<StringResource> = lazy(StringResourceEntries(11))
val slotD12: Lazy2<StringResource> = lazy(StringResourceEntries(12))
val slotD13: Lazy2<StringResource> = lazy(StringResourceEntries(13))
val slotD14: Lazy2<StringResource> = lazy(StringResourceEntries(14))
val slotD17: Lazy2<StringResource> = lazy(StringResourceEntries(17))
val slotD18: Lazy2<StringResource> = lazy(StringResourceEntries(18))
val slotD19: Lazy2<StringResource> = lazy(StringResourceEntries(19))
val slotD20: Lazy2<StringResource> = lazy(StringResourceEntries(20))
val slotD21: Lazy2<StringResource> = lazy(StringResourceEntries(21))
val slotD22: Lazy2<StringResource> = lazy(StringResourceEntries(22))
val slotD23: Lazy2<StringResource> = lazy(StringResourceEntries(23))
val slotD24: Lazy2<StringResource> = lazy(StringResourceEntries(24))
val slotD25: Lazy2<StringResource> = lazy(StringResourceEntries(25))
val slotD26: Lazy2<StringResource> = lazy(StringResourceEntries(26))

/**
 * Reads slotC18.value, so the first call anywhere runs StringResourceSupplier(18), and later calls
 * return the stored resource. The receiver is never consulted, so every PackageRibbon gets the
 * same StringResource.
 */
fun PackageRibbon.getPrimaryDescriptor(): StringResource {
        return slotC18.value
}

/**
 * Uses slotC20, a separate Lazy from the one getPrimaryDescriptor reads, so calling either
 * function never runs the other's initializer.
 */
fun PackageRibbon.getSecondaryDescriptor(): StringResource {
        return slotC20.value
}
