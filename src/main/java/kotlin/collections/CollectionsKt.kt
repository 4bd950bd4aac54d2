/*
 * Provides one-line top-level wrappers around standard collection functions, covering adding,
 * searching, slicing, joining, min and max, filtering, sorting and zipping. The file annotations
 * place them in the JVM facade CollectionsKt. Only Ϥ adds logic of its own: it decodes a bitmask
 * that chooses defaults for joinToString.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import java.util.EnumSet

import kotlin.random.Random

import okio.ByteString

fun Ͱ(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun ͱ(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun Ͳ(list: MutableList<Any?>, elements: Array<Any?>) {
    list.addAll(elements)
}

/**
 * The list must be sorted ascending by ByteString order. A miss returns -(insertionPoint)-1; for
 * example, a key between indices 1 and 2 gives -3.
 */
fun ͳ(list: List<ByteString>, element: ByteString): Int {
    return list.binarySearch(element)
}

/**
 * Returns the size for a Collection. Any other Iterable gets 10.
 */
fun Ͷ(iterable: Iterable<*>): Int {
    return iterable.collectionSizeOrDefault(10)
}

/**
 * Returns a new list without the first count elements. A negative count throws
 * IllegalArgumentException.
 */
fun ͷ(count: Int, list: List<Any?>): List<Any?> {
    return list.drop(count)
}

/**
 * Returns an empty list for an empty input.
 */
fun Ϳ(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

fun Ϗ(groups: MatchGroupCollection): IntRange {
    return groups.indices
}

/**
 * Returns a new set in the EnumSet's iteration order and leaves both inputs unchanged.
 */
fun <E : Enum<E>> Ϣ(set: EnumSet<E>, other: Set<E>): Set<E> {
    return set.intersect(other)
}

fun ϣ(list: List<Any?>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

/**
 * Joins [iterable] to a string; each part whose bit is set in [defaultsMask]
 * (separator 1, prefix 2, postfix 4, transform 32) uses its default instead.
 */
fun Ϥ(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultsMask: Int
): String {
    // If a part's bit is clear, its argument is required, and a null argument throws through !!.
    // For example, mask 7 uses ", " and no prefix or postfix, and it still applies transform. Mask
    // 33 needs non-null prefix and postfix but defaults the separator and transform.
    return iterable.joinToString(
        separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultsMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultsMask and 4) != 0) "" else postfix!!,
        transform = if ((defaultsMask and 32) != 0) null else transform
    )
}

/**
 * This wrapper is hidden from Kotlin callers since 1.6, per its annotation. It returns null for an
 * empty collection.
 */
@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun <T : Comparable<T>> ϥ(collection: Collection<T>): T? {
    return collection.maxOrNull()
}

@SinceKotlin("1.4")
fun <T : Comparable<T>> Ϧ(list: ArrayList<T>): T? {
    // Returns null for an empty list.
    return list.minOrNull()
}

@SinceKotlin("1.3")
fun ϧ(list: List<Any?>, random: Random.Default): Any? {
    return list.random(random)
}

/**
 * Removes, in place, every element matching predicate.
 */
fun Ϩ(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Keeps, in place, only the constants matching predicate.
 */
fun <E : Enum<E>> ϩ(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws NoSuchElementException when empty, or IllegalArgumentException when there is more than
 * one element.
 */
fun Ϫ(collection: Collection<Any?>): Any? {
    return collection.single()
}

/**
 * Returns a new stable-sorted list and leaves the input list unchanged.
 */
fun ϫ(list: ArrayList<Any?>, comparator: Comparator<in Any?>): List<Any?> {
    return list.sortedWith(comparator)
}

/**
 * A negative count throws IllegalArgumentException, and a count above the size returns all
 * elements.
 */
fun Ϭ(count: Int, list: List<Any?>): List<Any?> {
    return list.take(count)
}

fun ϭ(list: List<Int>): IntArray {
    return list.toIntArray()
}

/**
 * The result is as long as the shorter input, so extra elements are dropped.
 */
fun Ϯ(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    return list.zip(other)
}
