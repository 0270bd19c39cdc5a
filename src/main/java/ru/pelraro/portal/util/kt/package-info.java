/**
 * Kotlin function types under the shortened name {@code a} the first commit's code implements
 * ({@code a()} for {@code Function0.invoke}, {@code a(p)} for {@code Function1.invoke}). Each
 * extends the real Kotlin interface and forwards invoke to the shortened method. New code should
 * implement invoke directly.
 */
package ru.pelraro.portal.util.kt;
