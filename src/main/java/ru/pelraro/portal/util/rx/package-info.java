/**
 * Rx callback types under the shortened method names the first commit's code implements.
 * <p>
 * The recovered classes implement Rx callbacks with the names the shrinker gave them (for example
 * {@code b(T)} for {@code Function.apply}, {@code c(T)} for {@code Consumer.accept}). Each type here
 * extends the real RxJava interface, declares the shortened method, and forwards the real method to
 * it, so such a class is a true RxJava callback without renaming its methods. New code should use
 * the RxJava types directly.
 */
package ru.pelraro.portal.util.rx;
