// Stand-in for the vendor's sign-in SDK (not served): the callback of an account request.
package ru.pelraro.auth.sdk;

public interface b_2<R, E> {
    /** The request's result. */
    void a(R result);

    /** The request failed. */
    void b(E error);
}
