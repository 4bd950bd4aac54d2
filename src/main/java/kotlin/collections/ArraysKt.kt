/*
 * Provides one-line top-level wrappers, each delegating to a single standard array function
 * (copyInto, fill, joinTo or random) with its arguments in a fixed order. The file annotations
 * merge these into the JVM facade class ArraysKt and allow access to internal library members.
 * Every bounds check and exception comes from the delegated function.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlin.random.Random

import kotlinx.coroutines.internal.Symbol

/**
 * Here the destination offset comes first, unlike in the sibling wrappers. Indices outside either
 * array throw IndexOutOfBoundsException.
 */
@SinceKotlin("1.3")
fun Ͱ(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun ͱ(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun Ͳ(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun ͳ(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies source[startIndex until endIndex] to the start of destination.
 */
fun Ͷ(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies the whole source to index 0. It throws IndexOutOfBoundsException if destination is
 * shorter than source.
 */
fun ͷ(source: Array<Any?>, destination: Array<Any?>) {
    source.copyInto(destination)
}

fun Ϳ(array: IntArray, element: Int) {
    array.fill(element)
}

fun Ϗ(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

/**
 * Appends to builder; for example, [1, 2] with toString gives "<1, 2>".
 */
fun Ϣ(array: Array<Any?>, builder: StringBuilder, transform: (Any?) -> CharSequence) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Throws NoSuchElementException for an empty array.
 */
@SinceKotlin("1.3")
fun ϣ(array: Array<Any?>, random: Random.Default): Any? {
    return array.random(random)
}
