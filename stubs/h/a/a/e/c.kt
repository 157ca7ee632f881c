// Stand-in for RxJava's Consumer.
package h.a.a.e

fun interface c<T> {
    fun accept(value: T)
}
